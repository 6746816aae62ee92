// Stand-in for the Compose markdown renderer com.mikepenz:multiplatform-markdown-renderer, which
// is not served here. It holds only what the app calls: MarkdownState and rememberMarkdownState.
// The text is parsed with org.jetbrains markdown (GitHub flavour); Markdown(...) in
// com.mikepenz.markdown.m3 draws the tree.
package com.mikepenz.markdown.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

/**
 * A markdown text and its parse tree (parsed on first use).
 */
class MarkdownState(val content: String) {
    val node: ASTNode by lazy { MarkdownParser(GFMFlavourDescriptor()).buildMarkdownTreeFromString(content) }
}

/**
 * The state for content, kept across recompositions while content stays the same.
 */
@Composable
fun rememberMarkdownState(content: String): MarkdownState = remember(content) { MarkdownState(content) }
