/*
 * String pair where only value is null-checked, so key may be null.
 */
package app.notifications.db;

public final class KeyValue {
   public final String key;
   public final String value;

   public KeyValue(String key, String value) {
      value.getClass();
      this.key = key;
      this.value = value;
   }
}
