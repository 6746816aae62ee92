package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme

/**
 * Segmented buttons, one per label, where the label at selectedIndex is shown as active. A
 * selectedIndex matching no label leaves every segment inactive. An empty labels list draws an
 * empty row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun acmaSegmentedButtons(
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    labels: List<String>,
    // The default colors carry no overrides, so both colours fall back to the theme below.
    segmentedButtonColors: ACMASegmentedButtonColors = ACMASegmentedButtonColors(),
) {
    AcmaTheme {
        // A null override means the theme colour is used.
        val activeContainerColor = segmentedButtonColors.activeContainerColor
            ?: MaterialTheme.colorScheme.tertiaryContainer
        val activeContentColor = segmentedButtonColors.activeContentColor
            ?: MaterialTheme.colorScheme.onTertiaryContainer
        SingleChoiceSegmentedButtonRow(modifier = modifier) {
            labels.forEachIndexed { index, label ->
                // The shape is derived from index and labels.size, so for 3 labels, indices 0, 1
                // and 2 get the start, middle and end shapes. Each segment reports its own
                // position.
                SegmentedButton(
                    selected = selectedIndex == index,
                    onClick = { onSelect(index) },
                    shape = SegmentedButtonDefaults.itemShape(index, labels.size),
                    colors = SegmentedButtonDefaults.colors(
                        activeContainerColor = activeContainerColor,
                        activeContentColor = activeContentColor,
                    ),
                    icon = {},
                    label = { Text(label) },
                )
            }
        }
    }
}
