/*
 * Supplies the concrete TooltipDatabase that Room opens. Its open delegate creates, drops and
 * validates the single tooltip_table at schema version 1. The invalidation tracker watches that
 * same table, and the DAO is created lazily and shared for the life of this instance. Type
 * converters, auto-migration specs and auto-migrations are all empty, so version changes depend on
 * the destructive fallback set in the builder.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate

import androidx.sqlite.execSQL

import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo.Companion.read

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import androidx.room.util.TableInfo

import kotlin.reflect.KClass

import androidx.sqlite.SQLiteConnection

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "LocalVariableName", "SelfAssignment", "ArrayInDataClass"])
public class TooltipDatabase_Impl : TooltipDatabase() {
    /**
     * The DAO is built on first request and then reused, so every tooltipDao call returns the same
     * instance.
     */
    private val _tooltipDao: Lazy<TooltipDao> = lazy {
        TooltipDao_Impl(this)
    }

    public override fun createOpenDelegate(): RoomOpenDelegate {
        // Declares schema version 1 together with two identity strings. The first string is the
        // same one that createAllTables writes into room_master_table.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "35c54feb336f060d4e2cdbd9daf35a8f", "89d07a57e460e83a53846c38ebe4ec49") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // All five columns are NOT NULL and id is the primary key, which is what makes
                // duplicate inserts in the DAO fail.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tooltip_table` (`id` TEXT NOT NULL, `currentDisplayCount` INTEGER NOT NULL, `totalDisplayCount` INTEGER NOT NULL, `lastDisplayTime` INTEGER NOT NULL, `frequency` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps a single identity row here, even if this runs again.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35c54feb336f060d4e2cdbd9daf35a8f')")
            }

            // Only tooltip_table is dropped. This is the step used when the schema is rebuilt from
            // scratch, as under the builder's destructive fallback.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `tooltip_table`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Starts invalidation tracking on each opened connection so that changes to
            // tooltip_table can be observed.
            public override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Removes full-text sync triggers before migrating.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // Compares the expected table layout with the one read from the open database. A
            // mismatch returns false, with both layouts in the message.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val columnsTooltipTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The arguments are name, type, not-null, primary-key position, default value and
                // creation source. id is primary-key column 1 and the other columns use 0.
                columnsTooltipTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                columnsTooltipTable.put("currentDisplayCount", TableInfo.Column("currentDisplayCount", "INTEGER", true, 0, null, 1))
                columnsTooltipTable.put("totalDisplayCount", TableInfo.Column("totalDisplayCount", "INTEGER", true, 0, null, 1))
                columnsTooltipTable.put("lastDisplayTime", TableInfo.Column("lastDisplayTime", "INTEGER", true, 0, null, 1))
                columnsTooltipTable.put("frequency", TableInfo.Column("frequency", "TEXT", true, 0, null, 1))
                val foreignKeysTooltipTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val indicesTooltipTable: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoTooltipTable: TableInfo = TableInfo("tooltip_table", columnsTooltipTable, foreignKeysTooltipTable, indicesTooltipTable)
                val _existingTooltipTable: TableInfo = read(connection, "tooltip_table")
                // The comparison covers columns, foreign keys and indices, and this table expects
                // none of the last two.
                if (!_infoTooltipTable.equals(_existingTooltipTable)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |tooltip_table(com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository.TooltipEntity).
                        | Expected:
                        |${_infoTooltipTable}
                        | Found:
                        |${_existingTooltipTable}""".trimMargin())
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * There are no shadow tables or views, so only tooltip_table is tracked.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tooltip_table")
    }

    public override fun clearAllTables() {
        // Clears the table with the foreign-key flag set to false, which fits a table with no
        // foreign keys.
        super.performClear(false, "tooltip_table")
    }

    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // Maps the DAO to its converter list, which is empty.
        _typeConvertersMap.put(TooltipDao::class, TooltipDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Returns the shared lazy DAO, creating it on the first call.
     */
    public override fun tooltipDao(): TooltipDao = _tooltipDao.value
}
