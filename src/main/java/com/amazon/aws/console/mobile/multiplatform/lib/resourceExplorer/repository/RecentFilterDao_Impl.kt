/*
 * Stores, reads and deletes recent-filter rows in recent_filter_table, where each row is keyed by
 * identity ARN and filter text. Every method runs its SQL through performSuspending on the given
 * database. The one read runs read-only and outside a transaction, and each write runs in a
 * transaction on a writable connection. Statements are bound by 1-based position, stepped, and
 * closed in a finally block, so a failing bind or step still releases them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class RecentFilterDao_Impl(private val __db: RoomDatabase) : RecentFilterDao {
  /**
   * The REPLACE conflict rule makes a second write for the same identity and filter text overwrite
   * filterJson and updatedAt instead of failing, so the table holds at most one row per pair.
   */
  private val __insertAdapterOfRecentFilterEntity: EntityInsertAdapter<RecentFilterEntity> =
      object : EntityInsertAdapter<RecentFilterEntity>() {
        public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `recent_filter_table` (`identityArn`,`filterString`,`filterJson`,`updatedAt`) VALUES (?,?,?,?)"

        // Bind positions 1 to 4 must follow the column order in the INSERT above, or values land
        // in the wrong columns.
        public override fun bind(statement: SQLiteStatement, entity: RecentFilterEntity) {
          statement.bindText(1, entity.identityArn)
          statement.bindText(2, entity.filterString)
          statement.bindText(3, entity.filterJson)
          statement.bindLong(4, entity.updatedAt)
        }
      }

  public override suspend fun upsert(recentFilter: RecentFilterEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRecentFilterEntity.insert(_connection, recentFilter)
  }

  public override suspend fun getAllForIdentityOrderedByMostRecent(identityArn: String): List<RecentFilterEntity> {
    val _sql: String = "SELECT * FROM recent_filter_table WHERE identityArn = ? ORDER BY updatedAt DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityArn)
        // Column positions are looked up by name once, before the loop, and a missing column
        // throws instead of reading the wrong position.
        val _columnIndexOfIdentityArn: Int = getColumnIndexOrThrow(_stmt, "identityArn")
        val _columnIndexOfFilterString: Int = getColumnIndexOrThrow(_stmt, "filterString")
        val _columnIndexOfFilterJson: Int = getColumnIndexOrThrow(_stmt, "filterJson")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<RecentFilterEntity> = mutableListOf()
        // Each step reads one row. An identity with no rows gives an empty list, and rows with
        // equal updatedAt come back in no fixed order.
        while (_stmt.step()) {
          val _item: RecentFilterEntity
          val _tmpIdentityArn: String
          _tmpIdentityArn = _stmt.getText(_columnIndexOfIdentityArn)
          val _tmpFilterString: String
          _tmpFilterString = _stmt.getText(_columnIndexOfFilterString)
          val _tmpFilterJson: String
          _tmpFilterJson = _stmt.getText(_columnIndexOfFilterJson)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = RecentFilterEntity(_tmpIdentityArn,_tmpFilterString,_tmpFilterJson,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun trimToCapacityForIdentity(identityArn: String, limit: Int): Unit {
    // Keeps the identity's limit newest rows and deletes the rest. For example, with five rows and
    // limit 3, the subquery picks the three highest updatedAt values and the other two rows go. A
    // limit of 0 deletes every row of the identity, and SQLite treats a negative LIMIT as no
    // limit, so nothing is deleted.
    val _sql: String =
        "DELETE FROM recent_filter_table WHERE identityArn = ? AND filterString NOT IN (" +
                "SELECT filterString FROM recent_filter_table WHERE identityArn = ? ORDER BY updatedAt DESC LIMIT ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityArn)
        _argIndex = 2
        _stmt.bindText(_argIndex, identityArn)
        _argIndex = 3
        _stmt.bindLong(_argIndex, limit.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteForIdentity(identityArn: String, filterString: String): Unit {
    // Removes at most one row, because the two bound values make up the whole primary key.
    val _sql: String = "DELETE FROM recent_filter_table WHERE identityArn = ? AND filterString = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityArn)
        _argIndex = 2
        _stmt.bindText(_argIndex, filterString)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllForIdentity(identityArn: String): Unit {
    val _sql: String = "DELETE FROM recent_filter_table WHERE identityArn = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityArn)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
