/*
 * Declares six shared markdown element types for strikethrough, tables with their header and rows,
 * and inline and block math, each built with the token flag set to false so the library treats
 * them as composite node types.
 */
package app.markdown;

import org.intellij.markdown.IElementType;
import org.intellij.markdown.MarkdownElementType;

public abstract class GfmTokenTypes {
    public static final IElementType strikethroughType = new MarkdownElementType("STRIKETHROUGH", false);
    public static final IElementType tableType = new MarkdownElementType("TABLE", false);
    public static final IElementType headerType = new MarkdownElementType("HEADER", false);
    public static final IElementType rowType = new MarkdownElementType("ROW", false);
    public static final IElementType inlineMathType = new MarkdownElementType("INLINE_MATH", false);
    public static final IElementType blockMathType = new MarkdownElementType("BLOCK_MATH", false);
}
