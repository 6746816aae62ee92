/*
 * Value wrapper around an EmptyStyle: two holders are equal when their wrapped styles are equal.
 */
package app.markdown.style;

public final class StyleHolder {
  public final EmptyStyle style;

  public StyleHolder(EmptyStyle emptyStyle) {
    this.style = emptyStyle;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || StyleHolder.class != obj.getClass() || !this.style.equals(((StyleHolder) obj).style)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    // This is the same fixed hash that EmptyStyle returns, so equal holders always hash alike.
    return Boolean.hashCode(false);
  }
}
