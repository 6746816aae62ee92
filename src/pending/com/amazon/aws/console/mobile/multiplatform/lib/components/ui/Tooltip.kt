/*
 * Renders a rich tooltip for a morph inside the caller's TooltipScope. TooltipUI starts at the
 * morph's own action and follows actionStack.findNextAction until it reaches a TooltipAction. It
 * then maps that action's status to a text color and optional icon, and passes these with the
 * title and content to the private TooltipContent layout. TooltipContent places the icon beside
 * the title, with the content text below it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import actionstack.ActionStack
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAIcons
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import com.amazon.aws.miroza.actions.Action
import com.amazon.aws.miroza.morphs.Morph

/**
 * Shows the first [TooltipAction] found in the morph's action chain as a rich tooltip.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipUI(
    morph: Morph,
    actionStack: ActionStack,
    tooltipScope: TooltipScope,
) {
    var tooltipAction: TooltipAction? = null
    var action: Action? = morph.action
    // The search stops at the first TooltipAction or when findNextAction yields null. If nothing
    // matches, tooltipAction stays null and a tooltip with an empty title and no body is still
    // drawn.
    while (action != null) {
        if (action is TooltipAction) {
            tooltipAction = action
            break
        }
        // Each step asks the stack for the action after the current one, so the chain order is
        // defined by ActionStack, not by the morph.
        action = actionStack.findNextAction(action)
    }

    AcmaTheme {
        tooltipScope.RichTooltip(
            modifier = Modifier.padding(PADDING_L),
            colors = TooltipDefaults.richTooltipColors(
                containerColor = colorScheme().material.surfaceContainerHigh,
            ),
        ) {
            // A missing title becomes an empty string, so the title Text is always laid out, even
            // with nothing to show.
            val title = tooltipAction?.title ?: ""
            // Content is kept nullable so that TooltipContent can leave out the body line
            // entirely.
            val content = tooltipAction?.content
            // The status selects the icon and the text color.
            when (tooltipAction?.status) {
                "positive" -> TooltipContent(
                    title = title,
                    content = content,
                    color = colorScheme().success,
                    icon = IconType.POSITIVE,
                )

                "negative" -> TooltipContent(
                    title = title,
                    content = content,
                    color = colorScheme().material.error,
                    icon = IconType.NEGATIVE,
                )

                else -> TooltipContent(
                    title = title,
                    content = content,
                )
            }
        }
    }
}

/**
 * The defaults (onSurface color, no icon) cover every status other than "positive" and "negative",
 * including a null status or a missing action.
 */
@Composable
private fun TooltipContent(
    title: String,
    content: String?,
    color: Color = colorScheme().material.onSurface,
    icon: IconType? = null,
) {
    Column(
        modifier = Modifier.padding(top = PADDING_M, bottom = PADDING_M),
        verticalArrangement = Arrangement.spacedBy(PADDING_S),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(PADDING_M),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The contentDescription comes from the enum name, so IconType.NEGATIVE reads as
            // "Status icon negative".
            if (icon != null) {
                val imageVector = when (icon) {
                    IconType.POSITIVE -> ACMAIcons.positive
                    IconType.NEGATIVE -> ACMAIcons.negative
                }
                // The icon is sized with the PADDING_L spacing constant and tinted with the same
                // color as the title text.
                Icon(
                    imageVector = imageVector,
                    contentDescription = "Status icon ${icon.name.lowercase()}",
                    modifier = Modifier.size(PADDING_L),
                    tint = color,
                )
            }

            Text(
                text = title,
                color = color,
                style = MaterialTheme.typography.titleSmall,
            )
        }

        // Only null skips the body. An empty string still adds a Text and the column's spacing
        // above it.
        if (content != null) {
            Text(
                text = content,
                color = color,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
