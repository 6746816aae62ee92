/*
 * Derives every markdown text style from one base TextStyle and a link color. Headings h1 to h5
 * scale the base font size by fixed multipliers and get a line height from calculateLineHeight; h6
 * keeps the base size. Body, code, quote, list and table styles reuse the base unchanged. Links
 * share one underlined span style across all interaction states.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.theme

import com.mikepenz.markdown.model.MarkdownTypography

import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.times

import androidx.compose.ui.text.font.FontWeight

class ACMAMarkdownTypography(
    override val text: TextStyle,
    linkColor: Color
) : MarkdownTypography {

    /**
     * With a 14 sp base, h1 is 28 sp, which meets the large threshold, so its line height is 28 ×
     * 1.2 = 33.6 sp.
     */
    override val h1: TextStyle = text.copy(
        fontSize = text.fontSize * H1_FONT_SIZE_MULTIPLIER,
        fontWeight = FontWeight.SemiBold,
        lineHeight = calculateLineHeight(text.fontSize * H1_FONT_SIZE_MULTIPLIER)
    )

    /**
     * With a 14 sp base, h2 is 24.5 sp, which falls in the medium band, giving 24.5 × 1.3 = 31.85
     * sp.
     */
    override val h2: TextStyle = text.copy(
        fontSize = text.fontSize * H2_FONT_SIZE_MULTIPLIER,
        fontWeight = FontWeight.Medium,
        lineHeight = calculateLineHeight(text.fontSize * H2_FONT_SIZE_MULTIPLIER)
    )

    override val h3: TextStyle = text.copy(
        fontSize = text.fontSize * H3_FONT_SIZE_MULTIPLIER,
        fontWeight = FontWeight.Medium,
        lineHeight = calculateLineHeight(text.fontSize * H3_FONT_SIZE_MULTIPLIER)
    )

    /**
     * With a 14 sp base, h4 is 17.5 sp, below 20, so its line height is 17.5 × 1.4 = 24.5 sp.
     */
    override val h4: TextStyle = text.copy(
        fontSize = text.fontSize * H4_FONT_SIZE_MULTIPLIER,
        fontWeight = FontWeight.Medium,
        lineHeight = calculateLineHeight(text.fontSize * H4_FONT_SIZE_MULTIPLIER)
    )

    override val h5: TextStyle = text.copy(
        fontSize = text.fontSize * H5_FONT_SIZE_MULTIPLIER,
        fontWeight = FontWeight.Normal,
        lineHeight = calculateLineHeight(text.fontSize * H5_FONT_SIZE_MULTIPLIER)
    )

    /**
     * Keeps the base font size; only the weight and the line height change.
     */
    override val h6: TextStyle = text.copy(
        fontWeight = FontWeight.Normal,
        lineHeight = calculateLineHeight(text.fontSize)
    )

    override val code: TextStyle = text
    override val inlineCode: TextStyle = text
    override val quote: TextStyle = text
    override val paragraph: TextStyle = text

    override val ordered: TextStyle = text

    override val bullet: TextStyle = text

    val list: TextStyle = text

    /**
     * Keeps the base size, weight, style and family, swaps in linkColor and underlines; the null
     * argument sits in the font synthesis slot.
     */
    private val linkSpanStyle: SpanStyle = text.toSpanStyle().run {
        SpanStyle(
            linkColor,
            fontSize,
            fontWeight,
            fontStyle,
            null,
            fontFamily,
            textDecoration = TextDecoration.Underline,
        )
    }

    /**
     * The same style fills the default, focused, hovered and pressed slots, so links look the same
     * in every state.
     */
    override val textLink: TextLinkStyles = TextLinkStyles(
        linkSpanStyle,
        linkSpanStyle,
        linkSpanStyle,
        linkSpanStyle
    )

    override val table: TextStyle = text

    /**
     * Compares only the raw number, ignoring the unit, and picks the first band that matches, from
     * the largest down.
     */
    private fun calculateLineHeight(fontSize: TextUnit): TextUnit = when {
        fontSize.value >= LARGE_FONT_SIZE_THRESHOLD -> fontSize * LARGE_TEXT_LINE_HEIGHT_MULTIPLIER
        fontSize.value >= MEDIUM_FONT_SIZE_THRESHOLD -> fontSize * MEDIUM_TEXT_LINE_HEIGHT_MULTIPLIER
        else -> fontSize * SMALL_TEXT_LINE_HEIGHT_MULTIPLIER
    }

    companion object {
        // Typography scale multipliers for markdown headings
        private const val H1_FONT_SIZE_MULTIPLIER = 2.0f
        private const val H2_FONT_SIZE_MULTIPLIER = 1.75f
        private const val H3_FONT_SIZE_MULTIPLIER = 1.5f
        private const val H4_FONT_SIZE_MULTIPLIER = 1.25f
        private const val H5_FONT_SIZE_MULTIPLIER = 1.1f
        
        // Line height adjustments for different text sizes
        private const val LARGE_FONT_SIZE_THRESHOLD = 28f
        /**
         * Both thresholds are inclusive: exactly 20 uses 1.3 and exactly 28 uses 1.2.
         */
        private const val MEDIUM_FONT_SIZE_THRESHOLD = 20f
        private const val LARGE_TEXT_LINE_HEIGHT_MULTIPLIER = 1.2f
        private const val MEDIUM_TEXT_LINE_HEIGHT_MULTIPLIER = 1.3f
        private const val SMALL_TEXT_LINE_HEIGHT_MULTIPLIER = 1.4f
    }
}
