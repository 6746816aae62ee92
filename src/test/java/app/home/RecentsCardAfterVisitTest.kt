package app.home

import acma.AuthSessionManager
import android.content.ContentProvider
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.ui.MainActivity
import androidx.fragment.app.Fragment
import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment
import credentials.CachedIdentity
import java.io.File
import java.net.URLEncoder
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import testsupport.StandInTest
import testsupport.advanceUntil
import testsupport.launchMainActivity

/**
 * A service opened from the home screen is listed by the home's recently visited card when the home shows again; a row
 * of the home's recent resources opens its resource's web console page.
 */
@RunWith(RobolectricTestRunner::class)
class RecentsCardAfterVisitTest : StandInTest(setUrl = true) {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theCostPageOpenedFromHomeIsListedInTheRecentsCard() {
        File(folder, "home.json").writeText(
            """{"regions":[{"region":"us-east-1","alarmsInAlarm":"0","alarmsInsufficientData":"0","billing":"true",""" +
                """"healthEventsAccountNotification":"0","healthEventsIssue":"0","healthEventsScheduledChange":"0","monthlyCosts":"40.00","unit":"USD"}]}"""
        )
        File(folder, "software.amazon.awssdk.services.consolecontrol.json").writeText(
            """{"services":[{"id":"cost-management","displayName":"AWS Cost Explorer","serviceDescription":"Costs",""" +
                """"serviceIcon":"c.svg","supportedRegions":["global"],"pageType":"inAppBrowser","webURL":"https://console.example/c"}]}"""
        )
        val controller = startMain()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val home = { host.childFragmentManager.primaryNavigationFragment as? DashboardHomeScreen }
        val card = { home()?.view?.let { texts(home()!!.requireBinding().recentCard) }.orEmpty() }
        val empty = controller.get().getString(R.string.recent_card_empty)
        advanceUntil { empty in card() && home()!!.requireBinding().costAmount.text.startsWith("$") }
        assertTrue("card: ${card()}", empty in card())

        home()!!.requireBinding().costAmount.performClick()
        advanceUntil { host.childFragmentManager.primaryNavigationFragment is CostExplorerV2Fragment }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        controller.get().onBackPressedDispatcher.onBackPressed()
        advanceUntil { "AWS Cost Explorer" in card() }

