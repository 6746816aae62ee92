/*
 * Renders a horizontal row of compact buttons for a ButtonContainerComponent and shows placeholder
 * boxes until its children arrive. ButtonContainerUI chooses between placeholders, real buttons or
 * an empty row. If there are no children and the component has an action, it passes that action to
 * the ChartEventListener. Once children appear it logs load metrics and draws one CompactButton
 * per ListItem. Every button shares the container's first-composition timestamp, so click latency
 * is measured from the same start. ShimmerButton fills only the last placeholder with shimmerBrush
 * and the others with solidBrush.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DISABLED_BORDER_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DISABLED_TEXT_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXXXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent
import app.list.ListItem
import kotlinx.datetime.Clock
import miroza.ext.ChartEventListener

@Composable
fun ButtonContainerUI(
    component: ButtonContainerComponent,
    modifier: Modifier = Modifier,
    interactionPerformer: ChartEventListener,
) {
    // Null when lazyLoading is null or the list is empty, in which case no placeholders are drawn;
    // for a list starting with 3, three placeholders are drawn.
    val skeletonCount = component.lazyLoading?.estimatedItemsPerRow?.firstOrNull()
    // Starts true and is cleared only when children become available, so placeholders stay up for
    // as long as there are no children.
    var isLoading by remember { mutableStateOf(true) }
    val children = component.children
    val hasData = !children.isNullOrEmpty()
    // Remembered, so this is the time of first composition and every later latency is measured
    // from it.
    val renderTime = remember { Clock.System.now().toEpochMilliseconds() }
    // LaunchedEffect to trigger the action if no children are available
    LaunchedEffect(component.action) {
        // Keyed on component.action, so this runs again whenever the action value changes, but
        // only while there are no children.
        if (!hasData && component.action != null) {
            interactionPerformer.onActionTriggered(component.action, component.id, component)
        }
    }

    // LaunchedEffect to log metric
    LaunchedEffect(hasData) {
        // The effect restarts each time hasData changes, so it logs only when hasData becomes
        // true.
        if (hasData) {
            isLoading = false

            interactionPerformer.logMetric(component, "loaded_actions", null)

            // Log metric for async component load time
            val loadTime = (Clock.System.now().toEpochMilliseconds() - renderTime) / 1000
            interactionPerformer.logMetric(component, "async_component_load_time", loadTime.toString())
        }
    }

    AcmaTheme {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = PADDING_L,
                    end = PADDING_L,
                    top = PADDING_M
                )
                .testTag(component.id),
            horizontalArrangement = Arrangement.spacedBy(PADDING_M),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Placeholders show only while there are no children and loading has not been cleared.
            if (!hasData && isLoading) {
                // Display skeleton buttons here
                skeletonCount?.let { skeletonCount ->
                    repeat(skeletonCount) { index ->
                        ShimmerButton(
                            modifier = Modifier
                                .weight(
                                    weight = 1f
                                )
                                .fillMaxWidth(),
                            enableShimmer = index == skeletonCount - 1
                        )
                    }
                }
            } else if (hasData) {
                // Buttons keep their own width instead of sharing the row equally as the
                // placeholders do.
                children?.forEach { item ->
                    CompactButton(
                        component = component,
                        item = item,
                        modifier = Modifier.wrapContentWidth(),
                        interactionPerformer = interactionPerformer,
                        renderTime = renderTime
                    )
                }
            } else {
                // This branch is reached only when there are no children and isLoading is already
                // false, so the row is left empty.
                isLoading = false // Stop loading if there are no children
            }
        }
    }
}

@Composable
private fun CompactButton(
    component: ButtonContainerComponent,
    item: ListItem,
    modifier: Modifier = Modifier,
    interactionPerformer: ChartEventListener,
    renderTime: Long
) {
    // The scheme is read before entering AcmaTheme, so these colours come from the caller's
    // composition.
    val colorScheme = colorScheme()
    AcmaTheme {
        // Set the click interaction
        val onClick = remember(renderTime, interactionPerformer, component, item) {
            {
                // Seconds from the container's first composition to the click, not from when this
                // button appeared.
                val actionLatency = (Clock.System.now().toEpochMilliseconds() - renderTime) / 1000

                // Each click logs two metrics that carry the same latency value, even when the
                // item has no action.
                interactionPerformer.logMetric(component,
                    ACMAViewName.VIEW_NOTIFICATIONS_RESOURCE.viewName, actionLatency.toString())

                interactionPerformer.logMetric(component,
                    ACMATapName.NOTIFICATIONS_TAB.tapName, actionLatency.toString())

                // Items without an action still log the metrics but trigger nothing.
                item.action?.let { action ->
                    interactionPerformer.onActionTriggered(action, item.id)
                }
            }
        }

        // Disabled buttons ignore clicks, so neither the metrics nor the action run for them.
        Button(
            onClick = { onClick() },
            modifier = modifier.testTag(item.id),
            enabled = item.isEnabled,
            shape = RoundedCornerShape(PADDING_M),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorScheme.material.primaryContainer,
                contentColor = colorScheme.material.primary,
                disabledContainerColor = colorScheme.material.surface,
                disabledContentColor = colorScheme.material.onSurface.copy(DISABLED_TEXT_ALPHA),
            ),
            border = BorderStroke(
                width = OUTLINE_BUTTON_BORDER,
                color = if (item.isEnabled)
                    colorScheme.material.primary.copy(DISABLED_BORDER_ALPHA)
                else colorScheme.material.onSurface.copy(DISABLED_BORDER_ALPHA)
            ),
            contentPadding = PaddingValues(PADDING_M, PADDING_M, PADDING_M, PADDING_M)
        ) {
            // A null title is drawn as empty text, not omitted.
            val title = item.title ?: ""
            Text(
                text = title,
                color = if (item.isEnabled) colorScheme.material.primary else colorScheme.material.onSurface.copy(DISABLED_TEXT_ALPHA),
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * Placeholder button for the skeleton loading state
 */
@Composable
private fun ShimmerButton(
    modifier: Modifier = Modifier,
    enableShimmer: Boolean = false,
) {
    // The height comes from a spacing constant, and the width comes from the caller's weight,
    // which splits the row equally.
    Box(
        modifier = modifier
            .height(PADDING_XXXXL)
            .background(
                brush = if (enableShimmer) shimmerBrush() else solidBrush(),
            )
    )
}

@Composable
private fun shimmerBrush(): Brush {
    val colorScheme = colorScheme()
    // A fixed gradient that fades from 0.2 alpha on the left to fully transparent on the right;
    // nothing in this code animates it.
    return Brush.horizontalGradient(
        listOf(
            colorScheme.material.onSurface.copy(alpha = 0.2f),
            colorScheme.material.onSurface.copy(alpha = 0.0f),
        )
    )
}

/**
 * Both stops are equal, so the gradient is a flat 0.2-alpha fill matching the shimmer's
 * starting colour.
 */
@Composable
private fun solidBrush(): Brush {
    val colorScheme = colorScheme()
    return Brush.horizontalGradient(
        listOf(
            colorScheme.material.onSurface.copy(alpha = 0.2f),
            colorScheme.material.onSurface.copy(alpha = 0.2f),
        )
    )
}
