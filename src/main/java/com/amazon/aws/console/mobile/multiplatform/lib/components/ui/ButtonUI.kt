/*
 * Renders a button component as one of several Compose button forms, chosen from its type string
 * or, failing that, its style string, inside AcmaTheme. ButtonUI only wraps buttonContent, which
 * picks the branch and draws it with shared helpers for padding, minimum height, label, icons and
 * dropdown items. Clicks go to private handlers that pass the component's target and/or an action
 * to the ChartEventListener, always with the component id. Two branches keep a remembered Boolean
 * MutableState for dropdown visibility: opening sets it true, and choosing an option or dismissing
 * sets it false.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.max
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAIcons
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.BUTTON_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DISABLED_TEXT_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsIconUtil
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalActionOption
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent
import miroza.ext.ChartEventListener
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import actions.ButtonStyle as OptionStyle
import actions.ButtonStyleCompanion

/**
 * Public entry point; wrapping in AcmaTheme means every colorScheme() and MaterialTheme lookup
 * below runs inside that theme.
 */
@Composable
fun ButtonUI(component: ButtonComponent, modifier: Modifier = Modifier, listener: ChartEventListener) {
    AcmaTheme {
        buttonContent(component, modifier, listener)
    }
}

// Button content container
@Composable
private fun buttonContent(
    component: ButtonComponent,
    modifier: Modifier,
    listener: ChartEventListener
) {
    // buttonType wins over style, and an empty string is used when both are null; e.g. buttonType
    // null and style "row" resolve the type from "row", and the same "row" style also changes
    // padding and width below.
    val buttonType = component.buttonType ?: component.style ?: ""
    val type = ButtonType.fromString(buttonType)
    // Types not listed fall to the else branch, a plain Button that gets only the caller's
    // modifier, so it has no test tag and no minimum height.
    when (type) {
        // Square icon button with BUTTON_HEIGHT on each side and tagged with the component id;
        // isEnabled feeds both the click gating and the icon tint.
        ButtonType.NAV_LEFT -> IconButton(onClick = {
            onBackClick(
                component,
                listener
            )
        }, modifier = modifier.size(width = BUTTON_HEIGHT, height = BUTTON_HEIGHT).testTag(component.id), enabled = component.isEnabled) {
            backIcon(component)
        }

        ButtonType.NAV_RIGHT -> IconButton(
            onClick = { onNavigationClick(component, listener) },
            modifier = modifier.size(width = BUTTON_HEIGHT, height = BUTTON_HEIGHT).testTag(component.id),
            enabled = component.isEnabled
        ) {
            forwardIcon(component)
        }

        // The dots icon is made clickable itself rather than wrapped in an IconButton; it is
        // padded on start, top and bottom but not on end.
        ButtonType.ELLIPSIS -> {
            // remember keeps the open flag across recompositions of this branch; without it every
            // recomposition would reset the menu to closed.
            val menuOpen = remember { mutableStateOf(false) }
            // Box gives the DropdownMenu the icon's position as its anchor.
            Box {
                Icon(
                    imageVector = Icons.Filled.MoreHoriz,
                    contentDescription = component.title,
                    tint = colorScheme().material.onSurfaceVariant,
                    modifier = Modifier
                        .clickable(enabled = component.isEnabled) { onContextMenuClick(component, listener, menuOpen) }
                        .padding(start = PADDING_M, top = PADDING_M, bottom = PADDING_M)
                        .testTag(component.id)
                )
                // The menu is only composed for a ModalAction whose style is "contextMenu", the
                // same test onContextMenuClick uses before setting menuOpen to true.
                val action = component.action as? ModalAction
                if (action != null) {
                    if (action.style == "contextMenu") {
                        DropdownMenu(
                            expanded = menuOpen.value,
                            onDismissRequest = { dismissMenu(menuOpen) },
                            modifier = Modifier
                                .background(colorScheme().material.background, MaterialTheme.shapes.extraSmall)
                                .wrapContentSize()
                        ) {
                            // Uses contextMenuOptions, so items get tinted text and icons, and a
                            // choice sends only the option's action, never the component target.
                            contextMenuOptions(action, component, listener, menuOpen)
                        }
                    }
                }
            }
        }
        // Outlined look: onPrimary container, primary content and an outline-colored border; when
        // disabled the container stays the same and only the content switches to the outline
        // color.
        ButtonType.GRAY ->
            Button(
                onClick = { onButtonClick(component, listener) },
                modifier = buttonModifier(component, modifier),
                enabled = component.isEnabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorScheme().material.onPrimary,
                    contentColor = colorScheme().material.primary,
                    disabledContainerColor = colorScheme().material.onPrimary,
                    disabledContentColor = colorScheme().material.outline
                ),
                contentPadding = buttonPadding(component),
                shape = RoundedCornerShape(PADDING_XL),
                border = BorderStroke(OUTLINE_BUTTON_BORDER, colorScheme().material.outline)
            ) {
                titleLabel(component)
            }
        ButtonType.LINK ->
            TextButton(
                onClick = { onLinkClick(component, listener) },
                modifier = buttonModifier(component, modifier),
                enabled = component.isEnabled
            ) {
                // The color is passed straight to Text, so it applies instead of the content color
                // the TextButton would supply; disabled links use the outline color.
                Text(
                    text = component.title.orEmpty(),
                    style = MaterialTheme.typography.labelLarge,
                    color = if (component.isEnabled) colorScheme().material.primary else colorScheme().material.outline
                )
            }
        ButtonType.DEFAULT -> {
            // The safe cast gives null for any action that is not a ModalAction, which sends the
            // button down the plain branch at the end.
            val action = component.action as? ModalAction
            val colors = ButtonDefaults.buttonColors(
                containerColor = colorScheme().primaryFixed,
                contentColor = colorScheme().onPrimaryFixed,
                disabledContainerColor = colorScheme().material.inverseOnSurface,
                disabledContentColor = colorScheme().material.outline
            )
            // Disabled buttons get an outline border
            val border = if (!component.isEnabled) {
                BorderStroke(OUTLINE_BUTTON_BORDER, colorScheme().material.outline)
            } else {
                null
            }
            // For a context-menu ModalAction the button only opens a dropdown; the component's own
            // action is never sent, only the action of the chosen option.
            if (action != null && action.style == "contextMenu") {
                val popupOpen = remember { mutableStateOf(false) }
                // Open button with a context menu
                Box {
                    // The click just sets popupOpen to true; no listener call happens until an
                    // item is picked.
                    Button(
                        onClick = { popupOpen.value = true },
                        modifier = buttonModifier(component, modifier),
                        enabled = component.isEnabled,
                        shape = RoundedCornerShape(PADDING_XL),
                        colors = colors,
                        border = border,
                        contentPadding = buttonPadding(component)
                    ) {
                        titleLabel(component)
                    }
                    DropdownMenu(
                        expanded = popupOpen.value,
                        onDismissRequest = { dismissMenu(popupOpen) },
                        modifier = Modifier
                            .background(colorScheme().material.background, MaterialTheme.shapes.extraSmall)
                            .wrapContentSize()
                    ) {
                        // menuOptions shows plain labels, and a choice also sends the component
                        // target before the option's action.
                        menuOptions(action, component, listener, popupOpen)
                    }
                }
            } else {
                // Without a menu, a click sends the target and then the action, each only when
                // present.
                Button(
                    onClick = { onTargetAndActionClick(component, listener) },
                    modifier = buttonModifier(component, modifier),
                    enabled = component.isEnabled,
                    shape = RoundedCornerShape(PADDING_XL),
                    colors = colors,
                    border = border,
                    contentPadding = buttonPadding(component)
                ) {
                    titleLabel(component)
                }
            }
        }
        else ->
            Button(
                onClick = { onButtonClick(component, listener) },
                modifier = modifier,
                enabled = component.isEnabled
            ) {
                Text(
                    text = component.title.orEmpty(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge
                )
            }
    }
}

