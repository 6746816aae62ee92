/*
 * Declares six shared markdown element types for strikethrough, table separators, autolinks,
 * checkboxes, cells and dollar signs, each created once when the class loads.
 */
package app.markdown;

import org.intellij.markdown.IElementType;
import org.intellij.markdown.MarkdownElementType;

public abstract class GfmElementTypes
{
    public static final IElementType gfmStrikethrough;
    public static final IElementType gfmTableSeparator;
    public static final IElementType gfmAutolink;
    public static final IElementType gfmCheckBox;
    public static final IElementType gfmCell;
    public static final IElementType gfmDollar;
    
    static {
        // The second argument, true, marks each type as a token in the markdown library; only the
        // strikethrough type is named by its symbol rather than a word.
        gfmStrikethrough = new MarkdownElementType("~", true);
        gfmTableSeparator = new MarkdownElementType("TABLE_SEPARATOR", true);
        gfmAutolink = new MarkdownElementType("GFM_AUTOLINK", true);
        gfmCheckBox = new MarkdownElementType("CHECK_BOX", true);
        gfmCell = new MarkdownElementType("CELL", true);
        gfmDollar = new MarkdownElementType("DOLLAR", true);
    }
}
