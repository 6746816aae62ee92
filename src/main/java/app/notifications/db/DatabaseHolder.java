/*
 * Keeps a reference to a Room database in a final field.
 */
package app.notifications.db;

import androidx.room.RoomDatabase;

public final class DatabaseHolder {
   public final RoomDatabase database;

   public DatabaseHolder(RoomDatabase database) {
      this.database = database;
   }
}
