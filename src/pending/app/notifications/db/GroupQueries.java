package app.notifications.db;

import androidx.room.q0_2;

import app.cloudwatch.EntityInserter;

public final class GroupQueries {
   public final q0_2 database;
   public final EntityInserter entityInserter = new EntityInserter(9);

   public GroupQueries(q0_2 database) {
      this.database = database;
   }
}
