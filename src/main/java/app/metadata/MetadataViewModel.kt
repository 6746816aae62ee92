package app.metadata

import androidx.lifecycle.ViewModel
import androidx.room.util.performSuspending
import app.notify.SingleEventViewModel
import com.amazon.aws.console.mobile.notifications.model.Notification
import notifications2.NotificationRepository

/**
 * The notifications tab's view model for a notification opened from a push: tells observers that
 * one was opened and marks it read in the local notification store.
 */
class MetadataViewModel(private val notificationStore: NotificationRepository) : ViewModel() {

    /** Emits once each time a notification is opened from a push. */
    val notificationOpenedEvents = SingleEventViewModel()

    fun onNotificationOpened() {
        notificationOpenedEvents.emit(null)
    }

    /** Sets the stored notification of [eventArn] to read. */
    suspend fun markAsRead(eventArn: String) {
        performSuspending(notificationStore.notificationDao.database, false, true) { connection ->
            val stmt = connection.prepare("UPDATE notification SET notificationRead = ? WHERE notificationEventArn = ?")
            try {
                stmt.bindText(1, Notification.READ)
                stmt.bindText(2, eventArn)
                stmt.step()
            } finally {
                stmt.close()
            }
        }
    }
}
