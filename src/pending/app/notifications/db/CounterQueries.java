package app.notifications.db;

import androidx.room.q0_2;

import app.cloudwatch.EntityInserter;

public final class CounterQueries {
   public final q0_2 database;
   public final EntityInserter entityInserter = new EntityInserter(10);

   public CounterQueries(q0_2 database) {
      this.database = database;
   }
}
