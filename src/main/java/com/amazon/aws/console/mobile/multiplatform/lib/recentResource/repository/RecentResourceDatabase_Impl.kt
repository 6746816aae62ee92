/*
 * Room implementation of the recent-resource database, which holds one table,
 * recent_resource_table. The open delegate creates that table at schema version 1 and checks an
 * existing table against the expected columns. It also starts invalidation tracking whenever a
 * connection opens. Clearing the database and invalidation tracking both cover only this table.
 * The DAO is built once per database instance and then reused, and no automatic migrations are set
 * up.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository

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

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION"])
internal class RecentResourceDatabase_Impl : RecentResourceDatabase() {
  /**
   * Created on the first recentResourceDao() call and reused after that, so every caller shares
   * one DAO per database instance.
   */
  private val _recentResourceDao: Lazy<RecentResourceDao> =
      lazy { RecentResourceDao_Impl(this) }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // The identityHash here is the same string that createAllTables writes into room_master_table.
    val _openDelegate = object : RoomOpenDelegate(
        version = 1,
        identityHash = "d746945d4863b48e8a5f74aa5e623645",
        legacyIdentityHash = "418137a62b478b75599a4315a6663d9f"
    ) {
      override fun createAllTables(connection: SQLiteConnection) {
        // The composite key (identityArn, arn) allows at most one row per resource for each
        // identity. Its column order must match primaryKeyPosition 1 and 2 in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recent_resource_table` (`identityArn` TEXT NOT NULL, `arn` TEXT NOT NULL, `resourceJson` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`identityArn`, `arn`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single metadata row even if creation runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd746945d4863b48e8a5f74aa5e623645')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only the entity table; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `recent_resource_table`")
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        // Without this, the invalidation tracker would not follow changes made through this
        // connection.
        internalInitInvalidationTracker(connection)
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      override
          fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // Expected columns, keyed by name. primaryKeyPosition 0 means the column is not part of
        // the key.
        val _columnsRecentResourceTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRecentResourceTable["identityArn"] = TableInfo.Column(
            name = "identityArn",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        )
        _columnsRecentResourceTable["arn"] = TableInfo.Column(
            name = "arn",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 2,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        )
        _columnsRecentResourceTable["resourceJson"] = TableInfo.Column(
            name = "resourceJson",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        )
        _columnsRecentResourceTable["updatedAt"] = TableInfo.Column(
            name = "updatedAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        )
        // Both sets are empty because the entity declares no foreign keys or indices. An extra
        // index in the stored table would therefore fail validation.
        val _foreignKeysRecentResourceTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecentResourceTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecentResourceTable: TableInfo =
            TableInfo("recent_resource_table", _columnsRecentResourceTable, _foreignKeysRecentResourceTable, _indicesRecentResourceTable)
        // Reads the table's actual schema from the open connection.
        val _existingRecentResourceTable: TableInfo =
            read(connection,
            "recent_resource_table")
        // Any mismatch fails validation and reports both schemas. For example, updatedAt stored as
        // TEXT instead of INTEGER would fail.
        if (!_infoRecentResourceTable.equals(_existingRecentResourceTable)) {
          return RoomOpenDelegate.ValidationResult(
              false,
              """
              |recent_resource_table(com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceEntity).
              | Expected:
              |""".trimMargin() + _infoRecentResourceTable + "\n" + " Found:\n" +
                  _existingRecentResourceTable)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Tracks only recent_resource_table, with no shadow tables or view dependencies.
    return InvalidationTracker(
        this,
        _shadowTablesMap,
        _viewTables,
        "recent_resource_table"
    )
  }

  public override fun clearAllTables() {
    // Passes false because the table has no foreign keys, then clears only this table.
    super.performClear(false, "recent_resource_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The converter classes the DAO needs come from its generated implementation.
    _typeConvertersMap[RecentResourceDao::class] = RecentResourceDao_Impl.getRequiredConverters()
    return _typeConvertersMap
  }

  /**
   * Empty, since there are no auto-migrations and so no specs are needed.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * Returns an empty list, so moving past version 1 needs migrations supplied elsewhere.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the shared lazily built DAO.
   */
  public override fun recentResourceDao(): RecentResourceDao = _recentResourceDao.value
}
