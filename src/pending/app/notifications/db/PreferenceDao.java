/*
 * Runs preference reads and writes against a database handle. Each method null-checks the key,
 * wraps it with any data in an action object, and passes that to DatabaseTransactions.execute.
 * Reads pass the flags true, false and return the result cast to the expected type. Writes pass
 * false, true. Two writes cast the result to Number and discard it, so that result must be
 * numeric.
 */
package app.notifications.db;

import androidx.room.q0_2;

import app.cloudwatch.EntityInserter;

import app.composable.AbstractCollection2;

import app.composable.DispatchLambda;

import com.amazon.aws.console.mobile.multiplatform.lib.preferences.PreferenceDaoAction;

import com.amazon.aws.console.mobile.multiplatform.lib.preferences.PreferenceUpdateAction;

import gm.DatabaseTransactions;

import java.util.List;

import work.WorkState;

public final class PreferenceDao {
   public final q0_2 database;
   public final EntityInserter entityInserter = new EntityInserter(11);

   public PreferenceDao(q0_2 database) {
      this.database = database;
   }

   public final void delete(String str) {
      // A null key throws NullPointerException before any transaction starts; every method in this
      // class performs the same check.
      str.getClass();
      PreferenceKeyAction action = new PreferenceKeyAction(str, 0);
      DatabaseTransactions.execute(this.database, false, true, action);
   }

   public final WorkState findByKey(String str) {
      str.getClass();
      AbstractCollection2 action = new AbstractCollection2(str, 22);
      // The cast assumes this action yields a WorkState; any other type throws ClassCastException.
      return (WorkState)DatabaseTransactions.execute(this.database, true, false, action);
   }

   public final ArrayUtils findItem(String str) {
      str.getClass();
      AbstractCollection2 action = new AbstractCollection2(str, 21);
      return (ArrayUtils)DatabaseTransactions.execute(this.database, true, false, action);
   }

   public final List listKeys(String prefix) {
      prefix.getClass();
      PreferenceKeyAction action = new PreferenceKeyAction(prefix, 1);
      return (List)DatabaseTransactions.execute(this.database, true, false, action);
   }

   public final void updateLong(long data, String str) {
      str.getClass();
      PreferenceUpdateAction action = new PreferenceUpdateAction(data, 1, str);
      ((Number)DatabaseTransactions.execute(this.database, false, true, action)).intValue();
   }

   public final void updateInt(int data, String str) {
      str.getClass();
      // Arguments go in the order key, data here, while insertInt passes data, key, which selects
      // a different constructor of the same action class.
      PreferenceDaoAction action = new PreferenceDaoAction(str, data, 4);
      DatabaseTransactions.execute(this.database, false, true, action);
   }

   public final void insertLong(long data, String str) {
      str.getClass();
      // Uses the same action class as updateLong and differs only in the integer passed, 2 instead
      // of 1.
      PreferenceUpdateAction action = new PreferenceUpdateAction(data, 2, str);
      DatabaseTransactions.execute(this.database, false, true, action);
   }

   public final void updateString(WorkState data, String str) {
      str.getClass();
      // The WorkState is passed through as data; findByKey returns the same type for a key.
      DispatchLambda action = new DispatchLambda(10, data, str);
      ((Number)DatabaseTransactions.execute(this.database, false, true, action)).intValue();
   }

   public final void insertInt(int data, String str) {
      str.getClass();
      PreferenceDaoAction action = new PreferenceDaoAction(data, str, 5);
      DatabaseTransactions.execute(this.database, false, true, action);
   }
}
