package com.amazon.aws.console.mobile.ui.cost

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
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.google.android.material.bottomnavigation.BottomNavigationView
import credentials.CachedIdentity
import java.io.File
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.advanceUntil
import testsupport.launchMainActivity

/**
 * The home tab's cost amount opens the cost page (the built CostExplorerV2Fragment, whose date range sheet
 * does the legacy cost-delta dialog's job), showing the stand-in's costs and their change over last month;
 * its Bills button opens the app's bills screen.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's height, so the page's Bills button is laid out
@Config(qualifiers = "h640dp")
class CostExplorerFromHomeTest : StandInTest(setUrl = true) {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theCostCardOpensTheCostPageWithTheStandInsChangeAndItsBills() {
        File(folder, "home.json").writeText(
            """{"regions":[{"region":"us-east-1","alarmsInAlarm":"0","alarmsInsufficientData":"0","billing":"true",""" +
                """"healthEventsAccountNotification":"0","healthEventsIssue":"0","healthEventsScheduledChange":"0","monthlyCosts":"40.00","unit":"USD"}]}"""
        )
        // One period of 40.00 (last month's total for the forecast card) and a forecast of 50.00: +25%
        File(folder, "GetCostAndUsage.json").writeText(
            """{"ResultsByTime":[{"TimePeriod":{"Start":"2026-11-01","End":"2026-11-02"},""" +
                """"Total":{"UnblendedCost":{"Amount":"40.00","Unit":"USD"}},"Groups":[]}]}"""
        )
        File(folder, "GetCostForecast.json").writeText(
            """{"Total":{"Amount":"50.00","Unit":"USD"},"ForecastResultsByTime":[{"TimePeriod":{"Start":"2026-12-14","End":"2026-12-31"},"MeanValue":"50.00"}]}"""
        )
        RuntimeEnvironment.getApplication()
        // The cost page's assistant prompts (drawn again when the tab comes back) draw a Compose resource: the manifest's provider gives those their context.
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("org.jetbrains.compose.resources.AndroidContextProvider") as Class<ContentProvider>)
        GlobalContext.get().get<IdentityManager>().identityLiveData.value =
            Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
        val controller = launchMainActivity()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        advanceUntil { (shown() as? DashboardHomeScreen)?.requireBinding()?.costAmount?.text?.startsWith("$") == true }

        (shown() as DashboardHomeScreen).requireBinding().costAmount.performClick()
        advanceUntil { shown() is CostExplorerV2Fragment && "25%" in texts(shown()!!.requireView()) }

        val page = shown()
        assertTrue("shown: $page", page is CostExplorerV2Fragment)
        val texts = texts(page!!.requireView())
        // The forecast card: the stand-in's forecast and its change over last month's 40.00
        assertTrue("texts: $texts", "$50.00" in texts && "25%" in texts && "Over last month" in texts)

        // The home graph's cost page reaches the bills screen through the root graph's global action
        val bills = bills(page.requireView())
        assertTrue("no Bills button", bills != null)
        bills!!.invoke()
        advanceUntil { shown() is BillsFragment }
        assertTrue("shown: ${shown()}", shown() is BillsFragment)
        // Services, then Home again: the bills show again, under the Home tab
        val tabs = controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!
        tabs.selectedItemId = R.id.tab_services
        advanceUntil { controller.get().navController.currentDestination?.id == R.id.servicesTab }
        tabs.selectedItemId = R.id.tab_home
        advanceUntil { shown() is BillsFragment }
        assertEquals(R.id.tab_home, tabs.selectedItemId)

        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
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

    /** The click of the innermost clickable node that holds the text "Bills". */
    private fun bills(view: View): (() -> Boolean)? = when (view) {
        is AbstractComposeView -> (view.getChildAt(0) as? ViewRootForTest)?.let {
            it.measureAndLayoutForTest()
            bills(it.semanticsOwner.unmergedRootSemanticsNode)
        }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { bills(view.getChildAt(it)) }
        else -> null
    }

    private fun bills(node: SemanticsNode): (() -> Boolean)? =
        node.children.firstNotNullOfOrNull { bills(it) }
            ?: node.config.getOrElseNullable(SemanticsActions.OnClick) { null }?.action?.takeIf { "Bills" in texts(node) }
}
