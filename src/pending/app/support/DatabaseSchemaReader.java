package app.support;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.coordinatorlayout.widget.OrderComparator;
import builders.MutableListBuilder;
import collections.CollectionUtils;
import collections.ListHelpers;
import schema.ForeignKeyColumn;
import schema.IndexInfo;
import sqlite.SqlConnection;
import sqlite.SqlStatement;

public abstract class DatabaseSchemaReader {
   public static final List readForeignKeys(SqlStatement statement) {
      int idIndex = CursorColumns.findColumnIndex(statement, "id");
      int seqIndex = CursorColumns.findColumnIndex(statement, "seq");
      int fromIndex = CursorColumns.findColumnIndex(statement, "from");
      int toIndex = CursorColumns.findColumnIndex(statement, "to");
      MutableListBuilder builder = ListHelpers.createListBuilder();

      while(statement.step()) {
         int id = (int)statement.getLong(idIndex);
         int seq = (int)statement.getLong(seqIndex);
         String from = statement.getString(fromIndex);
         String to = statement.getString(toIndex);
         // The constructor takes from first, then id, seq and to, which differs from the order the
         // values are read.
         ForeignKeyColumn column = new ForeignKeyColumn(from, id, seq, to);
         builder.add(column);
      }

      return CollectionUtils.copyOf(ListHelpers.buildList(builder));
   }

   public static final IndexInfo readIndexInfo(SqlConnection connection, String indexName, boolean unique) {
      // The index name is wrapped in backticks so that names containing spaces or keywords still
      // parse as identifiers.
      SqlStatement statement = connection.prepare("PRAGMA index_xinfo(`" + indexName + "`)");

      readColumns: {
         IndexInfo info;
         try {
            int seqIndex = CursorColumns.findColumnIndex(statement, "seqno");
            int cidIndex = CursorColumns.findColumnIndex(statement, "cid");
            int nameIndex = CursorColumns.findColumnIndex(statement, "name");
            int descIndex = CursorColumns.findColumnIndex(statement, "desc");
            // If any of the four columns is absent, the loop is skipped and the statement is
            // closed before null is returned.
            if (seqIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
               break readColumns;
            }

            LinkedHashMap<Integer, String> columnNamesBySeq = new LinkedHashMap<Integer, String>();
            LinkedHashMap<Integer, String> columnOrdersBySeq = new LinkedHashMap<Integer, String>();

            while (statement.step()) {
               int cidValue = (int) statement.getLong(cidIndex);
               // SQLite reports cid -1 for the rowid and -2 for an expression. Such rows are left
               // out, so only named table columns remain.
               if (cidValue < 0) {
                  continue;
               }

               int seqValue = (int) statement.getLong(seqIndex);
               String name = statement.getString(nameIndex);
               // Any positive desc gives DESC and zero gives ASC. A repeated seqno keeps the last
               // row's values. Example: rows (seqno 0, cid 3, b, desc 1) and (seqno 1, cid -1)
               // give columns [b] and orders [DESC].
               String order = statement.getLong(descIndex) > 0L ? "DESC" : "ASC";
               columnNamesBySeq.put(seqValue, name);
               columnOrdersBySeq.put(seqValue, order);
            }

            Iterable sortedNames = CollectionUtils.sortedBy((Iterable)columnNamesBySeq.entrySet(), new OrderComparator(5));
            ArrayList names = new ArrayList<>(ListHelpers.collectionSizeOrDefault(sortedNames, 10));
            for (Map.Entry entry : (Iterable<Map.Entry>) sortedNames) {
               names.add((String) entry.getValue());
            }

            List columns = CollectionUtils.toReadOnlyList(names);
            Iterable sortedOrders = CollectionUtils.sortedBy((Iterable)columnOrdersBySeq.entrySet(), new OrderComparator(6));
            ArrayList orders = new ArrayList<>(ListHelpers.collectionSizeOrDefault(sortedOrders, 10));
            for (Map.Entry entry : (Iterable<Map.Entry>) sortedOrders) {
               orders.add((String) entry.getValue());
            }

            List columnOrders = CollectionUtils.toReadOnlyList(orders);
            info = new IndexInfo(indexName, unique, columns, columnOrders);
         } catch (Throwable e) {
            try {
               // The failure is rethrown, and the finally block closes the statement with that
               // failure first.
               throw e;
            } finally {
               Closeables.closeResource(statement, e);
            }
         }

         // On success the statement is closed with no failure before the IndexInfo is returned.
         Closeables.closeResource(statement, null);
         return info;
      }

      Closeables.closeResource(statement, null);
      return null;
   }
}
