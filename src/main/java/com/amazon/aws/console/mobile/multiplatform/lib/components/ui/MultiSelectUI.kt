/*
 * Renders one full-width selectable row for a MultiSelectableComponent: a checkbox tinted with the
 * item's colour, an optional one-line title and a right-aligned value. The whole row is the click
 * target. A tap reports the toggled selection through onCheckedChange, then passes the component's
 * target and action, when present, to their callbacks. The row never changes the component itself,
 * so the caller must supply the new isSelected. The second overload routes target and action
 * clicks to a ChartEventListener and delegates to the first.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import app.action.ChainedAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DISABLED_TEXT_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent
import miroza.ext.ChartEventListener
import app.list.Target as ComponentTarget

/**
 * Stateless: it reads isSelected, isEnabled, title, action, target and multiSelectValue from
 * component, and any callback left null is simply skipped.
 */
@Composable
fun MultiSelectUI(
    component: MultiSelectableComponent,
    modifier: Modifier = Modifier,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onActionClick: ((ChainedAction?, String) -> Unit)? = null,
    onTargetSelected: ((ComponentTarget) -> Unit)? = null
) {
    // Tagging the surface with the component id lets UI tests find each row by that id.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .background(colorScheme().material.surface, RectangleShape)
            .testTag(component.id),
    ) {
        // IntrinsicSize.Min fixes the row height to its content's minimum intrinsic height, so the
        // row does not stretch to fill a taller parent.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .background(colorScheme().material.surface, RectangleShape)
                .fillMaxWidth()
                .clickable(enabled = component.isEnabled) {
                    // Callbacks fire in this order: selection toggle, then target, then action.
                    // Passing the negated isSelected means the checkbox shows the new state only
                    // after the caller updates component.
                    onCheckedChange?.invoke(!component.isSelected)

                    // handle Target Click
                    component.target?.let { target->
                        onTargetSelected?.invoke(target)
                    }

                    // handle Action Click
                    component.action?.let {action ->
                        onActionClick?.invoke(action, component.id)
                    }
                }
                .padding(horizontal = PADDING_L, vertical = PADDING_M)
                .semantics {
                    // Example: a selected row titled Region with itemValue 12 is read as "checked
                    // Region 12".
                    contentDescription = "${if (component.isSelected) "checked" else "unchecked"} " +
                        "${component.title} ${component.multiSelectValue.itemValue}"
                    // The Checkbox role sits on the row, together with the clickable above, so
                    // accessibility services treat the whole row as a single checkbox.
                    role = Role.Checkbox
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(PADDING_S)
        ) {
            // onCheckedChange = null makes this checkbox display-only, so taps fall through to the
            // row's clickable. Checked and unchecked boxes both take the item's colorValue, and
            // disabled states use onSurface at DISABLED_TEXT_ALPHA.
            Checkbox(
                checked = component.isSelected,
                onCheckedChange = null,
                modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
                enabled = component.isEnabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = Color(component.multiSelectValue.colorValue),
                    uncheckedColor = Color(component.multiSelectValue.colorValue),
                    checkmarkColor = colorScheme().material.surface,
                    disabledCheckedColor = colorScheme().material.onSurface.copy(alpha = DISABLED_TEXT_ALPHA),
                    disabledUncheckedColor = colorScheme().material.onSurface.copy(alpha = DISABLED_TEXT_ALPHA),
                    disabledIndeterminateColor = colorScheme().material.onSurface.copy(alpha = DISABLED_TEXT_ALPHA)
                )
            )
            // With no title, no title Text is drawn, and the value Text becomes the only weighted
            // child, taking all the width left after the checkbox.
            component.title?.let {
                // Weights 1 and 0.3 split the width left after the checkbox about 77 to 23 between
                // title and value. alignByBaseline lines both texts up on a shared baseline
                // instead of the row's vertical centring.
                Text(
                    text = it,
                    modifier = Modifier
                        .weight(1f)
                        .alignByBaseline(),
                    color = if (component.isEnabled) {
                        colorScheme().material.onSurface
                    } else {
                        colorScheme().material.onSurface.copy(alpha = DISABLED_TEXT_ALPHA)
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ACMATypography.bodyLarge
                )
            }
            // wrapContentWidth(End) pushes the value to the trailing edge of its weighted slot,
            // and a long value is cut to one line with an ellipsis.
            Text(
                text = component.multiSelectValue.itemValue,
                modifier = Modifier
                    .weight(0.3f)
                    .wrapContentWidth(Alignment.End)
                    .alignByBaseline(),
                color = if (component.isEnabled) {
                    colorScheme().material.onSurfaceVariant
                } else {
                    colorScheme().material.onSurface.copy(alpha = DISABLED_TEXT_ALPHA)
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ACMATypography.bodyMedium
            )
        }
    }
}

/**
 * Convenience overload that maps action and target clicks onto listener and leaves selection
 * changes to onCheckedChange.
 */
@Composable
fun MultiSelectUI(
    component: MultiSelectableComponent,
    listener: ChartEventListener,
    modifier: Modifier = Modifier,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    MultiSelectUI(
        component,
        modifier,
        onCheckedChange = onCheckedChange,
        onActionClick = {
            action, value ->
                action?.let {
                    // value is component.id, because the first overload always passes the id as
                    // the second argument.
                    listener.onActionTriggered(it, value)
                }
         },
        onTargetSelected = { target ->
            listener.onTargetSelected(target)
        }
    )
}
