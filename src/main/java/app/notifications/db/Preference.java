/*
 * Value object pairing a string key with a Long value; equality, hash and text form all use both
 * fields.
 */
package app.notifications.db;

public final class Preference {
   public final String key;
   public final Long value;

   public Preference(String key, Long value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Preference) {
            Preference other2 = (Preference)other;
            // Both key and value must match by equals; a null value on this side throws
            // NullPointerException.
            if (this.key.equals(other2.key) && this.value.equals(other2.value)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Example: key "a" (hash 97) and value 5L (hash 5) give 97 * 31 + 5 = 3012.
      return this.value.hashCode() + this.key.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "Preference(key=" + this.key + ", value=" + this.value + ")";
   }
}