// Padding based on button style
private fun buttonPadding(component: ButtonComponent): PaddingValues {
    // "row" buttons get PADDING_L on both sides and PADDING_M above and below.
    return if (component.style == "row") {
        PaddingValues(
            horizontal = PADDING_L,
            vertical = PADDING_M
        )
    } else {
        // Other buttons use PADDING_S vertically, with the bottom shortened by DIVIDER.
        PaddingValues(
            start = PADDING_L,
            top = PADDING_S,
            end = PADDING_L,
            bottom = PADDING_S - DIVIDER
        )
    }
}

// Modifier based on button style; the minimum height fits the label font size
@Composable
private fun buttonModifier(
    component: ButtonComponent, modifier: Modifier
): Modifier {
    // Both branches apply the same minimum height and the component-id test tag; only "row" also
    // stretches to full width.
    return if (component.style == "row") {
        // Converting the sp size to dp follows the density's font scale, so at font scale 2 a 14sp
        // label gives 28dp; max keeps the minimum at BUTTON_HEIGHT or more, and heightIn still
        // lets taller content grow.
        modifier
            .heightIn(min = max(with(LocalDensity.current) { buttonFontSize().toDp() }, BUTTON_HEIGHT))
            .fillMaxWidth()
            .testTag(component.id)
    } else {
        modifier
            .heightIn(min = max(with(LocalDensity.current) { buttonFontSize().toDp() }, BUTTON_HEIGHT))
            .testTag(component.id)
    }
}

