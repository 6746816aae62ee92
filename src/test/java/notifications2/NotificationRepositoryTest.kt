package notifications2

import android.app.Application
import androidx.room.Room
import androidx.room.util.performSuspending
import app.notifications.db.NotificationQueryAction
import com.amazon.aws.console.mobile.notifications.db.NotificationsDatabase
import com.amazon.aws.console.mobile.notifications.model.Notification
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The local notification store keeps what it is given and drops what is older than a cutoff. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationRepositoryTest {

    private fun notification(arn: String, received: Long, device: String = "device-arn") =
        Notification(arn, "ALARM", device, received, Notification.UNREAD, "title", null, null)

    @Test
    fun storedNotificationsAreKeptUntilOlderThanTheCutoff() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NotificationsDatabase::class.java).build()
        val repository = NotificationRepository(database)
        repository.insertNotification(notification("old", 1_000L))
        repository.insertNotification(notification("new", 5_000L))
        repository.refreshNotification(notification("new", 5_000L).apply { title = "summary" })

        repository.deleteNotificationsOlder(3_000L)

        val stored = performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT notificationEventArn, title FROM notification").use {
                buildList { while (it.step()) add(it.getText(0) + ":" + it.getText(1)) }
            }
        }
        assertEquals(listOf("new:summary"), stored)
        database.close()
    }

    @Test
    fun aDeregisteredDeviceLosesOnlyItsOwnNotifications() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NotificationsDatabase::class.java).build()
        val repository = NotificationRepository(database)
        repository.insertNotification(notification("mine", 1_000L))
        repository.insertNotification(notification("other", 1_000L, "other-device-arn"))

        repository.deleteNotification("device-arn")

        val stored = performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT notificationEventArn FROM notification").use {
                buildList { while (it.step()) add(it.getText(0)) }
            }
        }
        assertEquals(listOf("other"), stored)
        database.close()
    }

    @Test
    fun theCentreKeepsADevicesNewest500Notifications() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NotificationsDatabase::class.java).build()
        val repository = NotificationRepository(database)
        for (received in 0L..500L) repository.insertNotification(notification("n$received", received))

        // The centre's list (newest first), as its search bar says: the last 500 notifications.
        val shown = performSuspending(database, true, false) { NotificationQueryAction("device-arn", 12).invoke(it) as List<*> }
        assertEquals(listOf("n500", "n1"), listOf(shown.first(), shown.last()).map { (it as Notification).notificationEventArn })
        assertEquals(500, shown.size)
        database.close()
    }
}
