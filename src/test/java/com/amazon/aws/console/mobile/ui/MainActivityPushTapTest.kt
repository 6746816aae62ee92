package com.amazon.aws.console.mobile.ui

import acma.AuthSessionManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.room.util.performSuspending
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import app.featureflags.FeatureFlagsFetcher
import app.identity.store.updateIdentity
import app.notifications.db.NotificationQueryAction
import com.amazon.aws.console.mobile.DeeplinkActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.firebase.FirebaseNotificationService
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceUiState
import com.amazon.aws.console.mobile.notifications.model.Notification
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.services.ServiceComposeScreen
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import credentials.CachedIdentity
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import notifications2.NotificationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.launchWithEmptyScreens

/**
 * A tap on a posted push alert: MainActivity starts on the alert's deep link (the deep link screen), which
 * hands on to the notifications tab, whose resolver marks the event read and opens its event page.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityPushTapTest : StandInTest(File("stubs/server/data"), setUrl = true) {
    private val device = "arn:aws:notifications::111122223333:device/d1"
    private val eventArn = "arn:aws:notifications:us-east-1:111122223333:configuration/prod-alarms/event/e1"

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(20)
        }
    }

    private fun stored(): Notification = runBlocking {
        val repository = GlobalContext.get().get<NotificationRepository>()
        performSuspending(repository.notificationDao.database, true, false) {
            NotificationQueryAction(device, 12).invoke(it) as List<*>
        }.single() as Notification
    }

    private fun signIn(): Application {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        val identity = Identity(
            "k1", "111122223333", "me", null, IdentityType.IAM, "us-east-1",
            "arn:aws:iam::111122223333:user/me", 0L, deviceIdentityArn = device
        )
        runBlocking { koin.get<IdentityManager>().getRepository().updateIdentity(identity) }
        koin.get<IdentityManager>().apply {
            identityLiveData.value = identity
            currentIdentity = identity
        }
        koin.get<AuthSessionManager>().cachedSession = CachedIdentity(
            identity.arn, null, "cookie", "mbtc3", System.currentTimeMillis(), ACMACredentials("id", "key", "token"),
        )
        // The device has Play services (signed with the certificate that the library checks): MainActivity's resume finds the push provider enabled
        testsupport.installPlayServices(app)
        // MainActivity's startup fetches the flags, which may answer after the test navigates: ServiceNavigator's fetcher gets the stand-in's flag now
        @Suppress("UNCHECKED_CAST")
        (FeatureFlagsFetcher::class.java.getDeclaredField("flagsState").apply { isAccessible = true }.get((ServiceNavigator.featureFlagsLazy as Lazy<*>).value)
            as MutableStateFlow<Map<String, Boolean>>).value = mapOf("layout-modernization-3-17-1" to true)
        return app
    }

    private fun start(intent: Intent) = launchWithEmptyScreens(intent)

    @Test
    fun tappingAPushAlertOpensTheNotificationsTabOnTheEventPage() {
        val app = signIn()
        // The push message is posted (the app in the background); its tap is the presenter's deep link intent.
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com").setData(
                mapOf(
                    "payload" to """{"id":"m1","type":"UNO","title":"web-cpu-high is in ALARM","body":"CPU above 80% for 5 minutes",
                        "creationTime":1765599990000,"neArn":"$eventArn","dia":"$device","eot":1765599980000,"aggET":"NONE"}"""
                )
            ).build()
        )
        idleUntil { manager.allNotifications.isNotEmpty() }
        val tap = shadowOf(manager.allNotifications.single().contentIntent).savedIntents.last()

        val controller = start(tap)
        val activity = controller.get()
        idleUntil { activity.navController.currentDestination?.id == R.id.serviceComposeScreen }

        // The notifications tab is on, showing the event's page from the stand-in; the event is read and its dot cleared.
        assertEquals(R.id.serviceComposeScreen, activity.navController.currentDestination!!.id)
        activity.navController.getBackStackEntry(R.id.notificationsTabScreenResolver)
        assertEquals(R.id.tab_notifications, activity.findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!.selectedItemId)
        val page = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ServiceComposeScreen
        idleUntil { page.getServiceViewModel().uiState.value is ServiceUiState.Service }
        val shown = (page.getServiceViewModel().uiState.value as ServiceUiState.Service).page
        assertEquals("web-cpu-high is in ALARM", (shown.header as HeaderComponent).title)
        idleUntil { stored().notificationRead == Notification.READ }
        assertEquals(Notification.READ, stored().notificationRead)
        val prefs = app.getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)
        assertEquals(false, prefs.getBoolean("blue_dot_$device", true))
        // walk112: the Home tab shows the home, and the Notifications tab the event page again
        homeAndBack(activity, R.id.tab_notifications, R.id.serviceComposeScreen)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** A console link opened while signed in (DeeplinkActivity's intent): the deep link screen resolves it and opens its page in the app. */
    @Test
    fun aConsoleLinkOpensItsPageInTheApp() {
        signIn()
        // The home asks ServicePageLauncher (one for the JVM) for the navigation view model, got once: this test's app's
        app.navigation.BaseNavigator::class.java.getDeclaredField("viewModel").apply { isAccessible = true }
            .set(app.actions3.ServicePageLauncher.instance, lazy { GlobalContext.get().get<app.navigation.NavigationViewModel>() })
        val link = Uri.parse("https://us-east-1.console.aws.amazon.com/ec2/home?region=us-east-1#InstanceDetails:instanceId=i-0a1")
        val next = shadowOf(Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).create().get()).nextStartedActivity
        val controller = start(next)
        val activity = controller.get()
        idleUntil { activity.navController.currentDestination?.id == R.id.servicesContainerFragment }

        // The services tab shows the resolver's page for the link (stand-in deeplinkresolver.json: EC2's instances page).
        assertEquals(R.id.servicesContainerFragment, activity.navController.currentDestination!!.id)
        assertEquals(R.id.tab_services, activity.findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!.selectedItemId)
        val request = activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<ServicePageRequest>("servicePageRequest")!!
        assertEquals("ec2" to "instances", request.service to request.resource)
        // walk115: Home shows the home, and Services the link's page again
        homeAndBack(activity, R.id.tab_services, R.id.servicesContainerFragment)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** The Home tab, then [tab] again: the home shows, then [page] again (the tab's stack kept). */
    private fun homeAndBack(activity: MainActivity, tab: Int, page: Int) {
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!
        // walk485: the deep link screen passed on to the tab, so Home shows no trace of it on the way (none kept as the home's saved stack)
        val seen = mutableListOf<Int>()
        activity.navController.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        for ((item, shown) in listOf(R.id.tab_home to R.id.dashboardHomeScreen, tab to page)) {
            tabs.selectedItemId = item
            idleUntil { activity.navController.currentDestination?.id == shown }
            assertEquals(shown, activity.navController.currentDestination!!.id)
        }
        assertFalse(R.id.deepLinkScreen in seen)
    }
}
