/*
 * Renders a gallery of Compose previews of HeaderUI, each built from a header model made with the
 * headerComponent or headerSlateComponent DSL and the result of getEmptyInteractionPerformer().
 * Builder extension functions below set the title, subtitle, description, style and child
 * components. Button children come from plain functions that take a ButtonBuilder and are passed
 * by reference to buttonComponent. The *Surface previews build no model themselves: each calls
 * another preview composable inside a Material3 Surface, so the same header is shown both bare and
 * on a surface. Nothing here holds state.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.HeaderUI
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderSlateBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.LabelVariant
import com.amazon.aws.console.mobile.miroza_aws.components.TextAlignment
import com.amazon.aws.console.mobile.miroza_aws.components.buttonComponent
import com.amazon.aws.console.mobile.miroza_aws.components.headerComponent
import com.amazon.aws.console.mobile.miroza_aws.components.headerSlateComponent
import com.amazon.aws.console.mobile.miroza_aws.components.labelActionComponent

@Preview
@Composable
private fun headerWithChildButtons() {
    // Each config extension runs as the receiver lambda of headerComponent, so the previews differ
    // only in which config they call.
    HeaderUI(
        headerComponent {
            actionHeaderConfig()
        },
        getEmptyInteractionPerformer()
    )
}

@Preview
@Composable
private fun headerWithLabelAction() {
    HeaderUI(
        headerComponent { labelActionHeaderConfig() },
        getEmptyInteractionPerformer()
    )
}

@Preview
@Composable
private fun headerWithDescriptionSurface() {
    // Calls headerWithDescription, which is declared further down; top-level declaration order
    // does not matter in Kotlin.
    Surface(content = { headerWithDescription() })
}

@Preview
@Composable
private fun headerWithTitleSubtitle() {
    HeaderUI(
        headerComponent { headerTitleSubtitleConfig() },
        getEmptyInteractionPerformer()
    )
}

@Preview
@Composable
private fun headerWithTitleOnly() {
    HeaderUI(
        headerComponent { headerTitleOnlyConfig() },
        getEmptyInteractionPerformer()
    )
}

@Preview
@Composable
private fun headerWithDisabledAction() {
    HeaderUI(
        headerComponent { disabledActionHeaderConfig() },
        getEmptyInteractionPerformer()
    )
}

@Preview
@Composable
private fun headerWithStyleAndButton() {
    HeaderUI(
        headerComponent { headerStyledWithButtonConfig() },
        getEmptyInteractionPerformer()
    )
}

@Preview
@Composable
private fun titleOnlyHeaderSurface() {
    Surface(content = { headerWithTitleOnly() })
}

@Preview
@Composable
private fun slateHeaderSurface() {
    Surface(content = { slateHeaderContent() })
}

@Preview
@Composable
private fun headerWithEllipsisButton() {
    HeaderUI(
        headerComponent { ellipsisHeaderConfig() },
        getEmptyInteractionPerformer()
    )
}

@Preview
@Composable
private fun titleSubtitleHeaderSurface() {
    Surface(content = { headerWithTitleSubtitle() })
}

@Preview
@Composable
private fun labelActionSurface() {
    Surface(content = { headerWithLabelAction() })
}

@Preview
@Composable
private fun dropdownHeaderSurface() {
    Surface(content = { dropdownHeaderContent() })
}

/**
 * Children are passed as a list; here it holds one button that actionButtonConfig fills in.
 */
private fun HeaderComponentBuilder.actionHeaderConfig() {
    title("My cool header")
    subtitle("Some / subtitle / in / here")
    children(listOf(buttonComponent(::actionButtonConfig)))
}

/**
 * Differs from actionHeaderConfig only in its button builder, which turns isEnabled off, so the
 * two previews can be compared side by side.
 */
private fun HeaderComponentBuilder.disabledActionHeaderConfig() {
    title("My cool header")
    subtitle("Some / subtitle / in / here")
    children(listOf(buttonComponent(::disabledActionButtonConfig)))
}

private fun HeaderComponentBuilder.labelActionHeaderConfig() {
    title("My cool header")
    subtitle("Some / subtitle / in / here")
    children(listOf(labelActionComponent { labelActionButtonConfig() }))
}

