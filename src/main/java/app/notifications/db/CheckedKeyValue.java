/*
 * Immutable pair of strings whose constructor throws NullPointerException if key or value is null.
 */
package app.notifications.db;

public final class CheckedKeyValue {
   public final String key;
   public final String value;

   public CheckedKeyValue(String key, String value) {
      key.getClass();
      value.getClass();
      this.key = key;
      this.value = value;
   }
}
