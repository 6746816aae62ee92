package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.miroza_aws.actions.CollapsableAction
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent
import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAIcons
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import miroza.ext.ChartEventListener

/**
 * A section whose header row (title and an expand/collapse icon) toggles the visibility of its
 * children, as the app's view form of the same component (ComponentUiKt.renderCollapsibleSection)
 * does. The collapsed flag starts from the
 * component; a tap on the header hands a CollapsableAction to the listener, which stores the toggled
 * section in the page and runs its action (CollapsibleSectionLambda). The section is
 * clickable only when it is enabled and has a target; a tap selects the target.
 */
@Composable
fun CollapsibleSectionUI(
    component: CollapsibleSectionComponent,
    interactionPerformer: ChartEventListener,
    modifier: Modifier = Modifier,
) {
    AcmaTheme {
        val collapsed = remember(component) { mutableStateOf(component.collapsed) }
        Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Box(
                Modifier.clickable(component.isEnabled && component.target != null) {
                    selectTarget(component, interactionPerformer)
                }
            ) {
                Column(Modifier.fillMaxWidth(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    collapsibleHeader(collapsed, component, interactionPerformer)
                    // Children are drawn only when the section is expanded and its children exist.
                    val children = component.children
                    if (!collapsed.value && children != null) {
                        Column(Modifier.padding(start = PADDING_L)) {
                            for (child in children) {
                                if (!child.isHidden) {
                                    ComponentUI(child, interactionPerformer)
                                }
                            }
                        }
                    }
                }
            }
            if (component.showDivider) {
                SeparatorUI(DividerStyle.Line)
            }
        }
    }
}

@Composable
private fun collapsibleHeader(collapsed: MutableState<Boolean>, component: CollapsibleSectionComponent, listener: ChartEventListener) {
    Row(
        Modifier.fillMaxWidth(1f)
            .clickable {
                collapsed.value = !collapsed.value
                listener.onActionTriggered(CollapsableAction(), component.id, component)
            }
            .padding(horizontal = PADDING_L, vertical = PADDING_L),
        verticalAlignment = Alignment.Top
    ) {
        val title = component.title
        if (title != null) {
            Text(
                title,
                Modifier.weight(1f, true),
                color = colorScheme().material.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getACMATypography().titleMedium
            )
        }
        // The collapsed flag picks both the icon and its content description, so each stays
        // matched to its state.
        val label = if (collapsed.value) Strings.EXPANDABLE_ROW_EXPAND_ICON_CONTENT_DESC.localized()
        else Strings.EXPANDABLE_ROW_COLLAPSE_ICON_CONTENT_DESC.localized()
        Icon(
            if (collapsed.value) ACMAIcons.ExpandMore else ACMAIcons.ExpandLess,
            null,
            Modifier.semantics { setContentDescription(label, this) },
            tint = colorScheme().material.primary
        )
    }
}

/** Selects the section's target, when it has one. */
private fun selectTarget(component: CollapsibleSectionComponent, listener: ChartEventListener) {
    component.target?.let { listener.onTargetSelected(it) }
}

private fun setContentDescription(label: String, semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
    semantics.contentDescription = label
}
