/*
 * Holds a Room database together with its own EntityInserter created with argument 9.
 */
package app.notifications.db;

import androidx.room.RoomDatabase;

import app.cloudwatch.EntityInserter;

public final class GroupQueries {
   public final RoomDatabase database;
   public final EntityInserter entityInserter = new EntityInserter(9);

   public GroupQueries(RoomDatabase database) {
      this.database = database;
   }
}
