/*
 * String pair where only key is null-checked, so value may be null.
 */
package app.notifications.db;

public final class NamedValue {
   public final String key;
   public final String value;

   public NamedValue(String key, String value) {
      key.getClass();
      this.key = key;
      this.value = value;
   }
}
