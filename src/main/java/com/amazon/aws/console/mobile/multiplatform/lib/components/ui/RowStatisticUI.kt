/*
 * Renders a row-statistic component as a full-width themed card. The card shows a title line, an
 * optional subtitle, and a strip of statistic children. The entry point applies the theme, then
 * the card surface. The surface hands taps to a handler that reports the row's target and action
 * to the chart listener. The content builder turns every visible child into a statistic view that
 * shares the row's width equally.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.HorizontalSeparation
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent
import miroza.ext.ChartEventListener

/**
 * Public entry point: wraps all rendering in AcmaTheme so the colorScheme() and
 * getACMATypography() lookups below resolve within the theme.
 */
@Composable
fun RowStatisticUI(component: RowStatisticComponent, listener: ChartEventListener) {
    AcmaTheme {
        renderRow(component, listener)
    }
}

@Composable
private fun renderRow(component: RowStatisticComponent, listener: ChartEventListener) {
    // A row with no target is never tappable, even when it is enabled. As a result, a row with
    // only an action can never trigger that action.
    val isClickable = component.isEnabled && component.target != null
    Surface(
        modifier = Modifier.fillMaxWidth(1f)
            .testTag(component.id)
            .clickable(isClickable) {
                handleRowTap(component, listener)
            },
        color = colorScheme().material.background
    ) {
        renderRowContent(component, listener)
    }
}

/**
 * Both callbacks can fire on one tap, with the target reported before the action. Each is skipped
 * independently when its value is null.
 */
private fun handleRowTap(component: RowStatisticComponent, listener: ChartEventListener) {
    val target = component.target
    if (target != null) {
        listener.onTargetSelected(target)
    }
    // The whole component is passed along with its id, so the listener receives both the
    // identifier and the full component.
    val action = component.action
    if (action != null) {
        listener.onActionTriggered(action, component.id, component)
    }
}

/**
 * Lays the content out top to bottom with PADDING_M between sections. Any section whose data is
 * missing is left out rather than shown empty.
 */
@Composable
private fun renderRowContent(component: RowStatisticComponent, listener: ChartEventListener) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PADDING_L),
        verticalArrangement = Arrangement.spacedBy(PADDING_M),
        horizontalAlignment = Alignment.Start
    ) {
        // Title row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(PADDING_S),
            verticalAlignment = Alignment.Top
        ) {
            // The title takes all leftover width through weight(1f). This pushes the accessory
            // text to the right edge, and the title truncates with an ellipsis when space runs
            // out.
            val title = component.title
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = colorScheme().material.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    style = getACMATypography().titleMedium
                )
            }
            val accessoryTitle = component.accessoryTitle
            if (accessoryTitle != null) {
                // When getAccessoryColor returns null, the accessory text is drawn in the scheme's
                // error color.
                val color = getAccessoryColor(component)
                Text(
                    text = accessoryTitle,
                    modifier = Modifier.wrapContentWidth(Alignment.End),
                    color = color ?: colorScheme().material.error,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getACMATypography().bodyMedium
                )
            }
        }
        // A blank subtitle, such as one holding only spaces, is treated like null and takes up no
        // space.
        val subtitle = component.subtitle?.takeIf { it.isNotBlank() }
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = colorScheme().material.onSurfaceVariant,
                style = getACMATypography().bodyMedium
            )
        }
        // Visible "statistic" children, laid out side by side with separators between them
        component.children?.filter { it.type.equals("statistic", ignoreCase = false) && !it.isHidden }?.let { children ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                verticalAlignment = Alignment.Top,
            ) {
                // Each child gets weight(1f), so n children split the width evenly. For example, 3
                // children each get a third, minus spacing and separators.
                for ((index, item) in children.withIndex()) {
                    if (!item.isHidden) {
                        // A child that is already a StatisticComponent is copied with the parent's
                        // truncated flag, so the whole row truncates consistently.
                        if (item is StatisticComponent) {
                            StatisticUI(
                                item.copy(truncated = component.truncated),
                                listener,
                                modifier = Modifier.weight(1f)
                            )
                        } else {
                            // Other children are rebuilt from their own fields, with an empty map
                            // passed in the position before style. The result is cast, so build
                            // must return a StatisticComponent for these children, or the cast
                            // throws.
                            val statistic = StatisticComponent.build(
                                item.type,
                                item.id,
                                item.title,
                                item.subtitle,
                                item.accessoryTitle,
                                item.isEnabled,
                                item.isHidden,
                                item.children,
                                item.action,
                                item.tooltip,
                                item.target,
                                emptyMap(),
                                item.style,
                                item.lazyLoading
                            ) as StatisticComponent

                            StatisticUI(
                                statistic,
                                listener,
                                modifier = Modifier.weight(1f)
                            )
                        }

                        // Separators go only between items. For 3 children, one appears after
                        // index 0 and one after index 1, with none after the last.
                        if (index < children.size - 1) {
                            HorizontalSeparation()
                        }
                    }
                }

            }
        }
    }
}
