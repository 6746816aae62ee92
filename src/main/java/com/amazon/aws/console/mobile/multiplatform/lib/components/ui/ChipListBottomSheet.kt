package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/*
 * Composables for showing selected filter values as removable chips. Kotlin callers call them as
 * composables with default arguments.
 */

/**
 * A rounded chip whose whole surface is clickable, with a localized remove description for
 * accessibility. Chip body: the label capped at two lines followed by a small close icon, both in
 * the same text colour.
 */
@Composable
fun SelectedFilterChip(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colorScheme = colorScheme()
    Surface(
        modifier = modifier.clickable(onClickLabel = Strings.QUICK_FILTER_REMOVE.localized(), onClick = onClick),
        shape = RoundedCornerShape(Dp(SpacesKt.getPADDING_M())),
        color = colorScheme.material.secondaryContainer,
    ) {
        Row(
            modifier = Modifier.padding(
                start = Dp(SpacesKt.getPADDING_M_L()),
                top = Dp(SpacesKt.getPADDING_S()),
                end = Dp(SpacesKt.getPADDING_S()),
                bottom = Dp(SpacesKt.getPADDING_S()),
            ),
            horizontalArrangement = Arrangement.spacedBy(Dp(SpacesKt.getPADDING_S())),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label,
                color = colorScheme.material.onSecondaryContainer,
                maxLines = 2,
                style = ACMATypography.bodySmall,
            )
            Icon(
                Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier.size(Dp(SpacesKt.getICON_SIZE_S())),
                tint = colorScheme.material.onSecondaryContainer,
            )
        }
    }
}

/**
 * Selected filter values as a wrapping row of chips; each chip removes its own value when clicked.
 * Without a label mapping a filter value is shown as its own text. Nothing is shown without
 * filters.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SelectedFilterChipFlow(
    filters: List<String>,
    onRemoveFilter: (String) -> Unit,
    modifier: Modifier = Modifier,
    displayName: (String) -> String = { it },
) {
    if (filters.isEmpty()) {
        return
    }
    // The flow fills the available width and wraps chips with PADDING_S spacing in both
    // directions.
    FlowRow(
        modifier = modifier
            .fillMaxWidth(1.0f)
            .padding(horizontal = Dp(SpacesKt.getPADDING_L()), vertical = Dp(SpacesKt.getPADDING_S())),
        horizontalArrangement = Arrangement.spacedBy(Dp(SpacesKt.getPADDING_S())),
        verticalArrangement = Arrangement.spacedBy(Dp(SpacesKt.getPADDING_S())),
    ) {
        for (filter in filters) {
            SelectedFilterChip(displayName(filter), { onRemoveFilter(filter) })
        }
    }
}
