/*
 * Bundles a token's nullable element type, start and end offsets, and two indices.
 */
package app.text4

import org.intellij.markdown.IElementType

data class TokenInfo(
    val type: IElementType?,
    val tokenStart: Int,
    val tokenEnd: Int,
    val rawIndex: Int,
    val normIndex: Int
)
