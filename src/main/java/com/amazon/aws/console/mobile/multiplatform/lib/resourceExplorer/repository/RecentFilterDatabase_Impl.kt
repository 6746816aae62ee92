/*
 * Describes the recent-filter database to Room: how to create, drop and check its single table,
 * and which DAO, converters and migrations it has. When the file opens, Room calls the open
 * delegate. The delegate creates tables on a fresh file, checks the schema against the expected
 * layout, and starts the invalidation tracker so that changes to recent_filter_table reach
 * observers. The DAO is built from this database on first request and then shared.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
class RecentFilterDatabase_Impl : RecentFilterDatabase() {
  private val _recentFilterDao: Lazy<RecentFilterDao> = lazy {
    RecentFilterDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The schema version is 1, and the first hash is the value written into room_master_table at
    // creation.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "0d1d09c1efccd213e157b80aa18d68b1",
        "a310f2d2941593fda579e3fd6b2c636d") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The composite primary key (identityArn, filterString) lets the DAO's INSERT OR REPLACE
        // and delete-by-pair each act on exactly one row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recent_filter_table` (`identityArn` TEXT NOT NULL, `filterString` TEXT NOT NULL, `filterJson` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`identityArn`, `filterString`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d1d09c1efccd213e157b80aa18d68b1')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only recent_filter_table is dropped here, and room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `recent_filter_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Each Column's fourth argument is its position in the primary key: 1 for identityArn, 2 for
      // filterString and 0 for the others, matching PRIMARY KEY(identityArn, filterString).
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsRecentFilterTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRecentFilterTable.put("identityArn", TableInfo.Column("identityArn", "TEXT", true, 1,
            null, 1))
        _columnsRecentFilterTable.put("filterString", TableInfo.Column("filterString", "TEXT", true, 2,
            null, 1))
        _columnsRecentFilterTable.put("filterJson", TableInfo.Column("filterJson", "TEXT", true, 0, null,
            1))
        _columnsRecentFilterTable.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null,
            1))
        val _foreignKeysRecentFilterTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecentFilterTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecentFilterTable: TableInfo = TableInfo("recent_filter_table", _columnsRecentFilterTable,
            _foreignKeysRecentFilterTable, _indicesRecentFilterTable)
        // The expected layout, which has no foreign keys or indices, is compared with what the
        // open file actually has. Any difference in columns, types, nullability or key order fails
        // validation, and the message shows both layouts.
        val _existingRecentFilterTable: TableInfo = read(connection, "recent_filter_table")
        if (!_infoRecentFilterTable.equals(_existingRecentFilterTable)) {
          return ValidationResult(false, """
              |recent_filter_table(com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterEntity).
              | Expected:
              |""".trimMargin() + _infoRecentFilterTable + """
              |
              | Found:
              |""".trimMargin() + _existingRecentFilterTable)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // With no shadow tables or views, only writes to recent_filter_table trigger invalidation.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "recent_filter_table")
  }

  public override fun clearAllTables() {
    performClear(false, "recent_filter_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(RecentFilterDao::class, RecentFilterDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Kotlin's default lazy builds the DAO once, on the first call, and returns that same instance
   * afterward.
   */
  public override fun recentFilterDao(): RecentFilterDao = _recentFilterDao.value
}
