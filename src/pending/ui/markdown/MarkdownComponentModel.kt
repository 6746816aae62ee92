/*
 * Bundles raw markdown text with its parsed node, typography and extra data as one value with
 * generated equality.
 */
package ui.markdown

import extras.MarkdownExtra
import syntax.MarkdownNode
import theme.MarkdownTypography

data class MarkdownComponentModel (
    val content: String,

    val node: MarkdownNode,

    val typography: MarkdownTypography,

    val extra: MarkdownExtra
)
