/*
 * Stores recent resources per identity ARN in recent_resource_table, each row holding a resource
 * ARN, its JSON text and an updatedAt value. The write methods run their statements through
 * performSuspending as write transactions, and the list query runs read-only without a
 * transaction. Each prepared statement is closed in a finally block, so it is released even when
 * binding or stepping throws. Calling upsert and then trimToCapacityForIdentity keeps only the
 * newest rows for an identity.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

internal class RecentResourceDao_Impl(
    private val `__db`: RoomDatabase
) : RecentResourceDao {
    /**
     * Binds the entity fields to the four placeholders in column order; OR REPLACE makes a row
     * that clashes on a unique key overwrite the old row instead of failing.
     */
    private val __insertAdapterOfRecentResourceEntity: EntityInsertAdapter<RecentResourceEntity> =
        object : EntityInsertAdapter<RecentResourceEntity>() {
            override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `recent_resource_table` (`identityArn`,`arn`,`resourceJson`,`updatedAt`) VALUES (?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: RecentResourceEntity) {
                statement.bindText(1, entity.identityArn)
                statement.bindText(2, entity.arn)
                statement.bindText(3, entity.resourceJson)
                statement.bindLong(4, entity.updatedAt)
            }
        }

    public override suspend fun upsert(entity: RecentResourceEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfRecentResourceEntity.insert(_connection, entity)
    }

    /**
     * Removes every row for this identity and leaves other identities' rows alone; an identity
     * with no rows is a no-op.
     */
    public override suspend fun deleteAllForIdentity(identityArn: String): Unit =
            performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM recent_resource_table WHERE identityArn = ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, identityArn)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Keeps the capacity newest rows by updatedAt and deletes the rest for this identity; the
     * identity is bound twice, once for the outer DELETE and once for the subquery. Example: rows
     * at 10 to 50 with capacity 3 keep 50, 40 and 30 and delete 20 and 10. Capacity 0 empties the
     * subquery and deletes every row for the identity, while SQLite reads a negative LIMIT as no
     * limit, so nothing is deleted.
     */
    public override suspend fun trimToCapacityForIdentity(identityArn: String, capacity: Int):
            Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement =
                _connection.prepare("DELETE FROM recent_resource_table WHERE identityArn = ? AND arn NOT IN (SELECT arn FROM recent_resource_table WHERE identityArn = ? ORDER BY updatedAt DESC LIMIT ?)")
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, identityArn)
            _argIndex = 2
            _stmt.bindText(_argIndex, identityArn)
            _argIndex = 3
            _stmt.bindLong(_argIndex, capacity.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public override suspend fun getAllForIdentityOrderedByMostRecent(identityArn: String):
            List<RecentResourceEntity> = performSuspending(__db, true, false) { _connection ->
        val _sql: String =
                "SELECT * FROM recent_resource_table WHERE identityArn = ? ORDER BY updatedAt DESC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, identityArn)
            // Column positions are looked up by name because SELECT * leaves their order to the
            // table; a missing column throws before any row is read.
            val _columnIndexOfIdentityArn: Int = getColumnIndexOrThrow(_stmt, "identityArn")
            val _columnIndexOfArn: Int = getColumnIndexOrThrow(_stmt, "arn")
            val _columnIndexOfResourceJson: Int = getColumnIndexOrThrow(_stmt, "resourceJson")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _result: MutableList<RecentResourceEntity> = mutableListOf()
            // Rows arrive newest first; an identity with no rows yields an empty list.
            while (_stmt.step()) {
                val _item: RecentResourceEntity
                val _tmpIdentityArn: String
                _tmpIdentityArn = _stmt.getText(_columnIndexOfIdentityArn)
                val _tmpArn: String
                _tmpArn = _stmt.getText(_columnIndexOfArn)
                val _tmpResourceJson: String
                _tmpResourceJson = _stmt.getText(_columnIndexOfResourceJson)
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                _item =
                        RecentResourceEntity(_tmpIdentityArn,_tmpArn,_tmpResourceJson,_tmpUpdatedAt)
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Changes only the JSON of an existing row; if no row matches the identity and ARN pair,
     * nothing is written and no row is created.
     */
    public override suspend fun updateResourceJson(
        identityArn: String,
        arn: String,
        resourceJson: String,
    ): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement =
                _connection.prepare("UPDATE recent_resource_table SET resourceJson = ? WHERE identityArn = ? AND arn = ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, resourceJson)
            _argIndex = 2
            _stmt.bindText(_argIndex, identityArn)
            _argIndex = 3
            _stmt.bindText(_argIndex, arn)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * No type converters are needed because every column is stored as plain text or a long.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
