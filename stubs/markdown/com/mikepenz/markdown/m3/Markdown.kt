// Stand-in for the Compose markdown renderer com.mikepenz:multiplatform-markdown-renderer (m3),
// which is not served here. Only Markdown(markdownState, colors, typography, modifier) as the app
// calls it: each block of the parsed text (headings, paragraphs, lists, code, quotes, rules,
// tables) becomes a Material 3 Text with an AnnotatedString; bold, italic, strikethrough and inline
// code are styled spans; links are LinkAnnotation.Url spans, opened through LocalUriHandler.
package com.mikepenz.markdown.m3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.markdown.style.MarkdownColors
import com.mikepenz.markdown.model.MarkdownTypography
import com.mikepenz.markdown.model.MarkdownState
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

@Composable
fun Markdown(
    markdownState: MarkdownState,
    colors: MarkdownColors,
    typography: MarkdownTypography,
    modifier: Modifier = Modifier,
) {
    val content = markdownState.content
    val textColor = Color(colors.getText_0d7_KjU().toULong())
    Column(modifier) {
        markdownState.node.children.forEach { block ->
            MarkdownBlock(block, content, textColor, colors, typography, 0)
        }
    }
}

@Composable
private fun MarkdownBlock(
    node: ASTNode,
    content: String,
    textColor: Color,
    colors: MarkdownColors,
    typography: MarkdownTypography,
    depth: Int,
) {
    val type = node.type
    when (type) {
        MarkdownElementTypes.PARAGRAPH ->
            BlockText(inline(node, content, typography, colors), typography.paragraph, textColor)
        MarkdownElementTypes.ATX_1, MarkdownElementTypes.SETEXT_1,
        MarkdownElementTypes.ATX_2, MarkdownElementTypes.SETEXT_2,
        MarkdownElementTypes.ATX_3, MarkdownElementTypes.ATX_4,
        MarkdownElementTypes.ATX_5, MarkdownElementTypes.ATX_6 -> {
            val style = when (type) {
                MarkdownElementTypes.ATX_1, MarkdownElementTypes.SETEXT_1 -> typography.h1
                MarkdownElementTypes.ATX_2, MarkdownElementTypes.SETEXT_2 -> typography.h2
                MarkdownElementTypes.ATX_3 -> typography.h3
                MarkdownElementTypes.ATX_4 -> typography.h4
                MarkdownElementTypes.ATX_5 -> typography.h5
                else -> typography.h6
            }
            val text = node.children.firstOrNull {
                it.type == MarkdownTokenTypes.ATX_CONTENT || it.type == MarkdownTokenTypes.SETEXT_CONTENT
            }
            BlockText(if (text == null) AnnotatedString("") else inline(text, content, typography, colors).let { it.subSequence(it.length - it.text.trimStart().length, it.length) }, style, textColor)
        }
        MarkdownElementTypes.UNORDERED_LIST, MarkdownElementTypes.ORDERED_LIST -> {
            val ordered = type == MarkdownElementTypes.ORDERED_LIST
            var number = 0
            node.children.filter { it.type == MarkdownElementTypes.LIST_ITEM }.forEach { item ->
                number++
                val marker = item.children.firstOrNull {
                    it.type == MarkdownTokenTypes.LIST_NUMBER || it.type == MarkdownTokenTypes.LIST_BULLET
                }
                val prefix = if (ordered) {
                    marker?.getTextInNode(content)?.toString()?.trim() ?: "$number."
                } else {
                    "•"
                }
                Column(Modifier.padding(start = (8 * depth).dp)) {
                    item.children.filter { it !== marker }.forEachIndexed { index, child ->
                        if (index == 0 && child.type == MarkdownElementTypes.PARAGRAPH) {
                            val line = buildAnnotatedString {
                                append("$prefix ")
                                append(inline(child, content, typography, colors))
                            }
                            BlockText(line, if (ordered) typography.ordered else typography.bullet, textColor)
                        } else {
                            MarkdownBlock(child, content, textColor, colors, typography, depth + 1)
                        }
                    }
                }
            }
        }
        MarkdownElementTypes.CODE_FENCE, MarkdownElementTypes.CODE_BLOCK -> {
            val code = node.children
                .filter { it.type == MarkdownTokenTypes.CODE_FENCE_CONTENT || it.type == MarkdownTokenTypes.CODE_LINE || it.type == MarkdownTokenTypes.EOL }
                .joinToString("") { it.getTextInNode(content).toString() }
                .trim('\n')
            BlockText(
                AnnotatedString(code),
                typography.code.merge(TextStyle(fontFamily = FontFamily.Monospace, background = Color(colors.getCodeBackground_0d7_KjU().toULong()))),
                textColor,
            )
        }
        MarkdownElementTypes.BLOCK_QUOTE -> Column(Modifier.padding(start = 8.dp)) {
            node.children.forEach { MarkdownBlock(it, content, textColor, colors, typography, depth) }
        }
        MarkdownTokenTypes.HORIZONTAL_RULE ->
            HorizontalDivider(color = Color(colors.getDividerColor_0d7_KjU().toULong()))
        GFMElementTypes.TABLE -> node.children
            .filter { it.type == GFMElementTypes.HEADER || it.type == GFMElementTypes.ROW }
            .forEach { row ->
                val cells = row.children.filter { it.type == GFMTokenTypes.CELL }
                val line = buildAnnotatedString {
                    cells.forEachIndexed { index, cell ->
                        if (index > 0) append(" | ")
                        if (row.type == GFMElementTypes.HEADER) {
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(inline(cell, content, typography, colors)) }
                        } else {
                            append(inline(cell, content, typography, colors))
                        }
                    }
                }
                BlockText(line, typography.table, textColor)
            }
        else -> Unit
    }
}

