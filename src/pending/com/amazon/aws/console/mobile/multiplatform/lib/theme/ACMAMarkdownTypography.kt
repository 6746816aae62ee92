package com.amazon.aws.console.mobile.multiplatform.lib.theme

import gq.o_2

import n3.s_2

import schema.i0_2
import schema.o0_2
import schema.r0_2

import keyed.collection.a0_2

class ACMAMarkdownTypography(
    override val text: r0_2,
    linkColor: s_2
) : o_2 {

    /**
     * Headings scale from the base size; with 16 base, h1 is 32 and its line height is 32 × 1.2 =
     * 38.4.
     */
    override val h1: r0_2 = text.a(
        fontSize = text.a.b * H1_FONT_SIZE_MULTIPLIER,
        fontWeight = a0_2.T,
        lineHeight = calculateLineHeight(text.a.b * H1_FONT_SIZE_MULTIPLIER)
    )

    override val h2: r0_2 = text.a(
        fontSize = text.a.b * H2_FONT_SIZE_MULTIPLIER,
        fontWeight = a0_2.N,
        lineHeight = calculateLineHeight(text.a.b * H2_FONT_SIZE_MULTIPLIER)
    )

    override val h3: r0_2 = text.a(
        fontSize = text.a.b * H3_FONT_SIZE_MULTIPLIER,
        fontWeight = a0_2.N,
        lineHeight = calculateLineHeight(text.a.b * H3_FONT_SIZE_MULTIPLIER)
    )

    override val h4: r0_2 = text.a(
        fontSize = text.a.b * H4_FONT_SIZE_MULTIPLIER,
        fontWeight = a0_2.N,
        lineHeight = calculateLineHeight(text.a.b * H4_FONT_SIZE_MULTIPLIER)
    )

    override val h5: r0_2 = text.a(
        fontSize = text.a.b * H5_FONT_SIZE_MULTIPLIER,
        fontWeight = a0_2.I,
        lineHeight = calculateLineHeight(text.a.b * H5_FONT_SIZE_MULTIPLIER)
    )

    /**
     * h6 keeps the base font size and changes only weight and line height.
     */
    override val h6: r0_2 = text.a(
        fontWeight = a0_2.I,
        lineHeight = calculateLineHeight(text.a.b)
    )

    override val code: r0_2 = text
    override val inlineCode: r0_2 = text
    override val quote: r0_2 = text
    override val paragraph: r0_2 = text

    override val ordered: r0_2 = text

    override val bullet: r0_2 = text

    val list: r0_2 = text

    /**
     * Copies the base span style but with linkColor and an underline; the fifth field is always
     * set to null.
     */
    private val linkSpanStyle: i0_2 = text.a.run {
        i0_2(
            linkColor,
            b,
            c,
            d,
            null,
            f,
            textDecoration = b5.l.c,
        )
    }

    /**
     * The same style is used for all four link states, so links look alike whatever their state.
     */
    override val textLink: o0_2 = o0_2(
        linkSpanStyle,
        linkSpanStyle,
        linkSpanStyle,
        linkSpanStyle
    )

    override val table: r0_2 = text

    /**
     * Thresholds are checked from largest down: 28 or more uses 1.2, 20 up to 28 uses 1.3, below
     * 20 uses 1.4; e.g. 24 becomes 31.2.
     */
    private fun calculateLineHeight(fontSize: c5.o_2): c5.o_2 = when {
        c5.o_2.c(fontSize) >= LARGE_FONT_SIZE_THRESHOLD -> fontSize * LARGE_TEXT_LINE_HEIGHT_MULTIPLIER
        c5.o_2.c(fontSize) >= MEDIUM_FONT_SIZE_THRESHOLD -> fontSize * MEDIUM_TEXT_LINE_HEIGHT_MULTIPLIER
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
        private const val MEDIUM_FONT_SIZE_THRESHOLD = 20f
        private const val LARGE_TEXT_LINE_HEIGHT_MULTIPLIER = 1.2f
        private const val MEDIUM_TEXT_LINE_HEIGHT_MULTIPLIER = 1.3f
        private const val SMALL_TEXT_LINE_HEIGHT_MULTIPLIER = 1.4f
    }
}
