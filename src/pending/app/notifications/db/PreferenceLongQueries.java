/*
 * Loads a Long for a key by running a read action through DatabaseTransactions and casting the
 * result.
 */
package app.notifications.db;

import androidx.room.q0_2;

import app.cloudwatch.EntityInserter;

import app.composable.AbstractCollection2;

import gm.DatabaseTransactions;

public final class PreferenceLongQueries {
   public final q0_2 database;
   public final EntityInserter entityInserter = new EntityInserter(8);

   public PreferenceLongQueries(q0_2 database) {
      this.database = database;
   }

   public final Long loadLong(String str) {
      // Unlike loadList, the key is not null-checked here, so a null key reaches the action.
      AbstractCollection2 action = new AbstractCollection2(str, 17);
      return (Long)DatabaseTransactions.execute(this.database, true, false, action);
   }
}
