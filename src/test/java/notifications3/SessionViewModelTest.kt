package notifications3

import android.app.Application
import androidx.room.Room
import com.amazon.aws.console.mobile.notifications.db.NotificationsDatabase
import com.amazon.aws.console.mobile.notifications.model.Notification
import kotlinx.coroutines.runBlocking
import notifications2.NotificationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.idleUntil

/** The notifications list: the device's stored notifications are shown newest first, and a read mark shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storedNotificationsAreShownNewestFirstAndMarkedRead() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NotificationsDatabase::class.java)
            .allowMainThreadQueries().build()
        val repository = NotificationRepository(database)
        startKoin { modules(module { single { repository } }) }
        runBlocking {
            repository.insertNotification(Notification("first", "ALARM", "device-arn", 1_000L, Notification.UNREAD, "CPU high", null, null))
            repository.insertNotification(Notification("second", "ALARM", "device-arn", 2_000L, Notification.UNREAD, "Disk full", null, null))
            repository.insertNotification(Notification("other", "ALARM", "other-device", 3_000L, Notification.UNREAD, "elsewhere", null, null))
        }
        val shown = mutableListOf<List<String>>()
        SessionViewModel().observeNotifications("device-arn").observeForever { list ->
            shown.add((list as List<*>).map { (it as Notification).let { n -> n.notificationEventArn + ":" + n.notificationRead } })
        }
        idleUntil { shown.isNotEmpty() }
        assertEquals(listOf("second:" + Notification.UNREAD, "first:" + Notification.UNREAD), shown.last())

        runBlocking {
            repository.refreshNotification(Notification("first", "ALARM", "device-arn", 1_000L, Notification.READ, "CPU high", null, null))
        }
        idleUntil { shown.last().contains("first:" + Notification.READ) }
        assertEquals(listOf("second:" + Notification.UNREAD, "first:" + Notification.READ), shown.last())
        database.close()
    }
}
