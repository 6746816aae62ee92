package com.amazon.aws.console.mobile.firebase

import acma.AuthSessionManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.room.util.performSuspending
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import app.identity.store.updateIdentity
import app.notifications.db.NotificationQueryAction
import com.amazon.aws.console.mobile.AWSConsoleMobileApplication
import com.amazon.aws.console.mobile.notifications.model.Notification
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.ui.MainActivity
import com.google.firebase.messaging.RemoteMessage
import credentials.CachedIdentity
import java.io.File
import kotlinx.coroutines.runBlocking
import notifications2.NotificationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInTest

/**
 * A push message handed to the app's messaging service is stored as an unread notification of its device
 * identity and, for an identity of this phone, posted as a system notification on the "uno" channel whose tap
 * opens the app's notification deep link.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseNotificationServiceTest : StandInTest(File("stubs/server/data"), setUrl = true) {
    private val device = "arn:aws:notifications::111122223333:device/d1"
    private val eventArn = "arn:aws:notifications:us-east-1:111122223333:configuration/prod-alarms/event/e1"

    @After
    fun tearDown() {
        AWSConsoleMobileApplication.isInBackground = true
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun message(texts: String = """"title":"web-cpu-high is in ALARM","body":"CPU above 80% for 5 minutes",""", type: String = "UNO", arn: String = eventArn) =
        RemoteMessage.Builder("app@fcm.googleapis.com").setData(
            mapOf(
                "payload" to """{"id":"m1","type":"$type",$texts
                    "creationTime":1765599990000,"neArn":"$arn","dia":"$device","eot":1765599980000,"aggET":"NONE"}"""
            )
        ).build()

    /** An identity of this phone for [device], with a fresh session. */
    private fun storeIdentity() {
        val koin = GlobalContext.get()
        val identity = Identity(
            "k1", "111122223333", "me", null, IdentityType.IAM, "us-east-1",
            "arn:aws:iam::111122223333:user/me", 0L, deviceIdentityArn = device
        )
        runBlocking { koin.get<IdentityManager>().getRepository().updateIdentity(identity) }
        koin.get<AuthSessionManager>().cachedSession =
            CachedIdentity(identity.arn, null, "cookie", "mbtc3", System.currentTimeMillis())
    }

    private fun stored(): List<Notification> = runBlocking {
        val repository = GlobalContext.get().get<NotificationRepository>()
        performSuspending(repository.notificationDao.database, true, false) {
            NotificationQueryAction(device, 12).invoke(it) as List<*>
        }.map { it as Notification }
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(20)
        }
    }

    @Test
    fun aMessageForAnIdentityOfThisPhoneIsStoredAndPosted() {
        AWSConsoleMobileApplication.isInBackground = false
        storeIdentity()
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        service.onMessageReceived(message())
        idleUntil { manager.allNotifications.isNotEmpty() }

        val row = stored().single()
        assertEquals(eventArn, row.notificationEventArn)
        assertEquals("UNO" to Notification.UNREAD, row.type to row.notificationRead)
        assertEquals("web-cpu-high is in ALARM", row.title)
        val posted = manager.allNotifications.single()
        assertEquals("uno", posted.channelId)
        assertEquals("web-cpu-high is in ALARM", posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        assertEquals("CPU above 80% for 5 minutes", posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
        // Its tap opens the main activity on the root graph's deep link screen with the event.
        val tap = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        val arguments = tap.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!
        assertEquals("ViewNotification", arguments.getString("acmaAction"))
        assertEquals(eventArn, arguments.getString("notificationEventArn"))
        assertEquals(true, arguments.getBoolean("acmaAuthorized"))
        val prefs = service.getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("blue_dot_$device", false))
    }

    @Test
    fun aMessageWithoutTextIsPostedWithItsEventsHeadlineAndSummaryFromTheStandIn() {
        AWSConsoleMobileApplication.isInBackground = false
        storeIdentity()
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        service.onMessageReceived(message(texts = ""))
        idleUntil { manager.allNotifications.isNotEmpty() }

        // The presenter looks the event up (getNotificationEvent) and shows its extended properties.
        val posted = manager.allNotifications.single()
        assertEquals("web-cpu-high is in ALARM", posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        assertEquals("CPU above 80% for 5 minutes", posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
        assertEquals("web-cpu-high is in ALARM" to "CPU above 80% for 5 minutes", stored().single().let { it.title to it.descriptionText })
    }

    @Test
    fun aManagedEventMessageWithoutTextIsPostedWithTheManagedEventsHeadlineFromTheStandIn() {
        AWSConsoleMobileApplication.isInBackground = false
        storeIdentity()
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val managedArn = "arn:aws:notifications:us-east-1:111122223333:managed-notification-configuration/category/AWS-Health/sub-category/Issue/event/h1"

        service.onMessageReceived(message(texts = "", type = "UNO_MNE", arn = managedArn))
        idleUntil { manager.allNotifications.isNotEmpty() }

        // The presenter looks the managed event up (getManagedNotificationEvent), not the configuration's events.
        val posted = manager.allNotifications.single()
        assertEquals("EC2 operational issue in us-east-1", posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        assertEquals("Increased API error rates in one Availability Zone", posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun aMessageForADeviceIdentityNotOnThisPhoneIsStoredButNotPosted() {
        AWSConsoleMobileApplication.isInBackground = false
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        service.onMessageReceived(message())
        idleUntil { stored().isNotEmpty() }
        Thread.sleep(300)

        assertEquals(Notification.UNREAD, stored().single().notificationRead)
        assertTrue(manager.allNotifications.isEmpty())
    }
}
