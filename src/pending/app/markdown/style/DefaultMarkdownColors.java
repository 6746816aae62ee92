/*
 * Immutable value holding five packed color longs for markdown rendering, served through the
 * MarkdownColors getters. equals compares each color with Color2.isEqual. hashCode folds all five
 * colors with multiplier 31. toString formats each color with Color2.format.
 */
package app.markdown.style;

import app.closures.HashUtils;
import app.util2.MiscUtils;
import colors.Color2;
import strings.StringBuilderFactory;

public final class DefaultMarkdownColors implements MarkdownColors {
  public final long codeBackground;
  public final long dividerColor;
  public final long inlineCodeBackground;
  public final long tableBackground;
  public final long text;

  /**
   * Arguments go in the order text, codeBackground, inlineCodeBackground, dividerColor,
   * tableBackground. This differs from the field declaration order, so positional callers must
   * follow this list.
   */
  public DefaultMarkdownColors(long text, long codeBackground, long inlineCodeBackground, long dividerColor, long tableBackground) {
    this.text = text;
    this.codeBackground = codeBackground;
    this.inlineCodeBackground = inlineCodeBackground;
    this.dividerColor = dividerColor;
    this.tableBackground = tableBackground;
  }

  @Override // app.markdown.style.MarkdownColors
  public long getCodeBackground_0d7_KjU() {
    return this.codeBackground;
  }

  @Override // app.markdown.style.MarkdownColors
  public long getDividerColor_0d7_KjU() {
    return this.dividerColor;
  }

  @Override // app.markdown.style.MarkdownColors
  public long getInlineCodeBackground_0d7_KjU() {
    return this.inlineCodeBackground;
  }

  @Override // app.markdown.style.MarkdownColors
  public long getTableBackground_0d7_KjU() {
    return this.tableBackground;
  }

  @Override // app.markdown.style.MarkdownColors
  public long getText_0d7_KjU() {
    return this.text;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Because the class is final, instanceof matches only DefaultMarkdownColors. The colors are
    // then checked from text to tableBackground, and the first mismatch ends the comparison.
    if (!(obj instanceof DefaultMarkdownColors)) {
      return false;
    }
    DefaultMarkdownColors defaultMarkdownColors = (DefaultMarkdownColors) obj;
    if (!Color2.isEqual(this.text, defaultMarkdownColors.text)) {
      return false;
    }
    if (!Color2.isEqual(this.codeBackground, defaultMarkdownColors.codeBackground)) {
      return false;
    }
    if (!Color2.isEqual(this.inlineCodeBackground, defaultMarkdownColors.inlineCodeBackground)) {
      return false;
    }
    if (!Color2.isEqual(this.dividerColor, defaultMarkdownColors.dividerColor)) {
      return false;
    }
    return Color2.isEqual(this.tableBackground, defaultMarkdownColors.tableBackground);
  }

  public final int hashCode() {
    // The hash starts from text's hash times 31, combines codeBackground, inlineCodeBackground and
    // dividerColor in that order using 31, and adds tableBackground's hash last. Reordering these
    // steps changes hash values but not equality.
    return Long.hashCode(this.tableBackground) + HashUtils.hashCombine(HashUtils.hashCombine(HashUtils.hashCombine(Long.hashCode(this.text) * 31, 31, this.codeBackground), 31, this.inlineCodeBackground), 31, this.dividerColor);
  }

  public final String toString() {
    String proxyColor = Color2.format(this.text);
    String proxyColor2 = Color2.format(this.codeBackground);
    String proxyColor3 = Color2.format(this.inlineCodeBackground);
    String proxyColor4 = Color2.format(this.dividerColor);
    String proxyColor5 = Color2.format(this.tableBackground);
    // Builds text of the form DefaultMarkdownColors(text=…, codeBackground=…,
    // inlineCodeBackground=…, dividerColor=…, tableBackground=…) by passing labels and formatted
    // values to the helpers in sequence.
    StringBuilder sb = StringBuilderFactory.newBuilder("DefaultMarkdownColors(text=", proxyColor, ", codeBackground=", proxyColor2, ", inlineCodeBackground=");
    MiscUtils.appendFour(sb, proxyColor3, ", dividerColor=", proxyColor4, ", tableBackground=");
    return MiscUtils.appendTwo(sb, proxyColor5, ")");
  }
}
