package notifications2

import androidx.room.RoomDatabase

// The DAOs of the notifications database (NotificationsDatabase). Callers run their statements on
// [database] (NotificationQueries.kt holds the notification table's); Room's *_Impl subclasses
// are in com.amazon.aws.console.mobile.notifications.db.

/** The `Notification` table's DAO. */
abstract class NotificationDao(@JvmField val database: RoomDatabase)

/** The `NotificationConfiguration` table's DAO. */
abstract class ChannelDao(@JvmField val database: RoomDatabase)

/** The `NotificationConfigurationRemoteKey` table's DAO. */
abstract class DeliveryDao(@JvmField val database: RoomDatabase)
