/*
 * Insertion-ordered string map whose keys are lowercased on the way in, so entries that differ
 * only in letter case share one key.
 */
package app.markdown.style;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class LowercaseMap {
  public final LinkedHashMap map;

  public LowercaseMap() {
    map = new LinkedHashMap();
  }

  public final void putLowercase(String key, String value) {
    key.getClass();
    // Locale.ROOT keeps the folding the same under every device locale; a later key that differs
    // only in case overwrites the value but keeps the first entry's position.
    String lowerCase = key.toLowerCase(Locale.ROOT);
    lowerCase.getClass();
    map.put(lowerCase, value);
  }
}
