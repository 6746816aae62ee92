/*
 * Loads a List for a key by running a read action (flags true, false) through
 * DatabaseTransactions. A null key throws NullPointerException before the transaction.
 */
package app.notifications.db;

import androidx.room.q0_2;

import app.cloudwatch.EntityInserter;

import app.composable.AbstractCollection2;

import gm.DatabaseTransactions;

import java.util.List;

public final class PreferenceListQueries {
   public final q0_2 database;
   public final EntityInserter entityInserter = new EntityInserter(7);

   public PreferenceListQueries(q0_2 database) {
      this.database = database;
   }

   public final List loadList(String key) {
      key.getClass();
      AbstractCollection2 action = new AbstractCollection2(key, 15);
      return (List)DatabaseTransactions.execute(this.database, true, false, action);
   }
}
