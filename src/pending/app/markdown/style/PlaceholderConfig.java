/*
 * Value type wrapping a packed size; two configs are equal when Size.isEqual holds for their
 * sizes.
 */
package app.markdown.style;

import geometry.Size;
import strings.StringBuilderFactory;

public final class PlaceholderConfig {
  public final long size;

  public PlaceholderConfig(long size) {
    this.size = size;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o instanceof PlaceholderConfig) {
      PlaceholderConfig placeholderConfig = (PlaceholderConfig) o;
      if (Size.isEqual(this.size, placeholderConfig.size)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Adds the constant 3 to 31 times the size's hash, so a size of 0 hashes to 3.
    return Integer.hashCode(3) + (Long.hashCode(this.size) * 31);
  }

  public final String toString() {
    String formatSize = Size.format(this.size);
    // verticalAlign is always reported as Bottom because it is not a stored field.
    return StringBuilderFactory.concat("PlaceholderConfig(size=", formatSize, ", verticalAlign=", "Bottom", ")");
  }
}
