/*
 * Renders Compose previews of section header variants. Each preview asks SectionHeaderFactory for
 * one kind of header and passes it a reference to a private configure function, which sets values
 * on the SectionHeaderComponentBuilder. The result then goes to SectionHeaderUI. The factory
 * method picks the layout variant (plain, margin, large or margin large), while the configure
 * function supplies only the title, accessory and style values. This split lets one factory method
 * back several previews.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SectionHeaderUI
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponentBuilder
import com.amazon.aws.console.mobile.nahual_aws.components.SectionHeaderFactory

@Composable
@Preview
fun previewSectionHeader() {
    SectionHeaderUI(
        SectionHeaderFactory.sectionHeader(::configureSectionHeader),
    )
}

@Composable
@Preview
fun previewSectionHeaderMargin() {
    SectionHeaderUI(
        SectionHeaderFactory.marginSectionHeader(::configureSectionHeaderMargin),
    )
}

/**
 * Shares marginSectionHeaderLarge with the next preview; the two differ only in whether their
 * configure function sets an accessory title.
 */
@Composable
@Preview
fun previewMarginSectionHeaderLargeWithAccessory() {
    SectionHeaderUI(
        SectionHeaderFactory.marginSectionHeaderLarge(::configureMarginSectionHeaderLargeWithAccessory),
    )
}

@Composable
@Preview
fun previewMarginSectionHeaderLarge() {
    SectionHeaderUI(
        SectionHeaderFactory.marginSectionHeaderLarge(::configureMarginSectionHeaderLarge),
    )
}

@Composable
@Preview
fun previewSectionHeaderLarge() {
    SectionHeaderUI(
        SectionHeaderFactory.sectionHeaderLarge(::configureSectionHeaderLarge),
    )
}

/**
 * Uses the plain sectionHeader factory method, so the transparent look comes only from the style
 * value set in its configure function.
 */
@Composable
@Preview
fun previewTransparentSectionHeader() {
    SectionHeaderUI(
        SectionHeaderFactory.sectionHeader(::configureTransparentSectionHeader),
    )
}

@Composable
@Preview
fun previewColoredSectionHeader() {
    SectionHeaderUI(
        SectionHeaderFactory.sectionHeader(::configureColoredSectionHeader),
    )
}

/**
 * Sets only a title, so every other builder value keeps whatever default the builder holds.
 */
private fun configureSectionHeader(sectionHeaderComponentBuilder: SectionHeaderComponentBuilder) {
    sectionHeaderComponentBuilder.title("Section header")
}

private fun configureTransparentSectionHeader(sectionHeaderComponentBuilder: SectionHeaderComponentBuilder) {
    sectionHeaderComponentBuilder.title("Transparent Section Header")
    // The style is passed as a plain string rather than a typed value.
    sectionHeaderComponentBuilder.style("transparent")
}

private fun configureColoredSectionHeader(sectionHeaderComponentBuilder: SectionHeaderComponentBuilder) {
    sectionHeaderComponentBuilder.title("Section header")
    sectionHeaderComponentBuilder.accessoryTitle("Colored Text")
    // The accessory color is given as a string key rather than a color value, and the builder and
    // SectionHeaderUI decide how it is shown.
    sectionHeaderComponentBuilder.accessoryTitleColor("OK")
}

private fun configureSectionHeaderMargin(sectionHeaderComponentBuilder: SectionHeaderComponentBuilder) {
    sectionHeaderComponentBuilder.title("Section header margin")
}

private fun configureSectionHeaderLarge(sectionHeaderComponentBuilder: SectionHeaderComponentBuilder) {
    sectionHeaderComponentBuilder.title("Section header large")
}

private fun configureMarginSectionHeaderLarge(sectionHeaderComponentBuilder: SectionHeaderComponentBuilder) {
    sectionHeaderComponentBuilder.title("Section header margin large")
}

/**
 * Sets an accessory title but no accessory color, unlike the colored preview.
 */
private fun configureMarginSectionHeaderLargeWithAccessory(sectionHeaderComponentBuilder: SectionHeaderComponentBuilder) {
    sectionHeaderComponentBuilder.title("Section header margin large")
    sectionHeaderComponentBuilder.accessoryTitle("Test")
}