/**
 * style receives the text form of LabelVariant.LabelAction through toString(), not the enum value
 * itself, while alignment takes the TextAlignment enum directly.
 */
private fun LabelActionComponentBuilder.labelActionButtonConfig() {
    id("label")
    title("Hello")
    style(LabelVariant.LabelAction.toString())
    alignment(TextAlignment.Right)
}

/**
 * Passed by reference to buttonComponent, which hands it the ButtonBuilder to fill; only the title
 * is set.
 */
private fun actionButtonConfig(builder: ButtonBuilder) {
    builder.title("Action")
}

private fun HeaderComponentBuilder.headerDescriptionConfig() {
    title("My cool header")
    subtitle("Some / subtitle / in / here")
    descriptionText("I am your description")
}

private fun disabledActionButtonConfig(builder: ButtonBuilder) {
    builder.title("Action")
    builder.isEnabled(false)
}

private fun HeaderComponentBuilder.headerTitleSubtitleConfig() {
    title("My cool header")
    subtitle("Some / subtitle / in / here")
}

private fun HeaderComponentBuilder.headerTitleOnlyConfig() {
    title("My cool header")
}

/**
 * Pairs the "Simple" style string with a LINK-type child button, giving a styled header with a
 * link action.
 */
private fun HeaderComponentBuilder.headerStyledWithButtonConfig() {
    title("My cool header")
    subtitle("Some / subtitle / in / here")
    style("Simple")
    children(listOf(buttonComponent(::viewAllLinkButtonConfig)))
}

/**
 * Unlike the other button configs, this one also sets an id, and it selects the LINK button type
 * by string.
 */
private fun viewAllLinkButtonConfig(builder: ButtonBuilder) {
    builder.id("link")
    builder.title("View all")
    builder.buttonType("LINK")
}


// Slates
@Preview
@Composable
private fun slateHeaderContent() {
    // Slate headers are built with headerSlateComponent and HeaderSlateBuilder instead of
    // headerComponent, yet they go to the same HeaderUI call.
    HeaderUI(headerSlateComponent { slateHeaderConfig() }, getEmptyInteractionPerformer())
}

private fun HeaderSlateBuilder.slateHeaderConfig() {
    title("My cool header")
    subtitle("Some / subtitle / in / here")
    // The color is given as a Triple of three integers rather than as a named color value.
    color(Triple(46, 204, 113))
    children(listOf(buttonComponent(::actionButtonForSlateConfig)))
}

/**
 * Same content as actionButtonConfig, kept as its own function for the slate preview.
 */
private fun actionButtonForSlateConfig(builder: ButtonBuilder) {
    builder.title("Action")
}

@Preview
@Composable
private fun headerWithDescription() {
    HeaderUI(headerComponent { headerDescriptionConfig() }, getEmptyInteractionPerformer())
}

@Preview
@Composable
private fun disabledActionSurface() {
    Surface(content = { headerWithDisabledAction() })
}

@Preview
@Composable
private fun styledHeaderSurface() {
    Surface(content = { headerWithStyleAndButton() })
}

@Preview()
@Composable
private fun ellipsisHeaderSurface() {
    Surface(content = { headerWithEllipsisButton() })
}


@Preview
@Composable
private fun actionHeaderSurface() {
    Surface(content = { headerWithChildButtons() })
}

private fun HeaderComponentBuilder.ellipsisHeaderConfig() {
    title("My cool header")
    subtitle("Some / subtitle / in / here")
    children(listOf(buttonComponent(::ellipsisButtonConfig)))
}

/**
 * Selects the ELLIPSIS button type by string; the Action title is still set.
 */
private fun ellipsisButtonConfig(builder: ButtonBuilder) {
    builder.title("Action")
    builder.buttonType("ELLIPSIS")
}

/**
 * Adds no children, so this variant is chosen only by the HeaderWithDropdown style string.
 */
private fun HeaderComponentBuilder.dropdownHeaderConfig() {
    title("My cool header")
    subtitle("Some / subtitle / in / here")
    style("HeaderWithDropdown")
}

@Preview
@Composable
private fun dropdownHeaderContent() {
    HeaderUI(headerComponent { dropdownHeaderConfig() }, getEmptyInteractionPerformer())
}
