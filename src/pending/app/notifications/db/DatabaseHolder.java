package app.notifications.db;

import androidx.room.q0_2;

public final class DatabaseHolder {
   public final q0_2 database;

   public DatabaseHolder(q0_2 database) {
      this.database = database;
   }
}
