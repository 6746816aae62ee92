/*
 * Implements TooltipDao against the RoomDatabase passed in, with one insert adapter and one update
 * adapter built once in init and reused for every write. Every method hands its work to
 * performSuspending on __db. Reads pass (true, false), so they run read-only and outside a
 * transaction, and writes pass (false, true), so they run writable inside a transaction. Inside
 * each call the SQL is prepared on the supplied connection, arguments are bound by 1-based index,
 * and result columns are found by name before rows are turned into TooltipEntity values. Each
 * statement is closed in a finally block, so no statement outlives its call.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending

import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "LocalVariableName", "SelfAssignment", "ArrayInDataClass"])
public class TooltipDao_Impl(
    __db: RoomDatabase,
) : TooltipDao {
    /**
     * The database that every DAO call runs on. The connection each block receives comes from
     * performSuspending on this instance.
     */
    private val __db: RoomDatabase

    /**
     * Writes new rows with INSERT OR ABORT. A row whose id already exists makes the insert fail
     * rather than replace the stored row.
     */
    private val __insertAdapterOfTooltipEntity: EntityInsertAdapter<TooltipEntity>

    /**
     * Updates the row whose id matches the entity's id. If no row has that id, nothing changes.
     */
    private val __updateAdapterOfTooltipEntity: EntityDeleteOrUpdateAdapter<TooltipEntity>

    init {
        this.__db = __db

        this.__insertAdapterOfTooltipEntity = object : EntityInsertAdapter<TooltipEntity>() {
            public override fun createQuery(): String =
                    "INSERT OR ABORT INTO `tooltip_table` (`id`,`currentDisplayCount`,`totalDisplayCount`,`lastDisplayTime`,`frequency`) VALUES (?,?,?,?,?)"

            // Bind positions 1 to 5 follow the column order in the INSERT text above. The two Int
            // counts are widened to Long because integers are bound as long values.
            public override fun bind(statement: SQLiteStatement, entity: TooltipEntity) {
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.currentDisplayCount.toLong())
                statement.bindLong(3, entity.totalDisplayCount.toLong())
                statement.bindLong(4, entity.lastDisplayTime)
                statement.bindText(5, entity.frequency)
            }
        }
        this.__updateAdapterOfTooltipEntity = object : EntityDeleteOrUpdateAdapter<TooltipEntity>() {
            public override fun createQuery(): String =
                    "UPDATE OR ABORT `tooltip_table` SET `id` = ?,`currentDisplayCount` = ?,`totalDisplayCount` = ?,`lastDisplayTime` = ?,`frequency` = ? WHERE `id` = ?"

            public override fun bind(statement: SQLiteStatement, entity: TooltipEntity) {
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.currentDisplayCount.toLong())
                statement.bindLong(3, entity.totalDisplayCount.toLong())
                statement.bindLong(4, entity.lastDisplayTime)
                statement.bindText(5, entity.frequency)
                // The sixth placeholder is the WHERE id. Because SET writes the same id back, the
                // primary key of the matched row stays unchanged.
                statement.bindText(6, entity.id)
            }
        }
    }

    public override suspend fun insertTooltip(tooltip: TooltipEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfTooltipEntity.insert(_connection, tooltip)
    }

    /**
     * The count of changed rows that handle returns is discarded, so a missing id does not show up
     * as an error here.
     */
    public override suspend fun updateTooltip(tooltip: TooltipEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfTooltipEntity.handle(_connection, tooltip)
    }

    /**
     * Returns at most one row, because id is the primary key, and returns null when no row has
     * that id.
     */
    public override suspend fun getTooltip(id: String): TooltipEntity? {
        val _sql: String = "SELECT * FROM tooltip_table WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                // Columns are looked up by name, so the mapping does not depend on the order that
                // SELECT * returns them in.
                val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
                val _columnIndexOfCurrentDisplayCount: Int = getColumnIndex(_stmt, "currentDisplayCount")
                val _columnIndexOfTotalDisplayCount: Int = getColumnIndex(_stmt, "totalDisplayCount")
                val _columnIndexOfLastDisplayTime: Int = getColumnIndex(_stmt, "lastDisplayTime")
                val _columnIndexOfFrequency: Int = getColumnIndex(_stmt, "frequency")
                val _result: TooltipEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpCurrentDisplayCount: Int
                    // The column is read as a Long and narrowed to Int. A stored 7 comes back as
                    // 7, but a value outside the Int range would wrap.
                    _tmpCurrentDisplayCount = _stmt.getLong(_columnIndexOfCurrentDisplayCount).toInt()
                    val _tmpTotalDisplayCount: Int
                    _tmpTotalDisplayCount = _stmt.getLong(_columnIndexOfTotalDisplayCount).toInt()
                    val _tmpLastDisplayTime: Long
                    _tmpLastDisplayTime = _stmt.getLong(_columnIndexOfLastDisplayTime)
                    val _tmpFrequency: String
                    _tmpFrequency = _stmt.getText(_columnIndexOfFrequency)
                    _result = TooltipEntity(
                        id =
                        _tmpId,
                        currentDisplayCount = _tmpCurrentDisplayCount,
                        totalDisplayCount = _tmpTotalDisplayCount,
                        lastDisplayTime = _tmpLastDisplayTime,
                        frequency = _tmpFrequency,
                    )
                } else {
                    // No row was found for the id.
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement even when reading a column throws.
                _stmt.close()
            }
        }
    }

    /**
     * Returns an empty list when the table has no rows. There is no ORDER BY, so callers should
     * not rely on row order.
     */
    public override suspend fun getAllTooltips(): List<TooltipEntity> {
        val _sql: String = "SELECT * FROM tooltip_table"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
                val _columnIndexOfCurrentDisplayCount: Int = getColumnIndex(_stmt, "currentDisplayCount")
                val _columnIndexOfTotalDisplayCount: Int = getColumnIndex(_stmt, "totalDisplayCount")
                val _columnIndexOfLastDisplayTime: Int = getColumnIndex(_stmt, "lastDisplayTime")
                val _columnIndexOfFrequency: Int = getColumnIndex(_stmt, "frequency")
                val _result: MutableList<TooltipEntity> = mutableListOf()
                // Each step moves to the next row and returns false after the last one, which ends
                // the loop.
                while (_stmt.step()) {
                    val _item: TooltipEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpCurrentDisplayCount: Int
                    _tmpCurrentDisplayCount = _stmt.getLong(_columnIndexOfCurrentDisplayCount).toInt()
                    val _tmpTotalDisplayCount: Int
                    _tmpTotalDisplayCount = _stmt.getLong(_columnIndexOfTotalDisplayCount).toInt()
                    val _tmpLastDisplayTime: Long
                    _tmpLastDisplayTime = _stmt.getLong(_columnIndexOfLastDisplayTime)
                    val _tmpFrequency: String
                    _tmpFrequency = _stmt.getText(_columnIndexOfFrequency)
                    _item =
                            TooltipEntity(_tmpId,_tmpCurrentDisplayCount,_tmpTotalDisplayCount,_tmpLastDisplayTime,_tmpFrequency)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Matches frequency by exact, case-sensitive text equality. For example, "SESSION" does not
     * match "session".
     */
    public override suspend fun getTooltipsByFrequency(frequency: String): List<TooltipEntity> {
        val _sql: String = "SELECT * FROM tooltip_table WHERE frequency = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, frequency)
                val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
                val _columnIndexOfCurrentDisplayCount: Int = getColumnIndex(_stmt, "currentDisplayCount")
                val _columnIndexOfTotalDisplayCount: Int = getColumnIndex(_stmt, "totalDisplayCount")
                val _columnIndexOfLastDisplayTime: Int = getColumnIndex(_stmt, "lastDisplayTime")
                val _columnIndexOfFrequency: Int = getColumnIndex(_stmt, "frequency")
                val _result: MutableList<TooltipEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: TooltipEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpCurrentDisplayCount: Int
                    _tmpCurrentDisplayCount = _stmt.getLong(_columnIndexOfCurrentDisplayCount).toInt()
                    val _tmpTotalDisplayCount: Int
                    _tmpTotalDisplayCount = _stmt.getLong(_columnIndexOfTotalDisplayCount).toInt()
                    val _tmpLastDisplayTime: Long
                    _tmpLastDisplayTime = _stmt.getLong(_columnIndexOfLastDisplayTime)
                    val _tmpFrequency: String
                    _tmpFrequency = _stmt.getText(_columnIndexOfFrequency)
                    _item =
                            TooltipEntity(_tmpId,_tmpCurrentDisplayCount,_tmpTotalDisplayCount,_tmpLastDisplayTime,_tmpFrequency)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Resets currentDisplayCount to 0 for every row with this frequency and leaves the other
     * columns as they are. For example, a row with currentDisplayCount 3 and totalDisplayCount 10
     * becomes 0 and 10.
     */
    public override suspend fun clearDisplayCountsByFrequency(frequency: String) {
        val _sql: String = "UPDATE tooltip_table SET currentDisplayCount = 0 WHERE frequency = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, frequency)
                // A single step runs the UPDATE. Its result and the number of affected rows are
                // ignored.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every row but keeps the table and its schema.
     */
    public override suspend fun deleteAllTooltips() {
        val _sql: String = "DELETE FROM tooltip_table"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns an empty list because every column maps directly to String, Int or Long, so no
         * type converters are needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
