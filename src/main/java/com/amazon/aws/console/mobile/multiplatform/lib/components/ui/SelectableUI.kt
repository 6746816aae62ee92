/*
 * Draws one radio-style choice row for a SelectableComponent and reports taps to a
 * ChartEventListener. The whole padded Box is the click target, while the RadioButton has no
 * handler of its own and only mirrors isSelected and isEnabled. A tap goes to selectableClick,
 * which sends the listener the target and a copy of the component marked selected. Nothing here
 * changes the displayed state, so the row only redraws selected when a new component arrives.
 * selectableSemantics gives accessibility services a single radio-button node with a spoken label.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.miroza_aws.components.SelectableComponent
import miroza.ext.ChartEventListener

@Composable
fun SelectableUI(
    component: SelectableComponent,
    listener: ChartEventListener,
    modifier: Modifier = Modifier,
    onClick: ((Boolean) -> Unit)? = null,
) {
    val localModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()

    // Modifier order matters here: clickable comes before padding, so the padded area also
    // responds to taps, and when isEnabled is false the row ignores taps entirely.
    Box(
        modifier = localModifier
        .background(colorScheme().material.surface)
        .testTag(component.id)
        .clickable(enabled = component.isEnabled) { selectableClick(component, listener) }
        .padding(horizontal = PADDING_L, vertical = PADDING_M)
        .selectableSemantics(component),
        contentAlignment = Alignment.TopStart,
    ) {
        // With onClick set to null the radio does not consume the tap, so the Box's clickable
        // handles it and the radio is not a separate focus target.
        RadioButton(
            selected = component.isSelected,
            onClick = null,
            modifier = Modifier.align(Alignment.CenterStart),
            enabled = component.isEnabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = colorScheme().material.primary,
                unselectedColor = colorScheme().material.onSurface.copy(alpha = 0.6f),
                disabledSelectedColor = colorScheme().material.onSurface.copy(alpha = DISABLED_TEXT_ALPHA),
                disabledUnselectedColor = colorScheme().material.onSurface.copy(alpha = DISABLED_TEXT_ALPHA),
            ),
        )
        component.title?.let { title ->
            val textStyle = ACMATypography.bodyLarge
            val textColor = if (component.isEnabled) {
                colorScheme().material.onSurface
            } else {
                colorScheme().material.onSurface.copy(alpha = DISABLED_TEXT_ALPHA)
            }
            // The start padding PADDING_XXXL leaves room for the radio drawn at the same start
            // edge; with Clip and unlimited lines, long titles wrap instead of being cut with an
            // ellipsis.
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterStart).padding(start = PADDING_XXXL),
                color = textColor,
                overflow = TextOverflow.Clip,
                maxLines = Int.MAX_VALUE,
                style = textStyle,
            )
        }
    }
}

/**
 * Tapping a row that is already selected does nothing, so a radio cannot be cleared by tapping it
 * again. When the row is unselected, the target is reported first, then the action with the copied
 * component whose isSelected is true.
 */
private fun selectableClick(
    component: SelectableComponent,
    listener: ChartEventListener
) {
    val isSelected = component.isSelected
    val newIsSelected = !isSelected
    if (!isSelected) {
        val newComponent = component.copy(isSelected = newIsSelected)

        component.target?.let { listener.onTargetSelected(it) }
        component.action?.let { listener.onActionTriggered(it, component.id, newComponent) }
    }
}

private fun Modifier.selectableSemantics(
    component: SelectableComponent,
): Modifier {
    return this.semantics {
        val isSelected: String = if (component.isSelected) {
            "selected"
        } else {
            "unselected"
        }
        // A null or blank contentDescription falls back to the state plus the title; for example,
        // an unselected row titled "Oregon" reads "unselected Oregon".
        val label: String =
            if (component.contentDescription == null || component.contentDescription!!.isBlank()) {
                "$isSelected ${component.title}"
            } else {
                component.contentDescription!!
            }
        contentDescription = label
        // Role.RadioButton lets screen readers announce the row as a radio control.
        role = Role.RadioButton
    }
}
