package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import android.Manifest
import android.os.Looper
import android.view.View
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
import com.amazon.aws.console.mobile.databinding.ScreenNotificationsCenterEmptyTabNotificationsBinding
import com.amazon.aws.console.mobile.notifications.model.Notification
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.tab.notifications.screen.NotificationsTabScreenResolver
import core.InboxStore
import inbox.DefaultInboxStore
import kotlinx.coroutines.runBlocking
import notifications2.NotificationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import testsupport.FragmentDestinations
import testsupport.DialogDestinations

/** The notifications tab of a device identity with no stored notification opens the empty centre, which says so and offers to enable push. */
@RunWith(RobolectricTestRunner::class)
class NotificationsCenterEmptyScreenTest {
    class Host : ToolbarActivity()

    private var controller: ActivityController<Host>? = null

    @After
    fun tearDown() {
        // Destroyed here too, so a failed assertion leaves no live screen behind for later tests.
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(20)
        }
    }

    private lateinit var navController: NavHostController
    private lateinit var binding: ScreenNotificationsCenterEmptyTabNotificationsBinding

    @Test
    fun aDeviceWithNoNotificationsSeesTheEmptyCentreAndCanEnablePush() {
        val activity = openEmptyCentre()
        assertEquals(View.GONE, binding.loadingView.visibility)
        assertEquals(View.VISIBLE, binding.emptyStateTitle.visibility)
        assertEquals(activity.getString(R.string.zero_notification_title), binding.emptyStateTitle.text.toString())
        assertEquals(R.id.notificationsCenterEmptyScreen, navController.currentDestination!!.id)

        // Its enable-push button opens the notification permission dialog.
        binding.enablePushButton.performClick()
        idleUntil { navController.currentDestination!!.id != R.id.notificationsCenterEmptyScreen }
        assertEquals(R.id.notificationsPermissionDialog, navController.currentDestination!!.id)
    }

    /** walk97: a notification stored while the empty centre shows (a push received) moves it on to the list (SessionViewModel.observeNotifications). */
    @Test
    fun aNotificationStoredWhileTheEmptyCentreShowsOpensTheList() {
        openEmptyCentre()
        runBlocking {
            GlobalContext.get().get<NotificationRepository>().insertNotification(Notification("arn:aws:notifications::111122223333:event/e1",
                "ALARM", "arn:aws:notifications::111122223333:device/d1", System.currentTimeMillis(), "unread", "CPU high", null, null))
        }
        idleUntil { navController.currentDestination!!.id != R.id.notificationsCenterEmptyScreen }
        assertEquals(R.id.notificationsCenterScreen, navController.currentDestination!!.id)

        // walk468: the list takes the empty centre's place, so Back leaves the tab (an empty centre left below it would
        // find the stored notification again and open the list at once)
        navController.popBackStack()
        assertEquals(R.id.dashboardHomeScreen, navController.currentDestination!!.id)
    }

    private fun openEmptyCentre(): Host {
        val activity = Robolectric.buildActivity(Host::class.java).setup().also { controller = it }.get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        loadKoinModules(module {
            viewModel { MetadataViewModel(get()) }
            single<InboxStore> { DefaultInboxStore(androidContext(), get()) }
        })
        val koin = GlobalContext.get()
        koin.get<IdentityManager>().currentIdentity = Identity(
            "k1", "111122223333", "me", null, IdentityType.IAM, "us-east-1",
            "arn:aws:iam::111122223333:user/me", 0L, deviceIdentityArn = "arn:aws:notifications::111122223333:device/d1"
        )
        koin.get<PushProviderManager>().activeProvider = PushProvider(activity).apply { state = ProviderState.ENABLED }

        // The tab's start screen finds no stored notification and moves on to the empty centre.
        navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentDestinations())
            navigatorProvider.addNavigator(DialogDestinations())
            setGraph(R.navigation.nav_graph_root)
            navigate(R.id.action_global_tab_notifications)
        }
        val resolver = NotificationsTabScreenResolver().apply { arguments = navController.currentBackStackEntry!!.arguments }
        resolver.viewLifecycleOwnerLiveData.observeForever { owner ->
            if (owner != null) Navigation.setViewNavController(resolver.requireView(), navController)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, resolver).commitNow()
        idleUntil { navController.currentDestination!!.id != R.id.notificationsTabScreenResolver }
        assertEquals(R.id.notificationsCenterEmptyScreen, navController.currentDestination!!.id)

        // The empty centre loads, finds nothing, and tells a push-enabled device it has no notifications.
        val screen = NotificationsCenterEmptyScreen()
        screen.viewLifecycleOwnerLiveData.observeForever { owner ->
            if (owner != null) Navigation.setViewNavController(screen.requireView(), navController)
        }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        binding = ScreenNotificationsCenterEmptyTabNotificationsBinding.bind(screen.requireView())
        idleUntil { binding.loadingView.visibility == View.GONE }
        return activity
    }
}
