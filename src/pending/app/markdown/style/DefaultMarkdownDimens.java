/*
 * Immutable value of six dp measurements for markdown layout: divider and block quote thickness,
 * code background and table corner sizes, and table cell width and padding. equals, hashCode and
 * toString also include a fixed NaN in the slot labelled tableMaxWidth, which is not a stored
 * field.
 */
package app.markdown.style;

import app.closures.HashUtils;
import app.util2.MiscUtils;
import strings.StringBuilderFactory;
import units.DpValue;

public final class DefaultMarkdownDimens {
  public final float blockQuoteThickness;
  public final float codeBackgroundCornerSize;
  public final float dividerThickness;
  public final float tableCellPadding;
  public final float tableCellWidth;
  public final float tableCornerSize;

  /**
   * The parameters are unnamed. In order they are dividerThickness, codeBackgroundCornerSize,
   * blockQuoteThickness, tableCellWidth, tableCellPadding, tableCornerSize.
   */
  public DefaultMarkdownDimens(float f, float f2, float f3, float f4, float f5, float f6) {
    this.dividerThickness = f;
    this.codeBackgroundCornerSize = f2;
    this.blockQuoteThickness = f3;
    this.tableCellWidth = f4;
    this.tableCellPadding = f5;
    this.tableCornerSize = f6;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DefaultMarkdownDimens)) {
      return false;
    }
    DefaultMarkdownDimens defaultMarkdownDimens = (DefaultMarkdownDimens) obj;
    // The three non-table measurements are compared first, and any DpValue.isEqual mismatch
    // returns false.
    if (!DpValue.isEqual(this.dividerThickness, defaultMarkdownDimens.dividerThickness) || !DpValue.isEqual(this.codeBackgroundCornerSize, defaultMarkdownDimens.codeBackgroundCornerSize) || !DpValue.isEqual(this.blockQuoteThickness, defaultMarkdownDimens.blockQuoteThickness)) {
      return false;
    }
    // The NaN comparison uses no instance data, so its result is the same for every pair; only the
    // three table fields vary between instances.
    if (DpValue.isEqual(Float.NaN, Float.NaN) && DpValue.isEqual(this.tableCellWidth, defaultMarkdownDimens.tableCellWidth) && DpValue.isEqual(this.tableCellPadding, defaultMarkdownDimens.tableCellPadding)) {
      return DpValue.isEqual(this.tableCornerSize, defaultMarkdownDimens.tableCornerSize);
    }
    return false;
  }

  public final int hashCode() {
    // Folds dividerThickness, codeBackgroundCornerSize, blockQuoteThickness, the fixed NaN,
    // tableCellWidth and tableCellPadding in that order, then adds tableCornerSize. The NaN step
    // uses no instance data.
    return Float.hashCode(this.tableCornerSize) + HashUtils.hashCombine(HashUtils.hashCombine(HashUtils.hashCombine(HashUtils.hashCombine(HashUtils.hashCombine(Float.hashCode(this.dividerThickness) * 31, this.codeBackgroundCornerSize, 31), this.blockQuoteThickness, 31), Float.NaN, 31), this.tableCellWidth, 31), this.tableCellPadding, 31);
  }

  public final String toString() {
    String proxy = DpValue.format(this.dividerThickness);
    String proxy2 = DpValue.format(this.codeBackgroundCornerSize);
    String proxy3 = DpValue.format(this.blockQuoteThickness);
    // tableMaxWidth is printed from the fixed NaN, so every instance shows the same text in that
    // position.
    String proxy4 = DpValue.format(Float.NaN);
    String proxy5 = DpValue.format(this.tableCellWidth);
    String proxy6 = DpValue.format(this.tableCellPadding);
    String proxy7 = DpValue.format(this.tableCornerSize);

    StringBuilder sb = StringBuilderFactory.newBuilder("DefaultMarkdownDimens(dividerThickness=", proxy, ", codeBackgroundCornerSize=", proxy2, ", blockQuoteThickness=");
    MiscUtils.appendFour(sb, proxy3, ", tableMaxWidth=", proxy4, ", tableCellWidth=");
    MiscUtils.appendFour(sb, proxy5, ", tableCellPadding=", proxy6, ", tableCornerSize=");
    return MiscUtils.appendTwo(sb, proxy7, ")");
  }
}
