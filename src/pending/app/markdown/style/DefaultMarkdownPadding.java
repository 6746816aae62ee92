/*
 * Immutable value describing markdown spacing: five dp paddings for blocks and lists, shapes for
 * code blocks and block quotes, and a border stroke for the quote bar. The shape and stroke
 * members take part in equals, hashCode and toString through their own methods, so those classes
 * must keep their equals and hashCode consistent.
 */
package app.markdown.style;

import app.closures.HashUtils;
import app.util2.MiscUtils;
import layout.BorderStroke;
import layout.ButtonShape;
import strings.StringBuilderFactory;
import units.DpValue;

public final class DefaultMarkdownPadding {
  public final float block;
  public final ButtonShape blockQuote;
  public final BorderStroke blockQuoteBar;
  public final ButtonShape blockQuoteText;
  public final ButtonShape codeBlock;
  public final float list;
  public final float listIndent;
  public final float listItemBottom;
  public final float listItemTop;

  /**
   * The positional order is block, list, listItemTop, listItemBottom, listIndent, then codeBlock,
   * blockQuote, blockQuoteText, blockQuoteBar. No argument is checked for null.
   */
  public DefaultMarkdownPadding(float block, float list, float listItemTop, float listItemBottom, float listIndent, ButtonShape codeBlock, ButtonShape blockQuote, ButtonShape blockQuoteText, BorderStroke blockQuoteBar) {
    this.block = block;
    this.list = list;
    this.listItemTop = listItemTop;
    this.listItemBottom = listItemBottom;
    this.listIndent = listIndent;
    this.codeBlock = codeBlock;
    this.blockQuote = blockQuote;
    this.blockQuoteText = blockQuoteText;
    this.blockQuoteBar = blockQuoteBar;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DefaultMarkdownPadding)) {
      return false;
    }
    DefaultMarkdownPadding defaultMarkdownPadding = (DefaultMarkdownPadding) obj;
    // The floats are compared first with DpValue.isEqual, then the four objects with equals. A
    // null object member in this instance throws NullPointerException once the comparison reaches
    // it.
    return DpValue.isEqual(this.block, defaultMarkdownPadding.block) && DpValue.isEqual(this.list, defaultMarkdownPadding.list) && DpValue.isEqual(this.listItemTop, defaultMarkdownPadding.listItemTop) && DpValue.isEqual(this.listItemBottom, defaultMarkdownPadding.listItemBottom) && DpValue.isEqual(this.listIndent, defaultMarkdownPadding.listIndent) && this.codeBlock.equals(defaultMarkdownPadding.codeBlock) && this.blockQuote.equals(defaultMarkdownPadding.blockQuote) && this.blockQuoteText.equals(defaultMarkdownPadding.blockQuoteText) && this.blockQuoteBar.equals(defaultMarkdownPadding.blockQuoteBar);
  }

  public final int hashCode() {
    // With C as the combined hash of the five floats, the result is ((((C + codeBlock)·31 +
    // blockQuote)·31 + blockQuoteText)·31) + blockQuoteBar, using each member's hash.
    return this.blockQuoteBar.hashCode() + ((this.blockQuoteText.hashCode() + ((this.blockQuote.hashCode() + ((this.codeBlock.hashCode() + HashUtils.hashCombine(HashUtils.hashCombine(HashUtils.hashCombine(HashUtils.hashCombine(Float.hashCode(this.block) * 31, this.list, 31), this.listItemTop, 31), this.listItemBottom, 31), this.listIndent, 31)) * 31)) * 31)) * 31);
  }

  public final String toString() {
    String proxyFloat = DpValue.format(this.block);
    String proxyFloat2 = DpValue.format(this.list);
    String proxyFloat3 = DpValue.format(this.listItemTop);
    String proxyFloat4 = DpValue.format(this.listItemBottom);
    String proxyFloat5 = DpValue.format(this.listIndent);
    StringBuilder sb = StringBuilderFactory.newBuilder("DefaultMarkdownPadding(block=", proxyFloat, ", list=", proxyFloat2, ", listItemTop=");
    MiscUtils.appendFour(sb, proxyFloat3, ", listItemBottom=", proxyFloat4, ", listIndent=");
    // The object members go through StringBuilder.append(Object), which writes their toString, or
    // "null" for a null member.
    sb.append(proxyFloat5);
    sb.append(", codeBlock=");
    sb.append(this.codeBlock);
    sb.append(", blockQuote=");
    sb.append(this.blockQuote);
    sb.append(", blockQuoteText=");
    sb.append(this.blockQuoteText);
    sb.append(", blockQuoteBar=");
    sb.append(this.blockQuoteBar);
    sb.append(")");
    return sb.toString();
  }
}
