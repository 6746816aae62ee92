package com.amazon.aws.console.mobile.ui.cost

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.bootstrap.ConsoleActionViewModel
import app.obnodor.ui.KmpConsoleStateHolder
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.AccountApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.BillingApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.CashApplicationApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.InvoicingApi
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsSystemClock
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.kmpOnStandIn

/** The bills screen's charges by service (the stand-in's GetBills): a row opens its regions, the search field filters the rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillsChargesByServiceTest : StandInTest() {
    class Host : ToolbarActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val events = CopyOnWriteArrayList<KMPACMAMetric>()
    private lateinit var screen: BillsFragment

    @Before
    fun start() {
        File(folder, "GetBills.json").writeText(
            """{"payerMap":{"111122223333":{"amount":{"currencyCode":"USD","amount":45.0},"serviceProviderList":[{"issuerId":"AWS",
              "productInformationList":[
                {"name":"Elastic Compute Cloud","amount":{"amount":40.0},"regionList":[{"name":"US East (N. Virginia)","amount":{"amount":30.0}},{"name":"Europe (Ireland)","amount":{"amount":10.0}}]},
                {"name":"Simple Storage Service","amount":{"amount":5.0},"regionList":[{"name":"US West (Oregon)","amount":{"amount":5.0}}]}]}]}}}"""
        )
        System.setProperty("acma.stub.url", server.url)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(KMPRegion("eu-west-1", "Europe", "Ireland", false)) + module {
                single<AwsClock> { AwsSystemClock() }
                single { BillingApi() }
                single { InvoicingApi() }
                single { CashApplicationApi() }
                single { AccountApi() }
                single { KmpConsoleStateHolder() }
                viewModel { ConsoleActionViewModel() }
                single<MetricServiceDelegate> {
                    object : MetricServiceDelegate {
                        override fun recordEvent(metric: KMPACMAMetric) { events += metric }
                        override fun log(metric: PanoramaMetric) {}
                        override fun putLogEvent(metric: CloudWatchMetric) {}
                        override fun startPerformanceTrace(name: String) {}
                        override fun endPerformanceTrace(name: String, attributes: Map<String, Int>?) {}
                        override fun cancelPerformanceTrace(name: String) {}
                    }
                }
            })
        }
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        screen = BillsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        waitFor { "Simple Storage Service" in shown() }
    }

    @After
    fun stop() {
        stopKoin()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun aServiceRowOpensItsRegionsAndTheSearchFiltersTheServices() {
        assertFalse(shown().toString(), "US East (N. Virginia)" in shown())
        clickable("Elastic Compute Cloud").config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { "US East (N. Virginia)" in shown() }
        assertTrue(shown().toString(), "Europe (Ireland)" in shown())

        type("storage")
        waitFor { "Elastic Compute Cloud" !in shown() }
        assertTrue(shown().toString(), "Simple Storage Service" in shown())
        assertFalse(shown().toString(), "US East (N. Virginia)" in shown())
    }

    @Test
    fun aSearchIsReportedOnceOnItsFirstNonBlankInput() {
        type(" ")
        assertEquals(0, searchTaps())
        type("ec")
        type("")
        type("storage")
        assertEquals(1, searchTaps())
    }

    private fun searchTaps() = events.count { ACMATapName.BILLS_SEARCH.tapName in it.segmentations.orEmpty().values }

    private fun type(text: String) {
        // The page's one text field: the service search
        nodes(root()).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickable(text: String): SemanticsNode =
        nodes(root()).last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }

    private fun viewRoot() = (screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest

    private fun root(): SemanticsNode = viewRoot().also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode

    private fun shown(): List<String> = texts(root())

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!condition() && System.currentTimeMillis() < end)
    }
}
