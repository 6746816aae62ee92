/*
 * Stateless key: all instances of exactly this class are equal and share hash 0.
 */
package app.markdown.style;

public final class EmptyMarkdownKey {
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return obj != null && EmptyMarkdownKey.class == obj.getClass();
  }

  public final int hashCode() {
    return 0;
  }
}
