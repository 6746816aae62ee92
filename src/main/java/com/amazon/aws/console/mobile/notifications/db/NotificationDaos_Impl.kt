package com.amazon.aws.console.mobile.notifications.db

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import notifications2.ChannelDao
import notifications2.DeliveryDao
import notifications2.NotificationDao
import kotlin.reflect.KClass

// NotificationsDatabase_Impl's DAO implementations (none needs a type converter) and its open
// delegate, which creates the three tables the database tracks.

class NotificationDao_Impl(database: NotificationsDatabase) : NotificationDao(database) {
    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

class ChannelDao_Impl(database: NotificationsDatabase) : ChannelDao(database) {
    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

class DeliveryDao_Impl(database: NotificationsDatabase) : DeliveryDao(database) {
    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

/** [initTracker] is the database's internalInitInvalidationTracker, run when it opens. */
class NotificationsOpenDelegate(private val initTracker: (SQLiteConnection) -> Unit) :
    RoomOpenDelegate(1, NOTIFICATIONS_HASH, NOTIFICATIONS_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`notificationEventArn` TEXT NOT NULL, `type` TEXT NOT NULL, `deviceIdentityArn` TEXT NOT NULL, `timeReceived` INTEGER NOT NULL, `notificationRead` TEXT NOT NULL, `title` TEXT, `descriptionText` TEXT, `aggregationEventType` TEXT, PRIMARY KEY(`notificationEventArn`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NotificationConfiguration` (`arn` TEXT NOT NULL, `creationTime` INTEGER NOT NULL, `description` TEXT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `timeReceived` INTEGER NOT NULL, `isSubscribed` INTEGER NOT NULL, `iconState` TEXT NOT NULL, `tab` TEXT NOT NULL, PRIMARY KEY(`arn`, `tab`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NotificationConfigurationRemoteKey` (`arn` TEXT NOT NULL, `tab` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`arn`, `tab`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$NOTIFICATIONS_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Notification`")
        connection.execSQL("DROP TABLE IF EXISTS `NotificationConfiguration`")
        connection.execSQL("DROP TABLE IF EXISTS `NotificationConfigurationRemoteKey`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        initTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult =
        RoomOpenDelegate.ValidationResult(true, null)
}

// Written into room_master_table on create and compared on open.
private const val NOTIFICATIONS_HASH = "notifications-db-v1"
