/*
 * Holds a Room database together with its own EntityInserter created with argument 10.
 */
package app.notifications.db;

import androidx.room.RoomDatabase;

import app.cloudwatch.EntityInserter;

public final class CounterQueries {
   public final RoomDatabase database;
   public final EntityInserter entityInserter = new EntityInserter(10);

   public CounterQueries(RoomDatabase database) {
      this.database = database;
   }
}
