package app.markdown.style;

/**
 * Supplies the five packed color values for markdown text, code, inline code, dividers and tables.
 */
public interface MarkdownColors {
  long getCodeBackground_0d7_KjU();

  long getDividerColor_0d7_KjU();

  long getInlineCodeBackground_0d7_KjU();

  long getTableBackground_0d7_KjU();

  long getText_0d7_KjU();
}
