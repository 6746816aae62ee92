/*
 * Supplies the markdown color set from a single surface color. Text and dividers use that color,
 * while code, inline code and table backgrounds chain back to Transparent. Each interface getter
 * returns the Color's packed ULong bits as a Long.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.theme

import androidx.compose.ui.graphics.Color
import app.markdown.style.MarkdownColors

class ACMAMarkdownColors(
    private val surfaceColor: Color
) : MarkdownColors {
    val text: Color = surfaceColor

    val codeBackground: Color = Color.Transparent

    /**
     * Must stay below codeBackground, because property initializers run in declaration order;
     * tableBackground chains from it the same way.
     */
    val inlineCodeBackground: Color = codeBackground

    val dividerColor: Color = surfaceColor

    val tableBackground: Color = inlineCodeBackground

    // The Java interface reads each color as its packed long value.
    override fun getText_0d7_KjU(): Long = text.value.toLong()

    override fun getCodeBackground_0d7_KjU(): Long = codeBackground.value.toLong()

    override fun getInlineCodeBackground_0d7_KjU(): Long = inlineCodeBackground.value.toLong()

    override fun getDividerColor_0d7_KjU(): Long = dividerColor.value.toLong()

    override fun getTableBackground_0d7_KjU(): Long = tableBackground.value.toLong()

}
