package com.amazon.aws.console.mobile.comms.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import comms.storage.DaoFactory
import comms.storage.InboxDao
import comms.storage.OutboxDao
import kotlin.reflect.KClass

/** Room's implementation of [CommunicationDatabase] (the messageInfo table); the DAOs come from DaoFactory 0 and 1. */
class CommunicationDatabase_Impl : CommunicationDatabase() {
    private val _outboxDao: Lazy<OutboxDao> = lazy { DaoFactory(this, 0).invoke() as OutboxDao }

    private val _inboxDao: Lazy<InboxDao> = lazy { DaoFactory(this, 1).invoke() as InboxDao }

    override fun createOpenDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(1, "0a6e3f1c2b7d4e59a8c1f3d2e4b5a697", "0a6e3f1c2b7d4e59a8c1f3d2e4b5a697") {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `messageInfo` (`id` TEXT NOT NULL, `version` REAL NOT NULL, PRIMARY KEY(`id`, `version`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a6e3f1c2b7d4e59a8c1f3d2e4b5a697')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `messageInfo`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val columns = mutableMapOf(
                    "id" to TableInfo.Column("id", "TEXT", true, 1, null, 1),
                    "version" to TableInfo.Column("version", "REAL", true, 2, null, 1)
                )
                val expected = TableInfo("messageInfo", columns, mutableSetOf(), mutableSetOf())
                val existing = read(connection, "messageInfo")
                if (expected != existing) {
                    return RoomOpenDelegate.ValidationResult(false, "messageInfo(app.model.MessageInfo).\n Expected:\n$expected\n Found:\n$existing")
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "messageInfo")

    override fun clearAllTables() {
        super.performClear(false, "messageInfo")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf()

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun outboxDao(): OutboxDao = _outboxDao.value

    override fun inboxDao(): InboxDao = _inboxDao.value
}
