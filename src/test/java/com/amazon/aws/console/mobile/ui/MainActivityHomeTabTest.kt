package com.amazon.aws.console.mobile.ui

import acma.AuthSessionManager
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.widget.NestedScrollView
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import app.region2.RegionManager
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.ui.service.ServiceScreenResolverArgument
import credentials.CachedIdentity
import java.io.File
import java.time.Duration
import java.time.Instant
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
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
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.advanceUntil
import testsupport.idleUntil
import testsupport.launchMainActivity

/** After sign-in, MainActivity (started from the manifest's Application) opens on its first tab: the dashboard, with the stand-in's numbers. */
@RunWith(RobolectricTestRunner::class)
class MainActivityHomeTabTest : StandInTest(setUrl = true) {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theHomeTabShowsTheDashboardWithTheStandInsNumbers() {
        File(folder, "home.json").writeText(
            """{"regions":[{"region":"us-east-1","alarmsInAlarm":"2","alarmsInsufficientData":"1","billing":"true",""" +
                """"healthEventsAccountNotification":"51","healthEventsIssue":"1","healthEventsScheduledChange":"0","monthlyCosts":"42.17","unit":"USD"}]}"""
        )
        val controller = startSignedIn()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? DashboardHomeScreen)?.requireBinding()?.costAmount?.text?.startsWith("$") == true }

        val home = host.childFragmentManager.primaryNavigationFragment
        assertTrue("shown: $home", home is DashboardHomeScreen)
        val binding = (home as DashboardHomeScreen).requireBinding()
        // The cost card shows the month's costs and the health card the open issues, as the stand-in answered
        assertEquals("$42.17", binding.costAmount.text.toString())
        assertEquals(View.VISIBLE, binding.costAmount.visibility)
        assertEquals(View.VISIBLE, binding.openIssuesValue.visibility)
        // A count over 50 shows as the cap
        assertEquals("50+", binding.otherNotificationsValue.views.secondText.text.toString())
        // The health counts stand out from the window: an open issue in red, the scheduled changes in the text colour
        val window = controller.get().getColor(R.color.windowBackground)
        listOf(binding.openIssuesValue, binding.scheduledChangesValue).forEach {
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(it.views.secondText.currentTextColor, window) > 4.5)
        }
        // In reading order: the cost amount under its header, above the health card
        assertTrue(binding.costHeader.top < binding.costAmount.top && binding.costAmount.top < binding.healthHeader.top)

        // Health's View opens its page; back shows the home where it was scrolled to
        File("stubs/server/data/layout.json").copyTo(File(folder, "layout.json"))
        val scrolled = { (host.childFragmentManager.primaryNavigationFragment as? DashboardHomeScreen)?.view?.findViewById<NestedScrollView>(R.id.scrollView) }
        scrolled()!!.scrollTo(0, 100)
        assertEquals(100, scrolled()!!.scrollY)
        binding.healthHeader.findViewById<View>(R.id.textViewAccessory)!!.performClick()
        idleUntil { host.childFragmentManager.primaryNavigationFragment !is DashboardHomeScreen }
        controller.get().onBackPressedDispatcher.onBackPressed()
        idleUntil { scrolled()?.scrollY == 100 }
        assertEquals(100, scrolled()!!.scrollY)

        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun aLargeMonthlyCostShowsItsExactCents() {
        File(folder, "home.json").writeText(
            """{"regions":[{"region":"us-east-1","alarmsInAlarm":"0","alarmsInsufficientData":"0","billing":"true",""" +
                """"healthEventsAccountNotification":"0","healthEventsIssue":"0","healthEventsScheduledChange":"0","monthlyCosts":"1234567.89","unit":"USD"}]}"""
        )
        val controller = startSignedIn()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? DashboardHomeScreen)?.requireBinding()?.costAmount?.text?.startsWith("$") == true }

        val binding = (host.childFragmentManager.primaryNavigationFragment as DashboardHomeScreen).requireBinding()
        assertEquals("$1,234,567.89", binding.costAmount.text.toString())
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun aHomeLoadThatFailsShowsTheErrorPage() {
        // No home.json: the stand-in answers the home request 404
        val controller = startSignedIn()
        // A recent resource is on record (off the main thread, as the recents card test records one)
        val recents = GlobalContext.get().get<RecentResourceManager>()
        Thread { runBlocking { recents.record(RecentResource("arn:aws:cloudwatch:us-east-1:111122223333:alarm:cpu-high", "cpu-high", "cloudwatch:alarm", "us-east-1")) } }.start()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val home = { host.childFragmentManager.primaryNavigationFragment as? DashboardHomeScreen }
        idleUntil { home()?.requireBinding()?.costCard?.visibility == View.GONE && recents.recents.value.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()

        // The full-page error shows in place of the cards, the recents card too
        val binding = home()!!.requireBinding()
        assertEquals(View.GONE, binding.costCard.visibility)
        assertEquals(View.GONE, binding.recentCard.visibility)
        assertFalse(binding.costHeader.isShown)
        // nor the CloudWatch summary and the health counts
        assertFalse(binding.cloudWatchSummary.isShown)
        assertFalse(binding.openIssuesValue.isShown)
        assertEquals(View.VISIBLE, binding.healthCard.visibility)

        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** Open issues (past 7 days) asks Health for the events that started from seven days ago, in UTC as its 'Z' says, on a device in Tokyo too. */
    @Test
    fun openIssuesAsksForTheEventsSinceSevenDaysAgoInUtc() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            val controller = startSignedIn()
            val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            (host.childFragmentManager.primaryNavigationFragment as DashboardHomeScreen).requireBinding().openIssuesValue.performClick()
            val request = ServiceScreenResolverArgument.ServiceScreen.INSTANCE.paramServicePageRequest.value as ServicePageRequest
            val args = ((request.dataParameters["parameters"] as JsonObject)["sdk"] as JsonObject)["args"]!!.jsonPrimitive.content
            val from = Regex("\"from\":\"([^\"]+)\"").find(args)!!.groupValues[1]
            val ago = Duration.between(Instant.parse(from), Instant.now())
            assertTrue("from $from", ago > Duration.ofDays(7).minusMinutes(1) && ago < Duration.ofDays(7).plusMinutes(1))
            controller.destroy()
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aPaidAccountsHomeHidesTheFreeTierCard() {
        File("stubs/server/data/home.json").copyTo(File(folder, "home.json"))
        File(folder, "GetAccountPlanState.json").writeText("""{"accountId":"111122223333","accountPlanType":"PAID","accountPlanStatus":"ACTIVE"}""")
        val controller = startSignedIn()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val home = { host.childFragmentManager.primaryNavigationFragment as? DashboardHomeScreen }
        idleUntil { home()?.requireBinding()?.costAmount?.text?.startsWith("$") == true && home()!!.requireBinding().freeTierView.visibility == View.GONE }

        // Not on the free tier: no card (nor its loading card when the home shows again)
        assertEquals(View.GONE, home()!!.requireBinding().freeTierView.visibility)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** The free tier card's Upgrade plan opens the plan's upgrade page (DashboardHomeActions' upgrade case). */
    @Test
    fun theFreeTierCardsUpgradePlanOpensTheUpgradePage() {
        File("stubs/server/data/GetAccountPlanState.json").copyTo(File(folder, "GetAccountPlanState.json"))
        val controller = startSignedIn()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val card = { (host.childFragmentManager.primaryNavigationFragment as? DashboardHomeScreen)?.view?.findViewById<AbstractComposeView>(R.id.freeTierComposeView) }
        val upgrade = { card()?.let { (it.getChildAt(0) as? ViewRootForTest)?.run { measureAndLayoutForTest(); clickable(semanticsOwner.unmergedRootSemanticsNode, "Upgrade plan") } } }
        idleUntil { upgrade() != null }

        upgrade()!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(URLs.buildFreeTierUpgradeUrl(), shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) } ?: node.takeIf { SemanticsActions.OnClick in it.config && text in texts(it) }

    /**
     * A region whose home answer carries a CloudWatch message shows it in the home's snackbar, on the screen; the
     * CloudWatch summary counts that region's alarms (the stand-in's alarms are all in N. Virginia).
     */
    @Test
    fun theHomeInIrelandShowsItsCloudWatchMessage() {
        File("stubs/server/data/DescribeAlarms.json").copyTo(File(folder, "DescribeAlarms.json"))
        File(folder, "home.json").writeText(
            """{"regions":[{"region":"eu-west-1","alarmsInAlarm":"0","alarmsInsufficientData":"0","billing":"true",""" +
                """"healthEventsAccountNotification":"0","healthEventsIssue":"0","healthEventsScheduledChange":"2","monthlyCosts":"40.00",""" +
                """"unit":"USD","cloudWatchMessage":"No alarms here."}]}"""
        )
        RuntimeEnvironment.getApplication()
        // The current region: Ireland (as a region pick sets it)
        CoroutineScope(Dispatchers.Main).launch {
            GlobalContext.get().get<RegionManager>().setCurrentRegion(Region("eu-west-1", "Europe", "Ireland", false), false)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val controller = startSignedIn()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val home = { host.childFragmentManager.primaryNavigationFragment as? DashboardHomeScreen }
        val snackbar = { home()?.view?.let { texts(home()!!.requireBinding().snackbarView) }.orEmpty() }
        advanceUntil { "No alarms here." in snackbar() }

        assertTrue("snackbar: ${snackbar()}", "No alarms here." in snackbar())
        // On the screen: over the page's bottom edge, not after the cards below the fold
        val view = home()!!.requireBinding().snackbarView
        val shown = Rect()
        assertTrue("snackbar's visible part: $shown of ${view.height}", view.getGlobalVisibleRect(shown) && shown.height() == view.height)
        // No alarm in Ireland: the summary's "In alarm" count is 0
        val summary = { texts(home()!!.requireBinding().cloudWatchSummary) }
        idleUntil { "In alarm" in summary() }
        assertEquals(summary().toString(), "0", summary().getOrNull(summary().indexOf("In alarm") - 1))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** The home's alarm summary counts the region's alarms per state, its composite alarm with them: 2 in alarm, 1 with insufficient data. */
    @Test
    fun theAlarmSummaryCountsTheAlarmsPerStateCompositeOnesToo() {
        File("stubs/server/data/DescribeAlarms.json").copyTo(File(folder, "DescribeAlarms.json"))
        val (controller, summary) = alarmSummaryOnHome()
        idleUntil { "In alarm" in summary() }

        assertEquals(summary().toString(), listOf("2", "1"), listOf("In alarm", "Insufficient data").map { summary().getOrNull(summary().indexOf(it) - 1) })
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** Alarms that cannot be read (no DescribeAlarms.json: the stand-in answers 404) turn the home's alarm summary into its error text. */
    @Test
    fun theAlarmSummaryShowsItsErrorWhenTheAlarmsCannotBeRead() {
        val (controller, summary) = alarmSummaryOnHome()
        val error = "An error has occurred while fetching alarm status. Please refresh the screen."
        idleUntil { error in summary() }

        assertTrue(summary().toString(), error in summary() && "In alarm" !in summary())
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** The signed-in home over one region with no alarm counts of its own, and the texts of its alarm summary card. */
    private fun alarmSummaryOnHome(): Pair<ActivityController<MainActivity>, () -> List<String>> {
        File(folder, "home.json").writeText(
            """{"regions":[{"region":"us-east-1","alarmsInAlarm":"0","alarmsInsufficientData":"0","billing":"true",""" +
                """"healthEventsAccountNotification":"0","healthEventsIssue":"0","healthEventsScheduledChange":"0","monthlyCosts":"1.00","unit":"USD"}]}"""
        )
        val controller = startSignedIn()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val home = { host.childFragmentManager.primaryNavigationFragment as? DashboardHomeScreen }
        val summary = { home()?.view?.let { texts(home()!!.requireBinding().cloudWatchSummary) }.orEmpty() }
        return controller to summary
    }

    private fun texts(view: View): List<String> = when (view) {
        is AbstractComposeView -> (view.getChildAt(0) as? ViewRootForTest)?.let {
            it.measureAndLayoutForTest()
            texts(it.semanticsOwner.unmergedRootSemanticsNode)
        }.orEmpty()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    /** MainActivity started with an identity signed in (its console session cached). */
    private fun startSignedIn(): ActivityController<MainActivity> {
        RuntimeEnvironment.getApplication()
        GlobalContext.get().get<IdentityManager>().identityLiveData.value =
            Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
        return launchMainActivity()
    }
}
