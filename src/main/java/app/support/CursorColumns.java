/*
 * Looks up result columns of a SqlStatement by name. findColumnIndex scans the columns in order
 * for an exact, case-sensitive match, then scans again for the name wrapped in backticks, and
 * returns -1 if neither is found. getColumnIndexOrThrow builds on it: on a miss it passes
 * MiscUtils.failWithMessage a message that lists every column name.
 */
package app.support;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import app.util2.MiscUtils;
import sqlite.SqlStatement;


public abstract class CursorColumns {
   /**
    * The first match wins, so duplicate names resolve to the lowest index. A null statement fails
    * at the getClass call with NullPointerException.
    */
   public static final int findColumnIndex(SqlStatement statement, String name) {
      statement.getClass();
      int columnCount = statement.getColumnCount();
      int quotedIndex = 0;
      int index = 0;
      while (true) {
         if (index >= columnCount) {
            index = -1;
            break;
         }

         if (name.equals(statement.getColumnName(index))) {
            break;
         }

         index++;
      }

      if (index >= 0) {
         return index;
      }

      // Fall back to the column name wrapped in backticks
      String quotedName = "`" + name + '`';
      int quotedColumnCount = statement.getColumnCount();
      while (true) {
         if (quotedIndex >= quotedColumnCount) {
            quotedIndex = -1;
            break;
         }

         // Example: for name id and columns [`id`, name], the exact scan finds nothing and this
         // scan returns 0.
         if (quotedName.equals(statement.getColumnName(quotedIndex))) {
            break;
         }

         quotedIndex++;
      }

      if (quotedIndex >= 0) {
         return quotedIndex;
      }

      return -1;
   }

   public static final int getColumnIndexOrThrow(SqlStatement statement, String name) {
      statement.getClass();
      int index = findColumnIndex(statement, name);
      if (index >= 0) {
         return index;
      }

      int columnCount = statement.getColumnCount();
      ArrayList columnNames = new ArrayList<>(columnCount);
      for (int i = 0; i < columnCount; i++) {
         columnNames.add(statement.getColumnName(i));
      }

      // The names are joined with commas, and the -1 limit keeps every name in the message.
      MiscUtils.failWithMessage("Column '", name, "' does not exist. Available columns: [", CollectionsKt.joinToString(columnNames, ", ", "", "", -1, "...", null),
            93);
      return 0;
   }
}