@Composable
private fun BlockText(text: AnnotatedString, style: TextStyle, textColor: Color) {
    // The style's own color wins; without one the markdown text color is used.
    Text(
        text = text,
        style = style,
        color = if (style.color != Color.Unspecified) style.color else textColor,
        modifier = Modifier.padding(vertical = 2.dp),
    )
}

/**
 * The inline content of node (a paragraph, a heading's text, a table cell) as styled text.
 */
private fun inline(node: ASTNode, content: String, typography: MarkdownTypography, colors: MarkdownColors): AnnotatedString =
    buildAnnotatedString { appendInline(node, content, typography, colors) }

private fun AnnotatedString.Builder.appendInline(
    node: ASTNode,
    content: String,
    typography: MarkdownTypography,
    colors: MarkdownColors,
) {
    node.children.forEach { child ->
        val type: IElementType = child.type
        when (type) {
            MarkdownElementTypes.STRONG -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                appendInline(child, content, typography, colors)
            }
            MarkdownElementTypes.EMPH -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                appendInline(child, content, typography, colors)
            }
            GFMElementTypes.STRIKETHROUGH -> withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                appendInline(child, content, typography, colors)
            }
            MarkdownElementTypes.CODE_SPAN -> {
                val code = child.getTextInNode(content).toString().trim('`')
                withStyle(
                    typography.inlineCode.toSpanStyle().merge(
                        SpanStyle(fontFamily = FontFamily.Monospace, background = Color(colors.getInlineCodeBackground_0d7_KjU().toULong()))
                    )
                ) { append(code) }
            }
            MarkdownElementTypes.INLINE_LINK, MarkdownElementTypes.FULL_REFERENCE_LINK, MarkdownElementTypes.SHORT_REFERENCE_LINK -> {
                val label = child.children.firstOrNull { it.type == MarkdownElementTypes.LINK_TEXT || it.type == MarkdownElementTypes.LINK_LABEL }
                val destination = child.children.firstOrNull { it.type == MarkdownElementTypes.LINK_DESTINATION }
                    ?.getTextInNode(content)?.toString()?.trim('<', '>')
                    ?: linkDefinition(node.root(), child, content)
                linkOrStyle(destination, typography) {
                    if (label != null) {
                        label.children.filter { it.type != MarkdownTokenTypes.LBRACKET && it.type != MarkdownTokenTypes.RBRACKET }
                            .forEach { part -> appendLeaf(part, content, typography, colors) }
                    } else {
                        append(child.getTextInNode(content).toString())
                    }
                }
            }
            MarkdownElementTypes.AUTOLINK, GFMTokenTypes.GFM_AUTOLINK -> {
                val url = child.getTextInNode(content).toString().trim('<', '>')
                linkOrStyle(url, typography) { append(url) }
            }
            else -> appendLeaf(child, content, typography, colors)
        }
    }
}

private fun AnnotatedString.Builder.appendLeaf(
    node: ASTNode,
    content: String,
    typography: MarkdownTypography,
    colors: MarkdownColors,
) {
    when (node.type) {
        // Emphasis markers and the heading's leading '#' are not shown.
        MarkdownTokenTypes.EMPH, MarkdownTokenTypes.BACKTICK, MarkdownTokenTypes.ATX_HEADER,
        GFMTokenTypes.TILDE -> Unit
        MarkdownTokenTypes.EOL -> if (node.previous()?.type != MarkdownTokenTypes.HARD_LINE_BREAK) append(' ')
        MarkdownTokenTypes.HARD_LINE_BREAK -> append('\n')
        // A line's indentation is not shown.
        MarkdownTokenTypes.WHITE_SPACE -> if (node.previous()?.type != MarkdownTokenTypes.EOL) append(node.getTextInNode(content).toString())
        else -> if (node.children.isEmpty()) {
            append(node.getTextInNode(content).toString().replace(Regex("""\\(\p{Punct})"""), "$1"))
        } else {
            appendInline(node, content, typography, colors)
        }
    }
}

/**
 * Appends the link text as a link to url (opened through LocalUriHandler when tapped), in the
 * typography's link styles; without a url only the style is applied.
 */
private fun AnnotatedString.Builder.linkOrStyle(url: String?, typography: MarkdownTypography, text: AnnotatedString.Builder.() -> Unit) {
    if (url != null) {
        withLink(LinkAnnotation.Url(url, typography.textLink)) { text() }
    } else {
        withStyle(typography.textLink.style ?: SpanStyle(textDecoration = TextDecoration.Underline)) { text() }
    }
}

private fun ASTNode.root(): ASTNode = parent?.root() ?: this

private fun ASTNode.previous(): ASTNode? = parent?.children?.let { it.getOrNull(it.indexOf(this) - 1) }

/**
 * The destination of a reference link ([text][label] or [label]) from the document's link
 * definitions (labels compared case-insensitively), or null when none matches.
 */
private fun linkDefinition(root: ASTNode, link: ASTNode, content: String): String? {
    val label = (link.children.firstOrNull { it.type == MarkdownElementTypes.LINK_LABEL }
        ?: link.children.firstOrNull { it.type == MarkdownElementTypes.LINK_TEXT })
        ?.getTextInNode(content)?.toString()?.trim('[', ']')?.lowercase() ?: return null
    return root.children.filter { it.type == MarkdownElementTypes.LINK_DEFINITION }.firstOrNull { definition ->
        definition.children.firstOrNull { it.type == MarkdownElementTypes.LINK_LABEL }
            ?.getTextInNode(content)?.toString()?.trim('[', ']')?.lowercase() == label
    }?.children?.firstOrNull { it.type == MarkdownElementTypes.LINK_DESTINATION }
        ?.getTextInNode(content)?.toString()?.trim('<', '>')
}