        assertTrue("card: ${card()}", controller.get().getString(R.string.recent_card_title) in card() && "AWS Cost Explorer" in card())
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun aRecentResourceRowOpensItsWebConsolePage() {
        val controller = startMain()
        val arn = "arn:aws:cloudwatch:us-east-1:111122223333:alarm:cpu-high"
        // Off the main thread, whose looper the home's own use of the manager's lock may wait for
        Thread { runBlocking { GlobalContext.get().get<RecentResourceManager>().record(RecentResource(arn, "cpu-high", "cloudwatch:alarm", "us-east-1")) } }.start()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val widget = { (host.childFragmentManager.primaryNavigationFragment as? DashboardHomeScreen)?.view?.findViewById<View>(R.id.recentResourcesComposeView) }
        advanceUntil { widget()?.let { "cpu-high" in texts(it) } == true }
        val root = ((widget() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        nodes(root).first { SemanticsActions.OnClick in it.config && "cpu-high" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        advanceUntil { app.peekNextStartedActivity() != null }
        // The Resource Explorer's web fallback page of the ARN, not the Resource Explorer's console home
        assertEquals("https://us-east-1.console.aws.amazon.com/go/view?arn=" + URLEncoder.encode(arn, "UTF-8"), app.nextStartedActivity.dataString)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /**
     * A recents reply the card cannot read (no list in it) shows the card's error with its Try again; Try again, answered
     * so again, keeps that error and throws nothing out of the app (the first load's ErrorHandler on the retry too).
     */
    @Test
    fun recentsThatCannotBeReadShowTheCardsError() {
        // Past the cost page test's recents reads (JUnit runs it first; the Throttler's times outlive a test)
        ShadowSystemClock.advanceBy(Duration.ofDays(1))
        // The recents call (no data file of its own) is answered with a response that is no list
        File(folder, "mobilesdk.json").writeText("""{"response":"{}"}""")
        val controller = startMain()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val home = { host.childFragmentManager.primaryNavigationFragment as? DashboardHomeScreen }
        val card = { home()?.view?.let { texts(home()!!.requireBinding().recentCard) }.orEmpty() }
        val error = controller.get().getString(R.string.recent_card_error_title)
        advanceUntil { error in card() }

        assertEquals(listOf(error, controller.get().getString(R.string.try_again)), card())
        val uncaught = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }
        val state = { home()!!.dashboardViewModel.uiState.value }
        val before = state()
        val root = (home()!!.requireBinding().recentCard.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        nodes(root).first { SemanticsActions.OnClick in it.config && controller.get().getString(R.string.try_again) in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        advanceUntil { uncaught.isNotEmpty() || state() !== before }
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), uncaught)
        // the retry loaded the recents again: its failure is the home's new state
        assertTrue("state: ${state()}", state() !== before)
        assertEquals(listOf(error, controller.get().getString(R.string.try_again)), card())
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** A recents row of the cost page opens the app's cost page (the first commit's HomeActionHandler 2), not its web page. */
    @Test
    fun aRecentsRowOfTheCostPageOpensTheAppsCostPage() {
        ShadowSystemClock.advanceBy(Duration.ofDays(3))
        val (controller, host) = tapRecentsRow("cost-management", "AWS Cost Explorer", "c")
        advanceUntil { host.childFragmentManager.primaryNavigationFragment is CostExplorerV2Fragment }

        assertTrue(host.childFragmentManager.primaryNavigationFragment is CostExplorerV2Fragment)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** A recents row of Resource Explorer switches the tab bar to its tab (HomeActionHandler 2's post, MainActivityHandler 5). */
    @Test
    fun aRecentsRowOfResourceExplorerOpensItsTabInTheTabBar() {
        // Past the cost page row test's recents reads (JUnit runs this test last)
        ShadowSystemClock.advanceBy(Duration.ofDays(5))
        val (controller, _) = tapRecentsRow("resource-explorer", "AWS Resource Explorer", "r")
        advanceUntil { controller.get().binding.bottomNavigation.selectedItemId == R.id.tab_resource_explorer }

        assertEquals(R.id.tab_resource_explorer, controller.get().binding.bottomNavigation.selectedItemId)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** The recents answer one in-app browser service [id] named [name]; MainActivity started and the home's row of it tapped. */
    private fun tapRecentsRow(id: String, name: String, letter: String): Pair<ActivityController<MainActivity>, Fragment> {
        File(folder, "mobilesdk.json").writeText(
            """{"response":"[{\"recents\":[{\"id\":\"$id\",\"displayName\":\"$name\",\"serviceDescription\":\"$letter\",""" +
                """\"serviceIcon\":\"$letter.svg\",\"supportedRegions\":[\"global\"],\"pageType\":\"inAppBrowser\",\"webURL\":\"https://console.example/$letter\"}]}]"}"""
        )
        val controller = startMain()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val home = { host.childFragmentManager.primaryNavigationFragment as? DashboardHomeScreen }
        advanceUntil { home()?.view?.let { name in texts(home()!!.requireBinding().recentCard) } == true }
        val root = (home()!!.requireBinding().recentCard.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        nodes(root).first { SemanticsActions.OnClick in it.config && name in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        return controller to host
    }

    private fun startMain(): ActivityController<MainActivity> {
        // The home reads the recents at most once in 2 s of the device's clock (Throttler), which starts near 0 here
        ShadowSystemClock.advanceBy(Duration.ofDays(1))
        RuntimeEnvironment.getApplication()
        // Compose resources' context provider, which the manifest declares (the cost page's error art reads it;
        // without it that page's composition throws and the window's recomposer stops)
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("org.jetbrains.compose.resources.AndroidContextProvider") as Class<ContentProvider>)
        GlobalContext.get().get<IdentityManager>().identityLiveData.value =
            Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
        return launchMainActivity()
    }

    private fun texts(view: View): List<String> = when (view) {
        is AbstractComposeView -> (view.getChildAt(0) as? ViewRootForTest)?.let {
            it.measureAndLayoutForTest()
            texts(it.semanticsOwner.unmergedRootSemanticsNode)
        }.orEmpty()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
