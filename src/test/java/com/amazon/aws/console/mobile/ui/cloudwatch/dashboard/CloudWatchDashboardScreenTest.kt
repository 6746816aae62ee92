package com.amazon.aws.console.mobile.ui.cloudwatch.dashboard

import acma.AuthSessionManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import app.di.NotificationsNavigatorHolder
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import com.amazon.aws.console.mobile.webview.ACMAWebView
import com.amazon.aws.miroza.PageRequestCustomData
import credentials.CachedIdentity
import java.io.File
import kotlinx.serialization.json.JsonPrimitive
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.launchMainActivity

/**
 * A CloudWatch dashboard request (a service page request for "dashboard/resource") goes through the service graph's
 * resolver to the dashboard screen, whose web view opens the named dashboard's console page in the current region over
 * the last 3 hours; a time span chip moves it to that span, the custom dialog's absolute range to its two instants.
 */
@RunWith(RobolectricTestRunner::class)
class CloudWatchDashboardScreenTest : StandInTest(setUrl = true) {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun webViewIn(view: View?): ACMAWebView? = when (view) {
        is ACMAWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    // Signs in, starts MainActivity from the manifest's Application, and sends the dashboard's request from its first tab.
    private fun openDashboard(): ACMAWebView {
        File(folder, "home.json").writeText("""{"regions":[{"region":"us-east-1","monthlyCosts":"1.00","unit":"USD"}]}""")
        // The identity's flags turn recent resources on, as the stand-in's data does.
        File(folder, "featureflags.json").writeText("""{"projects":[{"projectId":"01KPS0SJXQ1ECQP4PM1Q95Q0D4","features":{"recent-resource":"true"}}]}""")
        RuntimeEnvironment.getApplication()
        GlobalContext.get().get<IdentityManager>().identityLiveData.value =
            Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
        controller = launchMainActivity()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown: () -> Fragment? = { host.childFragmentManager.primaryNavigationFragment }
        idleUntil { shown() is DashboardHomeScreen }
        // The home has loaded its recent resources, as it has before a user opens a dashboard.
        idleUntil { GlobalContext.get().get<RecentResourceManager>().loadCounter.value > 0 }

        val request = ServicePageRequest("mobile/layout", "cloudWatch", "dashboard/resource", 17, "dashboard", emptyMap(),
            pageRequestCustomData = PageRequestCustomData(targetCustomData = mapOf("dashboardName" to JsonPrimitive("web-dash"),
                "dashboardArn" to JsonPrimitive("arn:aws:cloudwatch::111122223333:dashboard/web-dash"))),
            pagination = null)
        ServiceNavigator.navigateToServicePage(NotificationsNavigatorHolder(shown()!!), request, true)
        val screen = { host.childFragmentManager.fragments.firstNotNullOfOrNull { it as? CloudWatchDashboardScreen } }
        idleUntil { webViewIn(screen()?.view)?.let { shadowOf(it).lastLoadedUrl } != null }
        return webViewIn(screen()!!.requireView())!!
    }

    @Test
    fun aDashboardRequestOpensTheDashboardsConsolePage() {
        val webView = openDashboard()

        assertEquals("https://us-east-1.console.aws.amazon.com/cloudwatch/home?region=us-east-1#dashboards/dashboard/web-dash?start=PT3H&end=null",
            shadowOf(webView).lastLoadedUrl)
    }

    /** walk105: the opened dashboard reaches the recent resources, in the current region (its ARN names none). */
    @Test
    fun anOpenedDashboardIsRecordedInTheCurrentRegion() {
        openDashboard()
        val recents = GlobalContext.get().get<RecentResourceManager>().recents
        idleUntil { recents.value.any { it.name == "web-dash" } }

        assertEquals("us-east-1", recents.value.single { it.name == "web-dash" }.region)
    }

