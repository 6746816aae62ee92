package com.amazon.aws.console.mobile.ui.cost

import acma.AuthSessionManager
import android.content.ContentProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import app.di.NotificationsNavigatorHolder
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import credentials.CachedIdentity
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.launchMainActivity

/**
 * A cost explorer request from the dashboard goes through the service graph's resolver to the cost management screen
 * (nav_graph_root's costExplorerV2Fragment), which shows the stand-in's month-to-date cost and forecast.
 */
@RunWith(RobolectricTestRunner::class)
class CostExplorerV2FragmentTest : StandInTest(setUrl = true) {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun costExplorerRequestOpensTheCostManagementScreen() {
        val screen = openCostPage()
        assertTrue("shown: $screen", screen is CostExplorerV2Fragment)
        val texts = texts(screen as CostExplorerV2Fragment)
        assertTrue(texts.toString(), "$42.50" in texts && "$90.00" in texts)
    }

    /** The chart's Analyze button opens the chat, which sends the cost page's prompt and shows the stand-in's answer. */
    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    fun analyzeWithAmazonQSendsThePromptToTheChat() {
        File("stubs/server/data/SendMessage.json").copyTo(File(folder, "SendMessage.json"))
        val screen = openCostPage() as CostExplorerV2Fragment
        val root = { ((screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }
        idleUntil { clickable(root(), "Analyze with Amazon Q") != null }
        clickable(root(), "Analyze with Amazon Q")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val chat = (controller!!.get().findViewById<ComposeView>(R.id.QComposeView)!!.getChildAt(0) as RootForTest)
        val answered = { chat.measureAndLayoutForTest(); texts(chat.semanticsOwner.unmergedRootSemanticsNode).any { "two m5.large" in it } }
        idleUntil(condition = answered)
        assertTrue(answered())
    }

    private fun openCostPage(): Fragment? {
        File(folder, "featureflags.json").writeText(
            """{"projects": [{"projectId": "01KPS0SJXQ1ECQP4PM1Q95Q0D4", "features": {"layout-modernization-3-17-1": "true"}}]}"""
        )
        File(folder, "home.json").writeText("""{"regions":[{"region":"us-east-1","monthlyCosts":"1.00","unit":"USD"}]}""")
        File(folder, "GetCostAndUsage.json").writeText(
            """{"ResultsByTime":[{"TimePeriod":{"Start":"2024-05-01","End":"2024-05-02"},"Total":{"UnblendedCost":{"Amount":"42.5","Unit":"USD"}}}]}"""
        )
        File(folder, "GetCostForecast.json").writeText("""{"Total":{"Amount":"90","Unit":"USD"}}""")
        RuntimeEnvironment.getApplication()
        // The chart's assistant prompts draw a Compose resource: the manifest's provider gives those their context.
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("org.jetbrains.compose.resources.AndroidContextProvider") as Class<ContentProvider>)
        GlobalContext.get().get<IdentityManager>().identityLiveData.value =
            Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
        controller = launchMainActivity()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown: () -> Fragment? = { host.childFragmentManager.primaryNavigationFragment }
        idleUntil { shown() is DashboardHomeScreen }

        val request = ServicePageRequest("mobile/layout", "costExplorer", "home", 17, "costExplorer",
            emptyMap(), pageRequestCustomData = null, pagination = null)
        ServiceNavigator.navigateToServicePage(NotificationsNavigatorHolder(shown()!!), request, true)
        idleUntil { (shown() as? CostExplorerV2Fragment)?.let { "$90.00" in texts(it) } == true }
        return shown()
    }

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { SemanticsActions.OnClick in it.config && text in texts(it) } ?: node.children.firstNotNullOfOrNull { clickable(it, text) }

    private fun texts(screen: CostExplorerV2Fragment): List<String> =
        texts(((screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
