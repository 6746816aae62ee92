/*
 * Stateless marker whose instances are all equal and share one fixed hash from
 * Boolean.hashCode(false).
 */
package app.markdown.style;

public final class EmptyStyle {
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return obj != null && EmptyStyle.class == obj.getClass();
  }

  public final int hashCode() {
    return Boolean.hashCode(false);
  }
}
