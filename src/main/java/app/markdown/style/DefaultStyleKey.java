/*
 * Stateless key type: any two instances of exactly this class are equal, and every instance hashes
 * to 0, so equals and hashCode stay consistent.
 */
package app.markdown.style;

import kotlin.collections.MapsKt;

public final class DefaultStyleKey {
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return obj != null && DefaultStyleKey.class == obj.getClass() && MapsKt.emptyMap().equals(MapsKt.emptyMap());
  }

  public final int hashCode() {
    return 0;
  }
}
