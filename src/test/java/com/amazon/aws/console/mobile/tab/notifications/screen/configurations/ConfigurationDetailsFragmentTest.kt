package com.amazon.aws.console.mobile.tab.notifications.screen.configurations

import acma.AuthSessionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.amazon.aws.console.mobile.notifications.model.Notification
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen
import com.amazon.aws.console.mobile.ui.MainActivity
import credentials.CachedIdentity
import java.io.File
import kotlinx.coroutines.runBlocking
import notifications2.NotificationRepository
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.amazon.aws.console.mobile.ui.HTMLDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testsupport.StandInTest
import testsupport.advanceUntil
import testsupport.launchMainActivity

/**
 * A tap on a configuration row of the configurations centre opens the configuration's details
 * (ConfigurationDetailsFragment), which reads the configuration and its event rules from the
 * stand-in (stubs/server/data) and shows its name and its rules' service and event type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ConfigurationDetailsFragmentTest : StandInTest(File("stubs/server/data"), setUrl = true) {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun composeNodes(fragment: Fragment?): List<SemanticsNode> {
        val root = (fragment?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest ?: return emptyList()
        root.measureAndLayoutForTest()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun composeTexts(fragment: Fragment?): List<String> =
        composeNodes(fragment).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The texts of the views [fragment] shows. */
    private fun viewTexts(fragment: Fragment?): List<String> {
        fun all(view: View): List<String> =
            (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
                (if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList())
        return fragment?.view?.let { all(it) }.orEmpty()
    }

    /** Opens prod-alarms' details as the app does: the notifications tab's centre, its Manage label, then the row. */
    private fun openDetails(): ConfigurationDetailsFragment {
        RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        val device = "arn:aws:notifications::111122223333:device/d1"
        val identity = Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1",
            "arn:aws:iam::111122223333:user/me", 0L, deviceIdentityArn = device)
        koin.get<IdentityManager>().apply { currentIdentity = identity; identityLiveData.value = identity }
        koin.get<AuthSessionManager>().cachedSession = CachedIdentity(
            identity.arn, null, "cookie", "mbtc3", System.currentTimeMillis(), ACMACredentials("id", "key", "token"),
        )
        runBlocking {
            koin.get<NotificationRepository>().insertNotification(Notification(
                "arn:aws:notifications::111122223333:event/e1", "ALARM", device, System.currentTimeMillis(),
                Notification.UNREAD, "web-cpu-high is in ALARM", "CPU above 80% for 5 minutes", null))
        }
        controller = launchMainActivity()
        koin.get<PushProviderManager>().activeProvider = PushProvider(controller!!.get()).apply { state = ProviderState.ENABLED }
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown: () -> Fragment? = { host.childFragmentManager.primaryNavigationFragment }
        advanceUntil { shown() != null }

        // The notifications tab's centre, its Manage label, then the configurations centre's rows.
        koin.get<NavigationViewModel>().navigateTo(R.id.action_global_tab_notifications)
        advanceUntil { shown() is NotificationsCenterScreen }
        (shown() as NotificationsCenterScreen).onActionTriggered(null, "eventLabel", null)
        advanceUntil { "prod-alarms" in composeTexts(shown()) }

        // A tap on the prod-alarms row opens its details, read from the stand-in.
        composeNodes(shown()).first { it.config.getOrNull(SemanticsActions.OnClick) != null && composeTexts(shown()).isNotEmpty() &&
            it.children.any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "prod-alarms" } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        advanceUntil { shown() is ConfigurationDetailsFragment && "CloudWatch Alarm State Change" in viewTexts(shown()) }
        return shown() as ConfigurationDetailsFragment
    }

    @Test
    fun aRowTapInTheCentreOpensTheConfigurationsDetailsFromTheStandIn() {
        val details = openDetails()
        assertEquals("arn:aws:notifications::111122223333:configuration/prod-alarms", details.configArn)
        val texts = viewTexts(details)
        assertTrue(texts.toString(), texts.containsAll(listOf("prod-alarms", "CloudWatch alarms of the production account", "CloudWatch", "CloudWatch Alarm State Change")))
        // Only this configuration's rules: not billing-alerts' budget rule.
        assertFalse(texts.toString(), "Budget Threshold Breached" in texts)
    }

    /** A pull on the page reloads the configuration: a subscription dropped elsewhere shows after it. */
    @Test
    fun aPullReloadsTheConfiguration() {
        val details = openDetails()
        assertEquals(true, details.configModel?.isSubscribed)
        val args = """{\"arn\":\"arn:aws:notifications::111122223333:device/d1\",\"notificationConfigurationArn\":\"${details.configArn}\"}"""
        (java.net.URL("${server.url}/mobilesdk").openConnection() as java.net.HttpURLConnection).run { doOutput = true
            outputStream.use { it.write("""{"parameters":{"sdk":{"serviceName":"software.amazon.awssdk.services.notifications","methodName":"disassociateChannel","args":"$args"}}}""".toByteArray()) }
            assertEquals(200, responseCode) }
        val swipe = details.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.res_7f0a0329)
        assertTrue(swipe != null && swipe.isEnabled)
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        advanceUntil { details.configModel?.isSubscribed == false }
        assertEquals(false, details.configModel?.isSubscribed)
    }

    /** The menu's Delete (its pick hands the option's action on) asks to confirm, naming the configuration. */
    @Test
    fun theDeleteConfirmationNamesTheConfiguration() {
        val details = openDetails()
        details.onActionTriggered(app.notifications.ui.RuleListEntry("delete"), null, null)
        val message = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text
        assertTrue(message.toString(), "\"prod-alarms\"" in message)
    }

    @Test
    fun theEventPatternLinkShowsTheRulesPattern() {
        val details = openDetails()
        fun all(view: View): List<View> = listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList())
        val label = details.getString(R.string.pn_event_pattern_view_json)
        // The rule's pattern row is the list's last.
        all(details.requireView()).filterIsInstance<RecyclerView>().forEach { list -> list.adapter?.let { list.scrollToPosition(it.itemCount - 1) } }
        val link = { all(details.requireView()).filterIsInstance<ViewRootForTest>().flatMap { root -> root.measureAndLayoutForTest()
            generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            ?.let { generateSequence(it) { n -> n.parent }.firstNotNullOfOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) } } }
        advanceUntil { link() != null }
        link()!!.action!!.invoke()
        val shownText = { (details.parentFragmentManager.findFragmentByTag("HTMLDialogFragment") as? HTMLDialogFragment)?.view
            ?.let { all(it).filterIsInstance<WebView>().firstOrNull() }?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } }
        advanceUntil { shownText() != null }
        assertEquals("{\"detail\": {\"state\": {\"value\": [\"ALARM\"]}}}", shownText())
    }

    /** Each event rule shows its regions' table: the region and its status. */
    @Test
    fun anEventRuleShowsItsRegionsAndTheirStatus() {
        val details = openDetails()
        fun all(view: View): List<View> = listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList())
        all(details.requireView()).filterIsInstance<RecyclerView>().forEach { list -> list.adapter?.let { list.scrollToPosition(it.itemCount - 1) } }
        val texts = { all(details.requireView()).filterIsInstance<ViewRootForTest>().flatMap { root -> root.measureAndLayoutForTest()
            generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }
        advanceUntil { "us-east-1" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf(details.getString(R.string.configuration_regions), "us-east-1", "Active")))
    }

    /** The menu's Edit with AI brings the assistant's chat up, as the Q button does: from its minimized bar too. */
    @Test
    fun editWithAiBringsTheMinimizedChatUp() {
        val details = openDetails()
        val activity = details.requireActivity() as MainActivity
        // The screens move up to clear the chat's bar
        val shift = { activity.binding.contentContainer.translationY }
        activity.findViewById<View>(R.id.obnoDorButton)!!.performClick()
        repeat(120) { ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS) }
        // Back on the full chat minimizes it to its bar
        activity.onBackPressedDispatcher.onBackPressed()
        advanceUntil { shift() < 0f }
        assertTrue(shift() < 0f)
        details.onActionTriggered(app.notifications.ui.JsonListBinding("editWithAi"), null, null)
        advanceUntil { shift() == 0f }
        assertTrue(shift() == 0f)
        // up, not closed: the chat stays shown
        assertTrue(activity.isObnoDorVisible.value)
    }
}