// Title label with custom font size
@Composable
private fun titleLabel(component: ButtonComponent) {
    // The font size comes from buttonFontSize, so the label and the minimum height in
    // buttonModifier follow one value.
    Text(
        text = component.title.orEmpty(),
        fontSize = buttonFontSize(),
        style = MaterialTheme.typography.labelLarge
    )
}

// Back icon for navigation button
@Composable
private fun backIcon(component: ButtonComponent) {
    // The content description is fixed to "Back" whatever the title; when disabled, the tint is
    // the enabled color faded with DISABLED_TEXT_ALPHA.
    Icon(
        imageVector = ACMAIcons.Back,
        contentDescription = "Back",
        tint = if (component.isEnabled) {
            colorScheme().material.onSurface
        } else {
            colorScheme().material.onSurface.copy(alpha = DISABLED_TEXT_ALPHA)
        }
    )
}

// Forward icon for navigation button
@Composable
private fun forwardIcon(component: ButtonComponent) {
    // Mirrors backIcon with the forward glyph and a fixed "Forward" description.
    Icon(
        imageVector = ACMAIcons.Forward,
        contentDescription = "Forward",
        tint = if (component.isEnabled) {
            colorScheme().material.onSurface
        } else {
            colorScheme().material.onSurface.copy(alpha = DISABLED_TEXT_ALPHA)
        }
    )
}

// Button font size
@Composable
private fun buttonFontSize(): TextUnit {
    // Single source for the label size used by titleLabel and buttonModifier.
    return MaterialTheme.typography.labelLarge.fontSize
}

/**
 * Draws the trailing icon for a menu option, with the same tint as its text.
 */
@Composable
private fun optionIcon(option: ModalActionOption, tint: Color) {
    // The icon is looked up by the option's image key; a missing key gives null, and the trailing
    // slot stays empty.
    val icon = AwsIconUtil.iconMap[option.image]
    if (icon != null) {
        Icon(
            imageVector = icon,
            contentDescription = option.title,
            modifier = Modifier.padding(start = PADDING_L),
            tint = tint
        )
    }
}

/**
 * Label for menuOptions items; its color is always onSurface, so those items carry no destructive
 * tint.
 */
@Composable
private fun optionLabel(option: ModalActionOption) {
    Text(
        text = option.title,
        style = ACMATypography.bodyLarge,
        color = colorScheme().material.onSurface
    )
}

/**
 * Label for contextMenuOptions items; the caller chooses the tint, so destructive options show in
 * the error color.
 */
@Composable
private fun optionBodyText(option: ModalActionOption, tint: Color) {
    Text(
        text = option.title,
        color = tint,
        style = ACMATypography.bodyLarge
    )
}

/**
 * Emits one item per option, in list order; the popupOpen parameter is the menuOpen state from the
 * ellipsis branch.
 */
