/*
 * Reads SQLite connection counters. Each read prepares a one-row SELECT, steps once, reads column
 * 0 and closes the statement on success or failure. lastInsertRowId consults changesCount first
 * and returns -1 when the latest statement changed no rows.
 */
package app.support;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

public abstract class SqliteUtils {
   public static final long lastInsertRowId(SqlConnection connection) {
      // changes() counts the rows touched by the most recent INSERT, UPDATE or DELETE, so zero
      // here means no row id is reported.
      if (changesCount(connection) == 0) {
         return -1L;
      } else {
         SqlStatement statement = connection.prepare("SELECT last_insert_rowid()");
         Throwable failure = null;

         long value;
         try {
            try {
               statement.step();
               value = statement.getLong(0);
            } catch (Throwable e) {
               failure = e;
               throw e;
            }
         } finally {
            // closeFinally closes the statement; when failure is set, it keeps that failure as the
            // exception that propagates.
            kotlin.jdk7.AutoCloseableKt.closeFinally(statement, failure);
         }

         return value;
      }
   }

   public static final int changesCount(SqlConnection connection) {
      connection.getClass();
      SqlStatement statement = connection.prepare("SELECT changes()");
      Throwable failure = null;

      long value;
      try {
         try {
            statement.step();
            value = statement.getLong(0);
         } catch (Throwable e) {
            failure = e;
            throw e;
         }
      } finally {
         kotlin.jdk7.AutoCloseableKt.closeFinally(statement, failure);
      }

      // The long count is narrowed to int.
      return (int)value;
   }
}
