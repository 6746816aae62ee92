package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import acma.AuthSessionManager
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.room.util.performSuspending
import androidx.work.impl.WorkManagerImpl
import app.cloudwatch2.AlarmRowViewHolder
import app.cookies.IdentityManager
import app.notifications.db.NotificationQueryAction
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.databinding.ScreenNotificationsCenterTabNotificationsBinding
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceUiState
import com.amazon.aws.console.mobile.notifications.model.Notification
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.services.ServiceComposeScreen
import com.amazon.aws.console.mobile.ui.service.ServiceScreenResolverArgument
import credentials.CachedIdentity
import java.io.File
import kotlinx.coroutines.runBlocking
import notifications.NotificationRowDelegate
import notifications2.NotificationRepository
import org.junit.After
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import testsupport.StandInTest

/**
 * A tap on a stored alarm notification in the centre marks it read and opens its event page in the service graph,
 * which shows the event from the stand-in web services.
 */
@RunWith(RobolectricTestRunner::class)
// The stand-in's own data: the event page's layout (layout.json) and the event (getNotificationEvent)
class NotificationRowTapTest : StandInTest(File("stubs/server/data"), setUrl = true) {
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
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(20)
        }
    }

    @Test
    fun tappingAnAlarmNotificationOpensItsEventPage() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().also { controller = it }.get()
        loadKoinModules(module { viewModel { NotificationsCenterViewModel(get()) } })
        val koin = GlobalContext.get()
        val device = "arn:aws:notifications::111122223333:device/d1"
        val eventArn = "arn:aws:notifications:us-east-1:111122223333:configuration/prod-alarms/event/e1"
        val identity = Identity(
            "k1", "111122223333", "me", null, IdentityType.IAM, "us-east-1",
            "arn:aws:iam::111122223333:user/me", 0L, deviceIdentityArn = device
        )
        koin.get<IdentityManager>().currentIdentity = identity
        koin.get<AuthSessionManager>().cachedSession = CachedIdentity(
            identity.arn, null, "cookie", "mbtc3", System.currentTimeMillis(), ACMACredentials("id", "key", "token"),
        )
        val repository = koin.get<NotificationRepository>()
        runBlocking {
            repository.insertNotification(
                Notification(eventArn, "UNO", device, System.currentTimeMillis(), Notification.UNREAD,
                    "web-cpu-high is in ALARM", "CPU above 80% for 5 minutes", null)
            )
        }
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentDestinations())
            navigatorProvider.addNavigator(DialogDestinations())
            setGraph(R.navigation.nav_graph_root)
            navigate(R.id.action_global_tab_notifications)
            navigate(R.id.action_notificationsTabScreenResolver_to_notificationsCenterScreen)
        }
        val screen = NotificationsCenterScreen()
        screen.viewLifecycleOwnerLiveData.observeForever { owner ->
            if (owner != null) Navigation.setViewNavController(screen.requireView(), navController)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val binding = ScreenNotificationsCenterTabNotificationsBinding.bind(screen.requireView())
        idleUntil { binding.recyclerView.childCount > 0 }

        binding.recyclerView.getChildAt(0).performClick()
        idleUntil { navController.currentDestination!!.id != R.id.notificationsCenterScreen }

        // The service graph's resolver gets the notification's event page, to show as it is.
        assertEquals(R.id.serviceScreenResolver, navController.currentDestination!!.id)
        val screenArguments = navController.currentBackStackEntry!!.arguments!!
            .getParcelable<ServiceScreenResolverArgument.ServiceScreen>("screenArguments")!!
        assertEquals("false", screenArguments.shouldResolveServicePageRequest.stringValue)
        val request = screenArguments.paramServicePageRequest.value as ServicePageRequest
        assertEquals("notifications", request.service)
        assertEquals("resource", request.resource)
        val sdk = request.dataParameters["parameters"].toString()
        assertTrue(sdk, sdk.contains("getNotificationEvent") && sdk.contains(eventArn))
        // The row is read now, in the store too.
        val stored = runBlocking {
            performSuspending(repository.notificationDao.database, true, false) {
                NotificationQueryAction(device, 12).invoke(it) as List<*>
            }
        }
        assertEquals(Notification.READ, (stored.single() as Notification).notificationRead)

        // The page the resolver hands the request to (the compose service screen) shows the event: its title,
        // state and time, and its alarm, whose target is the alarm's details.
        val page = ServiceComposeScreen().apply { arguments = Bundle().apply { putParcelable("servicePageRequest", request) } }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        idleUntil { page.getServiceViewModel().uiState.value !is ServiceUiState.Loading }
        val shown = (page.getServiceViewModel().uiState.value as ServiceUiState.Service).page
        assertEquals("web-cpu-high is in ALARM", (shown.header as HeaderComponent).title)
        val rows = shown.body.map { it as RowComponent }
        assertEquals(
            listOf("State" to "UNHEALTHY", "Time" to "2025-12-13T04:26:40Z", "web-cpu-high" to "CloudWatch alarm"),
            rows.map { it.title to it.subtitle },
        )
        val alarm = rows.last().target!!
        assertEquals("alarm/details", alarm.viewRequest.parameters["p"]!!.toString().trim('"'))
        // the alarm as the alarm page decodes it (its JSON)
        val alarmJson = Json.parseToJsonElement(alarm.customData["alarm"]!!.jsonPrimitive.content).jsonObject
        assertEquals("arn:aws:cloudwatch:us-east-1:111122223333:alarm:web-cpu-high", alarmJson["alarmArn"]!!.jsonPrimitive.content)
    }

    @Test
    fun theMetricAlarmDelegateMakesAnAlarmRow() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().also { controller = it }.get()

        val holder = NotificationRowDelegate(1, null).createViewHolder(FrameLayout(activity))

        assertTrue(holder.toString(), holder is AlarmRowViewHolder)
    }
}
