package notifications2

import androidx.room.util.performSuspending
import app.notifications.db.NotificationQueryAction
import com.amazon.aws.console.mobile.notifications.db.NotificationsDatabase
import com.amazon.aws.console.mobile.notifications.model.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps the notifications database; every public call runs its work inside withContext on
 * Dispatchers.Default, so callers never touch the DAOs directly.
 */
class NotificationRepository(database: NotificationsDatabase) {

    @JvmField val notificationDao = database.notificationDao()
    @JvmField val cacheDao = database.channelDao()
    @JvmField val deliveryDao = database.deliveryDao()

    suspend fun deleteNotification(userId: String): Any? {
        // Deletes the stored notifications of userId (the device identity ARN); the result is
        // Unit.
        withContext(Dispatchers.Default) {
            performSuspending(notificationDao.database, false, true) { NotificationQueryAction(userId, 9).invoke(it) }
        }
        return Unit
    }

    /** Deletes this stored notification (by its event ARN). */
    suspend fun deleteNotification(notification: Notification): Any? {
        withContext(Dispatchers.Default) {
            performSuspending(notificationDao.database, false, true) { deleteNotificationRow(it, notification.notificationEventArn) }
        }
        return Unit
    }

    suspend fun insertNotification(notification: Notification): Int {
        val result = withContext(Dispatchers.Default) {
            // The device keeps its newest 500 (query 10), as the centre's search says ("last 500").
            performSuspending(notificationDao.database, false, true) { c -> insertNotificationRow(c, notification).also { NotificationQueryAction(notification.deviceIdentityArn, 10).invoke(c) } }
        }
        // The block returns a Number row id, which is narrowed to Int. Ids above Int.MAX_VALUE
        // wrap.
        return (result as Number).toLong().toInt()
    }

    suspend fun refreshNotification(notification: Notification): Any? {
        // Writes this notification's fields over its stored row.
        withContext(Dispatchers.Default) {
            performSuspending(notificationDao.database, false, true) { updateNotificationRow(it, notification) }
        }
        return Unit
    }

    /** Deletes the stored notifications received before [cutoff] (epoch milliseconds). */
    suspend fun deleteNotificationsOlder(cutoff: Long) {
        withContext(Dispatchers.Default) {
            performSuspending(notificationDao.database, false, true) { deleteNotificationsBefore(it, cutoff) }
        }
    }
}
