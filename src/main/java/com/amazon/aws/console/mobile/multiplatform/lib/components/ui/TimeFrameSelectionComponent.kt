package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme

/**
 * Rounded, optionally bordered, clickable box showing the selection's display text.
 */
@Composable
private fun timeFrameContainer(
    isSelected: Boolean,
    timeFrameSelection: TimeFrameSelection,
    onClick: (TimeFrameSelection) -> Unit,
) {
    AcmaTheme {
        val accessibilityText = timeFrameSelection.accessibilityText
        // Selected options take the theme color; unselected ones are transparent.
        val backgroundColor = if (isSelected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent
        // The border width is zero when the option is not selected, so the border only shows for
        // the selected option.
        val borderWidth = if (isSelected) Dp(SpacesKt.getPADDING_XXS()) else Dp(SpacesKt.getPADDING_NONE())
        val borderColor = if (isSelected) MaterialTheme.colorScheme.outline else Color.Transparent
        // Only the selected option gets the test tag; the others get an empty tag.
        Box(
            modifier = Modifier
                .background(backgroundColor, RoundedCornerShape(Dp(SpacesKt.getPADDING_M())))
                .border(borderWidth, borderColor, RoundedCornerShape(Dp(SpacesKt.getPADDING_M())))
                .clickable { onClick(timeFrameSelection) }
                .padding(
                    start = Dp(SpacesKt.getPADDING_M()),
                    top = Dp(SpacesKt.getPADDING_S()),
                    end = Dp(SpacesKt.getPADDING_M()),
                    bottom = Dp(SpacesKt.getPADDING_S()),
                )
                .testTag(if (isSelected) "cloud_watch_dashboards_selected_time_span" else "")
        ) {
            Text(
                text = timeFrameSelection.displayText,
                // Sets the content description used by accessibility services.
                modifier = Modifier.semantics { contentDescription = accessibilityText },
                color = colorScheme().material.onPrimaryContainer,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * Lays the given values out in a single row. The option equal to selectedTimeFrame is marked
 * selected; a null initial value means none is. Options appear in list order; the component does
 * not sort them itself.
 */
@Composable
fun timeFrameSelectionComponent(
    modifier: Modifier = Modifier,
    selectedTimeFrame: TimeFrameSelection?,
    timeFrameSelectionChange: (TimeFrameSelection) -> Unit,
    timeFrames: List<TimeFrameSelection>,
) {
    Row(
        modifier = modifier.padding(vertical = Dp(SpacesKt.getPADDING_M())).fillMaxWidth(1.0f),
        horizontalArrangement = Arrangement.SpaceAround,
    ) {
        for (timeFrameSelection in timeFrames) {
            timeFrameContainer(
                isSelected = selectedTimeFrame == timeFrameSelection,
                timeFrameSelection = timeFrameSelection,
                onClick = { timeFrameSelectionChange(it) },
            )
        }
    }
}
