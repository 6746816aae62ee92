/*
 * Holds a Room database together with its own EntityInserter created with argument 12.
 */
package app.notifications.db;

import androidx.room.RoomDatabase;

import app.cloudwatch.EntityInserter;

public final class SettingQueries {
   public final RoomDatabase database;
   public final EntityInserter entityInserter = new EntityInserter(12);

   public SettingQueries(RoomDatabase database) {
      this.database = database;
   }
}
