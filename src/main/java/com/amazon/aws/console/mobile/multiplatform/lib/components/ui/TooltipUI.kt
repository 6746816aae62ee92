/*
 * Shows a rich tooltip for a list item inside a Material3 TooltipScope. TooltipUI first finds a
 * TooltipAction, either from the item's own tooltip or by walking the item's action chain through
 * metrics.findNextAction. It then maps the action's style string to a TooltipType, and that type
 * picks the color, icon and close button handed to TooltipContent. TooltipContent lays out a row
 * of optional icon, title and optional close button, with an optional body text below it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.list.ListItem
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAIcons
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ELEVATION
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import miroza.ext.ChartEventListener
import tooltip.TooltipType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipUI(
    listItem: ListItem,
    metrics: ChartEventListener,
    tooltipScope: TooltipScope,
    onDismiss: (() -> Unit)? = null
) {
    // Stays null when the item's tooltip is not a TooltipAction or when no action in the chain is
    // one; the tooltip then shows an empty title with default styling.
    var tooltipAction: TooltipAction? = null
    if (listItem.tooltip == null) {
        // Without an own tooltip, the first tooltip action in the item's action chain is used
        var tmpAction = listItem.action
        while (tmpAction != null) {
            if (tmpAction is TooltipAction) {
                tooltipAction = tmpAction
                break
            }
            // The walk ends when findNextAction returns null, so the chain must end.
            tmpAction = metrics.findNextAction(tmpAction)
        }
    } else {
        // If the tooltip is set but is not a TooltipAction, the cast gives null and the action
        // chain is not searched.
        tooltipAction = (listItem.tooltip as? TooltipAction)
    }

    // A val copy lets the composable lambdas below smart-cast it after null checks, which a
    // captured var would not allow.
    val tooltipActionTmp = tooltipAction
    AcmaTheme {
        // The content, title and action colors are left Unspecified so that the explicit colors in
        // TooltipContent apply; a shadow appears only when style is exactly "default", otherwise
        // PADDING_NONE is used.
        tooltipScope.RichTooltip(
            modifier = Modifier.padding(start = PADDING_M, end = PADDING_M),
            colors = TooltipDefaults.richTooltipColors(
                containerColor = colorScheme().material.surfaceContainerHigh,
                contentColor = Color.Unspecified,
                titleContentColor = Color.Unspecified,
                actionContentColor = Color.Unspecified
            ),
            shadowElevation = if (tooltipActionTmp?.style == "default") ELEVATION else PADDING_NONE
        ) {
            // Unknown type values fall back to DEFAULT; a missing type gives no type at all
            val tooltipTypeTmp = if (tooltipActionTmp?.style != null) {
                // Takes the first enum entry whose value equals the style string.
                TooltipType.values().find { it.value == tooltipActionTmp.style }
                    ?: TooltipType.DEFAULT
            } else {
                null
            }

            // A missing title becomes an empty string, while a null body is passed on and then
            // left out of the layout.
            val title = tooltipActionTmp?.messageTitle ?: ""
            val body = tooltipActionTmp?.messageBody
            val showCloseButton = tooltipActionTmp?.showCloseButton
            // A null type, meaning the action has no style, falls through to the else branch.
            when (tooltipTypeTmp) {
                TooltipType.SUCCESS -> TooltipContent(
                    title = title,
                    body = body,
                    color = colorScheme().success,
                    icon = ACMAIcons.Positive
                )

                TooltipType.WARNING -> TooltipContent(
                    title = title,
                    body = body,
                    color = colorScheme().warning,
                    icon = ACMAIcons.Negative
                )

                // Only INFORMATIONAL passes showCloseButton and onClose, so the other types never
                // show a close button even when the action asks for one.
                TooltipType.INFORMATIONAL -> TooltipContent(
                    title = title,
                    body = body,
                    showCloseButton = showCloseButton,
                    onClose = { onDismiss?.invoke() }
                )

                else -> TooltipContent(
                    title = title,
                    body = body
                )
            }
        }
    }
}

/**
 * Color tints the icon, title and body alike, and defaults to onSurface when no type color is
 * given.
 */
@Composable
private fun TooltipContent(
    title: String,
    body: String?,
    color: Color = colorScheme().material.onSurface,
    showCloseButton: Boolean? = false,
    icon: ImageVector? = null,
    onClose: (() -> Unit)? = null
) {
    // Takes three quarters of the available width, with PADDING_S between the header row and the
    // body.
    Column(
        modifier = Modifier
            .padding(top = PADDING_M, bottom = PADDING_M)
            .fillMaxWidth(0.75f),
        verticalArrangement = Arrangement.spacedBy(PADDING_S)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(PADDING_M),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no icon, the title starts at the row's start.
            if (icon == null) {
            } else {
                Icon(
                    imageVector = icon,
                    contentDescription = Strings.STATUS_ICON.localized(),
                    modifier = Modifier.size(PADDING_L),
                    tint = color
                )
            }

            // Weight 1 gives the title all the width left over, which pushes the close button to
            // the row's end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = color,
                style = MaterialTheme.typography.titleSmall
            )

            // Compared with true because the flag is nullable; null counts as hidden.
            if (showCloseButton == true) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = Strings.CLOSE.localized(),
                    modifier = Modifier.size(PADDING_XL)
                        .clickable { onClose?.invoke() },
                    tint = color
                )
            } else {
            }
        }


        // The body text is emitted only when it is non-null.
        body?.let { body ->
            Text(
                text = body,
                color = color,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

}
