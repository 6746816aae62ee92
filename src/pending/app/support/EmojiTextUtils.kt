/*
 * Holds two helpers: a reflective read of a platform set, and a matcher for bracketed text
 * followed by a parenthesised part. The matcher takes the bracketed text from
 * FontTableReader.matchBackward. It then walks the tokens for an optional destination and an
 * optional title, skipping at most one LINE_END token after the opening parenthesis and after each
 * part. It succeeds only when a CLOSE_PAREN token ends the parenthesised part. In that case it
 * returns all collected annotations plus one INLINE_LINK span over the whole link.
 */
package app.support

import androidx.room.AlertDialogBuilder
import dt.ScopeFlowHolder
import app.util.CharClasses
import gw.ClickableAnnotation
import gw.ParseResult
import rv.TokenTypes

@Suppress("UNCHECKED_CAST")
object EmojiTextUtils {
    /** The platform's emoji consistency set, or an empty set if it is missing or holds anything but int arrays. */
    @JvmStatic
    val emojiConsistencySet: Set<Any?>
        get() = runCatching {
            // Any exception from the lookup or the call is caught by runCatching and turned into
            // the empty set.
            val cls = Class.forName("android.text.EmojiConsistency")
            val method = cls.getMethod("getEmojiConsistencySet")
            (method.invoke(null) as? Set<Any?>)?.let { set ->
                if (set.all { it is IntArray }) set else emptySet()
            }
        }.getOrNull() ?: emptySet()

    /**
     * Matches bracketed text followed by a parenthesized part that holds an optional
     * destination and an optional title.
     * @return The [ParseResult] that was matched, or null if none was matched.
     */
    @JvmStatic
    fun AlertDialogBuilder.matchEmojiSequence(): ParseResult? {
        // closedClass is the OPEN_PAREN type and openClass the CLOSE_PAREN type; every check below
        // uses these values.
        val closedClass = TokenTypes.OPEN_PAREN
        val openClass = TokenTypes.CLOSE_PAREN
        val normalClass = TokenTypes.LINE_END
        val startPosition = index
        val linkText = with(FontTableReader) { matchBackward() } ?: return null
        // The text must be followed directly by an opening parenthesis. The two advance calls then
        // step past the closing bracket and that parenthesis.
        if (linkText.position.rawLookahead() != closedClass) return null
        var b = linkText.position.advance().advance()
        if (b.tokenType() == normalClass) b = b.advance()
        val device = emptyList<Nothing>()

        // Destination: either wrapped in angle brackets, or a run without spaces
        // and with balanced parentheses
        var destination: ParseResult? = null
        // A CLOSE_PAREN here means the destination is empty. For example, the tokens [t]() reach
        // the final check with only the link text nodes.
        if (b.tokenType() != normalClass && b.tokenType() != openClass) {
            val destinationStart = b.index
            val isUnmatchedEnd = b.tokenType() == TokenTypes.OPEN_ANGLE
            var c = if (isUnmatchedEnd) b.advance() else b
            var skipFound = false
            while (c.tokenType() != null && (!isUnmatchedEnd || c.tokenType() != TokenTypes.CLOSE_ANGLE)) {
                // Outside angle brackets only one level of parentheses is allowed. The run stops
                // on the last token before a space, control character, NUL, end of input or an
                // unpaired closing parenthesis. Example: the tokens u ( v ) ) stop on the first ),
                // giving the destination u(v). The tokens u ( v ( w ) ) stop at the second ( with
                // skipFound set and are rejected.
                if (!isUnmatchedEnd) {
                    if (c.tokenType() == closedClass) {
                        if (skipFound) break
                        skipFound = true
                    }
                    val connective = c.rawLookahead()
                    val charAfter = c.charLookup(1)
                    val breakIterate = charAfter == '\u0000' || Character.isSpaceChar(charAfter) ||
                        CharClasses.isControlChar(charAfter) || connective == null
                    if (breakIterate) break
                    if (connective == openClass) {
                        if (!skipFound) break
                        skipFound = false
                    }
                }
                c = c.advance()
            }
            // If there is no destination, b stays where one would have started, and the title
            // check runs from there.
            if (c.tokenType() != null && !skipFound) {
                destination = ParseResult(
                    c, listOf(
                        ClickableAnnotation(
                            ScopeFlowHolder(destinationStart, c.index + 1, 1),
                            TokenTypes.LINK_DESTINATION
                        )
                    ), device
                )
            }
        }
        if (destination != null) {
            b = destination.position.advance()
            if (b.tokenType() == normalClass) b = b.advance()
        }

        // Title: delimited by matching quotes or by parentheses
        var title: ParseResult? = null
        if (b.tokenType() != normalClass) {
            val titleStart = b.index
            // A title opened by ( must be closed by ), while a quote must be closed by the same
            // kind of quote. Any other token means no title.
            val tag = when (b.tokenType()) {
                TokenTypes.DOUBLE_QUOTE, TokenTypes.SINGLE_QUOTE -> b.tokenType()
                closedClass -> openClass
                else -> null
            }
            if (tag != null) {
                var c = b.advance()
                while (c.tokenType() != null && c.tokenType() != tag) {
                    c = c.advance()
                }
                if (c.tokenType() != null) title = ParseResult(
                    c, listOf(
                        ClickableAnnotation(
                            ScopeFlowHolder(titleStart, c.index + 1, 1),
                            TokenTypes.LINK_TITLE
                        )
                    ), device
                )
            }
        }
        if (title != null) {
            b = title.position.advance()
            if (b.tokenType() == normalClass) b = b.advance()
        }
        if (b.tokenType() == openClass) {
            val nodes = linkText.nodes + (destination?.nodes ?: device) + (title?.nodes ?: device) +
                ClickableAnnotation(ScopeFlowHolder(startPosition, b.index + 1, 1), TokenTypes.INLINE_LINK)
            return ParseResult(b, nodes, linkText.ranges)
        }
        return null
    }
}