@Composable
private fun contextMenuOptions(action: ModalAction, component: ButtonComponent, listener: ChartEventListener, popupOpen: MutableState<Boolean>) {
    action.options.forEach { option ->
        // Destructive options are tinted with the error color
        val tint = when (ButtonStyleCompanion.fromValue(option.style)) {
            // Only DESTRUCTIVE maps to the error color; every other value returned by fromValue
            // uses onSurface.
            OptionStyle.DESTRUCTIVE -> colorScheme().material.error
            else -> colorScheme().material.onSurface
        }
        // The test tag is the option title, so two options with the same title share a tag.
        DropdownMenuItem(
            text = { optionBodyText(option, tint) },
            onClick = { onMenuOptionSelected(component, listener, option, popupOpen) },
            modifier = Modifier.testTag(option.title),
            trailingIcon = { optionIcon(option, tint) }
        )
    }
}

/**
 * Items for the default button's dropdown: a text label only, with no icon and no tint.
 */
@Composable
private fun menuOptions(action: ModalAction, component: ButtonComponent, listener: ChartEventListener, popupOpen: MutableState<Boolean>) {
    action.options.forEach { option ->
        DropdownMenuItem(
            text = { optionLabel(option) },
            onClick = { onContextMenuOptionClick(component, listener, option, popupOpen) },
            modifier = Modifier.testTag(option.title)
        )
    }
}

/**
 * Sends the target first and then the action; either one may be skipped, and with both null
 * nothing is sent.
 */
private fun onTargetAndActionClick(component: ButtonComponent, listener: ChartEventListener) {
    component.target?.let { listener.onTargetSelected(it) }
    if (component.action != null) {
        listener.onActionTriggered(component.action, component.id)
    }
}

/**
 * Handles a choice in the default button's dropdown: it closes the menu, then sends the component
 * target if present, then the option's action.
 */
private fun onContextMenuOptionClick(
    component: ButtonComponent,
    listener: ChartEventListener,
    option: ModalActionOption,
    popupOpen: MutableState<Boolean>
) {
    // The menu is set closed before any listener call, so it is already closed when the listener
    // runs.
    popupOpen.value = false
    component.target?.let { listener.onTargetSelected(it) }
    listener.onActionTriggered(option.action, component.id)
}

/**
 * Sends the component action with no null check and no target; onBackClick and onNavigationClick
 * below do the same.
 */
private fun onButtonClick(component: ButtonComponent, listener: ChartEventListener) {
    listener.onActionTriggered(component.action, component.id)
}

private fun onBackClick(component: ButtonComponent, listener: ChartEventListener) {
    listener.onActionTriggered(component.action, component.id)
}

private fun onNavigationClick(component: ButtonComponent, listener: ChartEventListener) {
    listener.onActionTriggered(component.action, component.id)
}

/**
 * Same order and null checks as onTargetAndActionClick: target first, then the action only when it
 * is present.
 */
private fun onLinkClick(component: ButtonComponent, listener: ChartEventListener) {
    component.target?.let { listener.onTargetSelected(it) }
    if (component.action != null) {
        listener.onActionTriggered(component.action, component.id)
    }
}

/**
 * For the ellipsis icon: a context-menu ModalAction opens the menu, and anything else is sent
 * straight away; e.g. a non-modal action casts to null, its style reads as null, and the else
 * branch fires.
 */
private fun onContextMenuClick(component: ButtonComponent, listener: ChartEventListener, menuOpen: MutableState<Boolean>) {
    val action = component.action as? ModalAction
    if (action?.style == "contextMenu") {
        openMenu(menuOpen)
    }
    else {
        listener.onActionTriggered(component.action, component.id)
    }

}

/**
 * Handles a choice in the ellipsis menu; unlike onContextMenuOptionClick, it never sends the
 * component target.
 */
private fun onMenuOptionSelected(
    component: ButtonComponent,
    listener: ChartEventListener,
    option: ModalActionOption,
    popupOpen: MutableState<Boolean>
) {
    popupOpen.value = false
    listener.onActionTriggered(option.action, component.id)
}

// Context menu-specific handlers
private fun dismissMenu(popupOpen: MutableState<Boolean>) {
    // Runs from DropdownMenu's onDismissRequest when the menu is dismissed without a choice.
    popupOpen.value = false
}

/**
 * Called only from onContextMenuClick; the default button sets its popup state inline instead.
 */
private fun openMenu(popupOpen: MutableState<Boolean>) {
    popupOpen.value = true
}
