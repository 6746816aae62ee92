package com.amazon.aws.console.mobile.tab.notifications.screen.configurations

import acma.AuthSessionManager
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import app.navigation.NavigationViewModel
import app.push.PushProvider
import app.push.PushProviderManager
import app.push.ProviderState
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen
import com.amazon.aws.console.mobile.ui.MainActivity
import credentials.CachedIdentity
import com.amazon.aws.console.mobile.notifications.model.Notification
import kotlinx.coroutines.runBlocking
import notifications2.NotificationRepository
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import androidx.compose.ui.text.AnnotatedString
import testsupport.StandInTest
import testsupport.advanceUntil
import testsupport.launchMainActivity

/**
 * The configurations centre's tab row names its two tabs (Selected, All); tapping a tab's title
 * turns the pager to that tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ConfigurationsCenterTabsTest : StandInTest(File("stubs/server/data"), setUrl = true) {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun nodes(fragment: Fragment?): List<SemanticsNode> {
        val root = (fragment?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest ?: return emptyList()
        root.measureAndLayoutForTest()
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(fragment: Fragment?): List<String> =
        nodes(fragment).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Opens the configurations centre as the app goes there: the notifications tab, then its header's Manage label. */
    private fun openCentre(): () -> Fragment? {
        val koin = GlobalContext.get()
        val identity = Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1",
            "arn:aws:iam::111122223333:user/me", 0L, deviceIdentityArn = "arn:aws:notifications::111122223333:device/d1")
        koin.get<IdentityManager>().apply { currentIdentity = identity; identityLiveData.value = identity }
        koin.get<AuthSessionManager>().cachedSession = CachedIdentity(
            identity.arn, null, "cookie", "mbtc3", System.currentTimeMillis(), ACMACredentials("id", "key", "token"),
        )
        // A stored notification, so the notifications tab shows its centre (not the empty screen).
        runBlocking {
            koin.get<NotificationRepository>().insertNotification(Notification(
                "arn:aws:notifications::111122223333:event/e1", "ALARM", identity.deviceIdentityArn!!, System.currentTimeMillis(),
                Notification.UNREAD, "web-cpu-high is in ALARM", "CPU above 80% for 5 minutes", null))
        }
        controller = launchMainActivity()
        koin.get<PushProviderManager>().activeProvider = PushProvider(controller!!.get()).apply { state = ProviderState.ENABLED }
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown: () -> Fragment? = { host.childFragmentManager.primaryNavigationFragment }
        advanceUntil { shown() != null }

        // The notifications tab, then its header's Manage label, as the app goes to the configurations centre.
        koin.get<NavigationViewModel>().navigateTo(R.id.action_global_tab_notifications)
        advanceUntil { shown() is NotificationsCenterScreen }
        (shown() as NotificationsCenterScreen).onActionTriggered(null, "eventLabel", null)
        advanceUntil { "billing-alerts" in texts(shown()) }
        assertTrue("shown: ${shown()}", shown() is ConfigurationsCenterScreen)
        return shown
    }

    @Test
    fun theTabsShowTheirTitlesAndATapTurnsToThatTab() {
        val app = RuntimeEnvironment.getApplication()
        val shown = openCentre()
        val selected = app.getString(R.string.service_common_selected_tab)
        val all = app.getString(R.string.common_all_title)
        assertTrue(texts(shown()).toString(), texts(shown()).containsAll(listOf(selected, all)))

        // The Manage label opens the All tab; tapping the Selected tab's title turns the pager to this device's configurations.
        val tab = { title: String -> nodes(shown()).first { it.config.getOrNull(SemanticsActions.OnClick) != null && title in texts(it) } }
        assertEquals(true, tab(all).config.getOrNull(SemanticsProperties.Selected))
        tab(selected).config[SemanticsActions.OnClick].action!!.invoke()
        advanceUntil { tab(selected).config.getOrNull(SemanticsProperties.Selected) == true && "prod-alarms" in texts(shown()) }
        assertEquals(true, tab(selected).config.getOrNull(SemanticsProperties.Selected))
        assertEquals(false, tab(all).config.getOrNull(SemanticsProperties.Selected))
        assertTrue(texts(shown()).toString(), "prod-alarms" in texts(shown()))
    }

    @Test
    fun theSearchFieldShowsEachLetterTyped() {
        val shown = openCentre()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        val field = { nodes(shown()).first { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("b"))
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("bi"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("bi", field().config.getOrNull(SemanticsProperties.EditableText)?.text)
        // The typed text goes to the stand-in as the list's search: only the configuration that has it stays
        advanceUntil { "prod-alarms" !in texts(shown()) }
        assertEquals(listOf("billing-alerts"), texts(shown()).filter { it == "billing-alerts" || it == "prod-alarms" })
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
