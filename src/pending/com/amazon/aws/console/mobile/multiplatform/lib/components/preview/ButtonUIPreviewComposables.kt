/*
 * Builds preview composables for ButtonUI, pairing each preview with a configure function that
 * fills a ButtonBuilder. A preview hands its configure function to buttonComponent as a reference
 * and passes the result to ButtonUI together with the interaction performer from
 * getEmptyInteractionPerformer. The configure functions differ only in which builder calls they
 * make: title, buttonType strings, isEnabled(false), or an attached action. Disabled variants
 * repeat their enabled partner's calls and add isEnabled(false), so each pair isolates the enabled
 * state.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ButtonUI
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalActionOption
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.buttonComponent

/**
 * Sets only a title, so the button type and enabled state are whatever ButtonBuilder has when
 * those calls are absent.
 */
fun configureButton(
    builder: ButtonBuilder,
) {
    with(builder) {
        title("Test Button")
    }
}

@Composable
fun buttonPreview() {
    // The configure function is passed as a reference of type (ButtonBuilder) -> Unit rather than
    // called here, so when it runs is left to buttonComponent.
    ButtonUI(buttonComponent(::configureButton), interactionPerformer = getEmptyInteractionPerformer())
}

/**
 * Same title as configureButton plus isEnabled(false), so the two previews differ only in the
 * enabled flag.
 */
fun configureDisabledButton(
    builder: ButtonBuilder,
) {
    with(builder) {
        title("Test Button")
        isEnabled(false)
    }
}

@Composable
fun disabledButtonPreview() {
    ButtonUI(buttonComponent(::configureDisabledButton), interactionPerformer = getEmptyInteractionPerformer())
}

fun configureRightNavButton(
    builder: ButtonBuilder,
) {
    with(builder) {
        // Nav buttons set no title; the type string is the only call, so any label comes from
        // elsewhere.
        buttonType("NAV_RIGHT")
    }
}

@Composable
fun rightNavButtonPreview() {
    ButtonUI(buttonComponent(::configureRightNavButton), interactionPerformer = getEmptyInteractionPerformer())
}

fun configureDisabledRightNavButton(
    builder: ButtonBuilder,
) {
    with(builder) {
        buttonType("NAV_RIGHT")
        isEnabled(false)
    }
}

@Composable
fun disabledRightNavButtonPreview() {
    ButtonUI(buttonComponent(::configureDisabledRightNavButton), interactionPerformer = getEmptyInteractionPerformer())
}

/**
 * Mirrors configureRightNavButton with "NAV_LEFT" as the type string.
 */
fun configureLeftNavButton(
    builder: ButtonBuilder,
) {
    with(builder) {
        buttonType("NAV_LEFT")
    }
}

@Composable
fun leftNavButtonPreview() {
    ButtonUI(buttonComponent(::configureLeftNavButton), interactionPerformer = getEmptyInteractionPerformer())
}

fun configureDisabledLeftNavButton(
    builder: ButtonBuilder,
) {
    with(builder) {
        buttonType("NAV_LEFT")
        isEnabled(false)
    }
}

@Composable
fun disabledLeftNavButtonPreview() {
    ButtonUI(buttonComponent(::configureDisabledLeftNavButton), interactionPerformer = getEmptyInteractionPerformer())
}

/**
 * The ellipsis case is disabled and also carries a title, so both the text and the disabled state
 * reach ButtonUI for this type.
 */
fun configureEllipsisButton(
    builder: ButtonBuilder,
) {
    with(builder) {
        title("Test Button width")
        isEnabled(false)
        buttonType("ELLIPSIS")
    }
}

@Composable
fun ellipsisButtonPreview() {
    ButtonUI(buttonComponent(::configureEllipsisButton), interactionPerformer = getEmptyInteractionPerformer())
}

fun configureGrayButton(
    builder: ButtonBuilder,
) {
    with(builder) {
        title("Test Gray Button")
        // The type string "gray" is lowercase while the other types here are uppercase; each is
        // passed exactly as written.
        buttonType("gray")
    }
}

@Composable
fun grayButtonPreview() {
    ButtonUI(buttonComponent(::configureGrayButton), interactionPerformer = getEmptyInteractionPerformer())
}

fun configureDisabledGrayButton(
    builder: ButtonBuilder,
) {
    with(builder) {
        title("Test Gray Button")
        buttonType("gray")
        isEnabled(false)
    }
}

@Composable
fun disabledGrayButtonPreview() {
    ButtonUI(buttonComponent(::configureDisabledGrayButton), interactionPerformer = getEmptyInteractionPerformer())
}

fun configureLinkButton(
    builder: ButtonBuilder,
) {
    with(builder) {
        title("Test Button width")
        buttonType("LINK")
    }
}

@Composable
fun linkButtonPreview() {
    ButtonUI(buttonComponent(::configureLinkButton), interactionPerformer = getEmptyInteractionPerformer())
}

/**
 * Same title and type as configureLinkButton plus isEnabled(false); here isEnabled comes before
 * buttonType, the reverse of the gray pair.
 */
fun configureDisabledLinkButtonWidth(
    builder: ButtonBuilder,
) {
    with(builder) {
        title("Test Button width")
        isEnabled(false)
        buttonType("LINK")
    }
}

@Composable
fun disabledLinkButtonWidthPreview() {
    ButtonUI(buttonComponent(::configureDisabledLinkButtonWidth), interactionPerformer = getEmptyInteractionPerformer())
}

fun configureContextMenuButton(
    builder: ButtonBuilder,
) {
    with(builder) {
        title("Test Button width")
        buttonType("ELLIPSIS")
        // Attaches a ModalAction with style "contextMenu" and two options; only the second, styled
        // "DESTRUCTIVE", names an icon, and neither option has an action of its own.
        action(
            ModalAction(
                title = "Menu",
                style = "contextMenu",
                options =
                listOf(
                    ModalActionOption(
                        style = "DEFAULT",
                        label = "Option 1",
                        action = null,
                    ),
                    ModalActionOption(
                        style = "DESTRUCTIVE",
                        label = "Option 2",
                        action = null,
                        icon = "icon-delete",
                    )
                ),
            )
        )
    }
}

/**
 * Unlike the ellipsis preview, this ellipsis button leaves the enabled state unset and has an
 * action attached.
 */
@Composable
fun contextMenuButtonPreview() {
    ButtonUI(buttonComponent(::configureContextMenuButton), interactionPerformer = getEmptyInteractionPerformer())
}
