package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import app.metadata.MetadataViewModel
import app.notifications.db.NotificationQueryAction
import app.ui2.SwipeDeleteCallback
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.room.util.performSuspending
import app.push.ProviderState
import app.push.PushProvider
import app.push.PushProviderManager
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.databinding.ScreenNotificationsCenterTabNotificationsBinding
import com.amazon.aws.console.mobile.notifications.model.Notification
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.tab.notifications.screen.NotificationsTabScreenResolver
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
import org.robolectric.android.controller.ActivityController
import testsupport.FragmentDestinations
import testsupport.DialogDestinations

/** The notifications tab of a device identity with a stored notification opens the centre, which lists it; a swipe deletes it. */
@RunWith(RobolectricTestRunner::class)
class NotificationsCenterScreenTest {
    class Host : ToolbarActivity()

    private var controller: ActivityController<Host>? = null

    @After
    fun tearDown() {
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

    @Test
    fun aDeviceWithAStoredNotificationSeesItInTheCentreAndSwipesItAway() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().also { controller = it }.get()
        loadKoinModules(module {
            viewModel { MetadataViewModel(get()) }
            viewModel { NotificationsCenterViewModel(get()) }
        })
        val koin = GlobalContext.get()
        val device = "arn:aws:notifications::111122223333:device/d1"
        koin.get<IdentityManager>().currentIdentity = Identity(
            "k1", "111122223333", "me", null, IdentityType.IAM, "us-east-1",
            "arn:aws:iam::111122223333:user/me", 0L, deviceIdentityArn = device
        )
        koin.get<PushProviderManager>().activeProvider = PushProvider(activity).apply { state = ProviderState.ENABLED }
        runBlocking {
            koin.get<NotificationRepository>().insertNotification(
                Notification(
                    "arn:aws:notifications::111122223333:event/e1", "ALARM", device, System.currentTimeMillis(),
                    Notification.UNREAD, "web-cpu-high is in ALARM", "CPU above 80% for 5 minutes", null
                )
            )
        }

        // The tab's start screen finds the stored notification and moves on to the centre.
        val navController = NavHostController(activity).apply {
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
        assertEquals(R.id.notificationsCenterScreen, navController.currentDestination!!.id)

        // The centre loads the device's notifications and shows the stored one as a row.
        val screen = NotificationsCenterScreen()
        screen.viewLifecycleOwnerLiveData.observeForever { owner ->
            if (owner != null) Navigation.setViewNavController(screen.requireView(), navController)
        }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        val binding = ScreenNotificationsCenterTabNotificationsBinding.bind(screen.requireView())
        idleUntil { binding.recyclerView.childCount > 0 }

        assertEquals(1, binding.recyclerView.adapter!!.itemCount)
        val row = binding.recyclerView.getChildAt(0)
        assertEquals("web-cpu-high is in ALARM", row.findViewById<TextView>(R.id.textViewTitle)!!.text.toString())
        assertEquals("CPU above 80% for 5 minutes", row.findViewById<TextView>(R.id.textViewDescription)!!.text.toString())
        assertEquals(View.VISIBLE, binding.recyclerView.visibility)
        // The search matches the title whatever its letter case.
        screen.onDataChanged("searchNotification", "WEB-CPU")
        assertEquals(1, binding.recyclerView.adapter!!.itemCount)
        screen.onDataChanged("searchNotification", "")
        shadowOf(Looper.getMainLooper()).idle()

        // Swiping the row away deletes the notification from the device's store.
        val touchHelper = (0 until binding.recyclerView.itemDecorationCount)
            .map { binding.recyclerView.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(touchHelper) as SwipeDeleteCallback
        callback.onSwiped(binding.recyclerView.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        val stored = { runBlocking { performSuspending(koin.get<NotificationRepository>().notificationDao.database, true, false) {
            NotificationQueryAction(device, 12).invoke(it) as List<*> } } }
        idleUntil { stored().isEmpty() }
        assertEquals(0, binding.recyclerView.adapter!!.itemCount)
        assertEquals(0, stored().size)

        // A search afterwards does not bring the deleted notification back.
        screen.onDataChanged("searchNotification", "web")
        idleUntil { binding.emptyText.visibility == View.VISIBLE }
        assertEquals(0, binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE to activity.getString(R.string.no_results_found), binding.emptyText.visibility to binding.emptyText.text.toString())
    }
}
