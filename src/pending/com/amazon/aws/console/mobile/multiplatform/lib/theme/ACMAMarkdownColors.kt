package com.amazon.aws.console.mobile.multiplatform.lib.theme

import gq.k_2

import n3.s_2

class ACMAMarkdownColors(
    private val surfaceColor: s_2
) : k_2 {
    /**
     * Body text and dividers both use the surface color passed in.
     */
    override val text: s_2 = surfaceColor

    override val codeBackground: s_2 = s_2.g

    /**
     * Inline code and tables share the code background, so changing codeBackground changes all
     * three.
     */
    override val inlineCodeBackground: s_2 = codeBackground

    override val dividerColor: s_2 = surfaceColor

    override val tableBackground: s_2 = inlineCodeBackground

}
