package app.notifications.db;

import androidx.room.q0_2;

import app.cloudwatch.EntityInserter;

public final class SettingQueries {
   public final q0_2 database;
   public final EntityInserter entityInserter = new EntityInserter(12);

   public SettingQueries(q0_2 database) {
      this.database = database;
   }
}