    /** walk97: the dashboard has the screen to itself (its HideNavBar/HideAppBar/DisableDrawer): no tab bar or app bar, the side menu shut; back brings them back. */
    @Test
    fun theDashboardHidesTheTabBarAndAppBarAndShutsTheSideMenuUntilBack() {
        openDashboard()
        val activity = controller!!.get()
        val tabs = activity.findViewById<View>(R.id.bottomNavigationBar)!!
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)!!
        idleUntil { tabs.visibility == View.GONE }
        assertEquals(View.GONE, tabs.visibility)
        assertFalse(activity.findViewById<View>(R.id.textViewRegion)!!.isShown)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))

        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { tabs.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, tabs.visibility)
        assertTrue(activity.findViewById<View>(R.id.textViewRegion)!!.isShown)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
    }

    /** walk112: after a rotation the dashboard still has the screen to itself (the recreated activity hears its bar command). */
    @Test
    fun theDashboardKeepsTheScreenToItselfAfterARotation() {
        openDashboard()
        idleUntil { controller!!.get().findViewById<View>(R.id.bottomNavigationBar)!!.visibility == View.GONE }
        controller!!.recreate()
        val tabs = controller!!.get().findViewById<View>(R.id.bottomNavigationBar)!!
        idleUntil { tabs.visibility == View.GONE }

        assertEquals(View.GONE, tabs.visibility)
        assertFalse(controller!!.get().findViewById<View>(R.id.textViewRegion)!!.isShown)
    }

    /** A picked chip loads the dashboard over its span; walk19: it stays selected when the activity is recreated (a rotation), as the dashboard's span does. */
    @Test
    fun aPickedTimeSpanLoadsTheDashboardAndStaysSelectedAfterARotation() {
        val webView = openDashboard()
        val root = { v: View -> (generateSequence(v.parent as View?) { it.parent as? View }.first { it is ComposeView } as ComposeView)
            .let { (it.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode } }
        click(root(webView), "1w")
        idleUntil { shadowOf(webView).lastLoadedUrl.contains("start=PT168H") }
        assertEquals("https://us-east-1.console.aws.amazon.com/cloudwatch/home?region=us-east-1#dashboards/dashboard/web-dash?start=PT168H&end=null",
            shadowOf(webView).lastLoadedUrl)

        controller!!.recreate()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val screen = { host.childFragmentManager.fragments.firstNotNullOfOrNull { it as? CloudWatchDashboardScreen }?.view }
        idleUntil { webViewIn(screen()) != null }
        val selected = clickable(root(webViewIn(screen())!!)) { n ->
            n.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "cloud_watch_dashboards_selected_time_span" }!!

        assertEquals("1w", selected.children.single().config[SemanticsProperties.Text].single().text)
    }

    @Test
    fun anAppliedAbsoluteRangeLoadsTheDashboardBetweenItsInstants() {
        val webView = openDashboard()
        val compose = generateSequence(webView.parent as View?) { it.parent as? View }.first { it is ComposeView } as ComposeView
        click((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode, "Custom")
        idleUntil { ShadowDialog.getLatestDialog() != null }

        // The custom range dialog: absolute mode (its default range, the last 3 hours), then Apply.
        val dialog = { (ShadowDialog.getLatestDialog().window!!.decorView.let { composeRootIn(it) }!!).semanticsOwner.unmergedRootSemanticsNode }
        click(dialog(), "ABSOLUTE")
        shadowOf(Looper.getMainLooper()).idle()
        click(dialog(), "Apply")
        idleUntil { !shadowOf(webView).lastLoadedUrl.endsWith("end=null") }

        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, Regex(".*#dashboards/dashboard/web-dash\\?start=\\d{4}-\\d\\d-\\d\\dT\\d\\d%3A\\d\\d%3A00Z&end=\\d{4}-.*%3A00Z").matches(url))
    }

    /** The menu hides the dashboard behind its header; the header's Apply refreshes, and the loaded page shows it again. */
    @Test
    fun theHeadersApplyShowsTheHiddenDashboardOnceReloaded() {
        val webView = openDashboard()
        val compose = generateSequence(webView.parent as View?) { it.parent as? View }.first { it is ComposeView } as ComposeView
        val root = { (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }
        var buttons = 0
        clickable(root()) { buttons++ == 1 }!!.config[SemanticsActions.OnClick].action!!.invoke() // the app bar's menu, after back
        idleUntil { !webView.isAttachedToWindow }
        click(root(), "Apply")
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        idleUntil { webView.isAttachedToWindow }

        assertTrue(webView.isAttachedToWindow)
    }

    private fun composeRootIn(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRootIn(view.getChildAt(it)) }
        else -> null
    }

    private fun click(root: SemanticsNode, text: String) =
        clickable(root) { n -> (listOf(n) + n.children).any { c -> c.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == text } == true } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()

    private fun clickable(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (SemanticsActions.OnClick in node.config && match(node)) node else node.children.firstNotNullOfOrNull { clickable(it, match) }
}
