package com.amazon.aws.console.mobile.tab.notifications.screen

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.room.util.performSuspending
import app.notifications.db.NotificationQueryAction
import android.os.Looper
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import app.metadata.MetadataViewModel
import app.push.ProviderState
import app.push.PushProvider
import app.push.PushProviderManager
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.notifications.model.Notification
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import kotlinx.coroutines.runBlocking
import notifications2.NotificationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.FragmentDestinations
import testsupport.DialogDestinations

/** The notifications tab's first screen opens the notification list for a device with stored notifications, and the event page of a tapped push. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTabScreenResolverTest {
    class Host : ToolbarActivity()

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private val deviceArn = "arn:aws:notifications::111122223333:device/d1"
    private val eventArn = "arn:aws:notifications:us-east-1:111122223333:event/e1"

    // Signs in an identity with a device identity, makes push usable and stores one unread notification.
    private fun signedInWithOneNotification(activity: Host) {
        loadKoinModules(module { viewModel { MetadataViewModel(get()) } })
        val koin = GlobalContext.get()
        koin.get<IdentityManager>().currentIdentity = Identity(
            "k1", "111122223333", "me", null, IdentityType.IAM, "us-east-1",
            "arn:aws:iam::111122223333:user/me", 0L, deviceIdentityArn = deviceArn
        )
        koin.get<PushProviderManager>().activeProvider = PushProvider(activity).apply { state = ProviderState.ENABLED }
        runBlocking {
            koin.get<NotificationRepository>().insertNotification(
                Notification(eventArn, "UNO", deviceArn, 1L, Notification.UNREAD, "CPU high", null, null)
            )
        }
    }

    // Shows the resolver as the notifications tab's start destination; returns the destination it moved to.
    private fun resolve(activity: Host): Int {
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentDestinations())
            navigatorProvider.addNavigator(DialogDestinations())
            setGraph(R.navigation.nav_graph_root)
            navigate(R.id.action_global_tab_notifications)
        }
        assertEquals(R.id.notificationsTabScreenResolver, navController.currentDestination!!.id)
        val resolver = NotificationsTabScreenResolver().apply { arguments = navController.currentBackStackEntry!!.arguments }
        resolver.viewLifecycleOwnerLiveData.observeForever { owner ->
            if (owner != null) Navigation.setViewNavController(resolver.requireView(), navController)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, resolver).commitNow()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (navController.currentDestination!!.id != R.id.notificationsTabScreenResolver) break
            Thread.sleep(20)
        }
        return navController.currentDestination!!.id
    }

    @Test
    fun opensTheNotificationListForTheDeviceIdentity() {
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        signedInWithOneNotification(controller.get())

        assertEquals(R.id.notificationsCenterScreen, resolve(controller.get()))
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTappedPushOpensItsEventPageAndMarksItRead() {
        val intent = Intent().putExtra(
            "android-support-nav:controller:deepLinkExtras",
            bundleOf("acmaAction" to "ViewNotification", "notificationEventArn" to eventArn, "type" to "UNO")
        )
        val controller = Robolectric.buildActivity(Host::class.java, intent).setup()
        signedInWithOneNotification(controller.get())

        val destination = resolve(controller.get())
        val database = GlobalContext.get().get<NotificationRepository>().notificationDao.database
        var stored: List<*>? = null
        for (i in 0 until 50) {
            stored = runBlocking { performSuspending(database, true, false) { NotificationQueryAction(deviceArn, 12).invoke(it) as List<*> } }
            if ((stored!!.single() as Notification).notificationRead == Notification.READ) break
            Thread.sleep(20)
        }
        assertEquals(Notification.READ, (stored!!.single() as Notification).notificationRead)
        assertEquals(R.id.serviceScreenResolver, destination)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
