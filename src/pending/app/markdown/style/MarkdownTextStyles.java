/*
 * Supplies one TextStyle per markdown element: six heading levels, text, paragraphs, bullets,
 * ordered items, quotes, tables, and block and inline code.
 */
package app.markdown.style;

import schema.LinkTextStyle;
import schema.TextStyle;

public interface MarkdownTextStyles {
  TextStyle getBullet();

  TextStyle getCode();

  TextStyle getH1();

  TextStyle getH2();

  TextStyle getH3();

  TextStyle getH4();

  TextStyle getH5();

  TextStyle getH6();

  TextStyle getInlineCode();

  TextStyle getOrdered();

  TextStyle getParagraph();

  TextStyle getQuote();

  TextStyle getTable();

  TextStyle getText();

  /**
   * Links are the only element that uses LinkTextStyle instead of TextStyle.
   */
  LinkTextStyle getTextLink();
}
