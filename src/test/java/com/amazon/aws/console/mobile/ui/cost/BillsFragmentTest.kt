package com.amazon.aws.console.mobile.ui.cost

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.bootstrap.ConsoleActionViewModel
import app.obnodor.ui.KmpConsoleStateHolder
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.AccountApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.BillingApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.CashApplicationApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.InvoicingApi
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPConnectionType
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkRequestTransformerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ACMANetworkAuthData
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ACMANetworkHeaders
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.HttpClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PredefinedConsoleStates
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsSystemClock
import java.io.File
import java.nio.file.Files
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import stubserver.StubServer

/** The bills screen (nav_graph_root's billsFragment) shows the payer's bill total from the stand-in's GetBills and tells the console it is on the bills page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillsFragmentTest {
    /** The app's screens live in a toolbar activity (MainActivity is one). */
    class Host : ToolbarActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val folder: File = Files.createTempDirectory("stub").toFile()
    private val server = StubServer(folder).start()
    private val consoleState = KmpConsoleStateHolder()

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty("acma.stub.url")
    }

    @Test
    fun screenShowsTheBillsTotal() {
        File(folder, "GetBills.json").writeText(
            """{"payerMap":{"111122223333":{"amount":{"currencyCode":"USD","amount":4321.98}}}}"""
        )
        System.setProperty("acma.stub.url", server.url)
        startStandInKoin()

        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val activity = controller.get()
        val screen = BillsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        waitFor { viewRoot(screen).measureAndLayoutForTest(); texts(root(screen)).any { "4,321.98" in it } }

        assertTrue(texts(root(screen)).toString(), texts(root(screen)).any { "4,321.98" in it })
        assertEquals("cost-management", consoleState.serviceName)
        assertEquals("bills", consoleState.consoleSubsection)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    private fun viewRoot(screen: BillsFragment) = (screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest

    private fun root(screen: BillsFragment): SemanticsNode = viewRoot(screen).semanticsOwner.unmergedRootSemanticsNode

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text)) +
            node.children.flatMap { texts(it) }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun startStandInKoin() {
        val region = KMPRegion("eu-west-1", "Europe", "Ireland", false)
        stopKoin()
        startKoin {
            modules(module {
                single { Json { ignoreUnknownKeys = true } }
                single { ClientConfiguration() }
                single<AwsClock> { AwsSystemClock() }
                single<MetricServiceDelegate> {
                    object : MetricServiceDelegate {
                        override fun recordEvent(metric: KMPACMAMetric) {}
                        override fun log(metric: PanoramaMetric) {}
                        override fun putLogEvent(metric: CloudWatchMetric) {}
                        override fun startPerformanceTrace(name: String) {}
                        override fun endPerformanceTrace(name: String, attributes: Map<String, Int>?) {}
                        override fun cancelPerformanceTrace(name: String) {}
                    }
                }
                single<KMPRegionManagerInterface> {
                    object : KMPRegionManagerInterface {
                        override fun getCurrentRegionForKMP() = region
                        override fun getDefaultRegionForKMP() = region
                        override suspend fun getListOfRegionsForKMP() = listOf(region)
                    }
                }
                single<KMPReachabilityServiceInterface> {
                    object : KMPReachabilityServiceInterface {
                        override fun startInKMP() {}
                        override fun stopInKMP() {}
                        override fun isNetworkAvailableInKMP() = true
                        override fun getConnectionTypeInKMP() = KMPConnectionType.values().first()
                    }
                }
                single<NetworkRequestTransformerInterface> {
                    object : NetworkRequestTransformerInterface {
                        override suspend fun getACMANetworkHeaders(headers: Map<String, String>, pid: String) = headers
                        override suspend fun getAuthDataForIdentity(identity: KMPIdentity?, headers: Map<String, String>, skipMbtc3Header: Boolean) =
                            ACMANetworkAuthData(ACMANetworkHeaders(headers.toMutableMap()), "", "")
                        override fun identityARN(): String? = null
                        override fun regionId() = region.id
                    }
                }
                single<IdentityServiceDelegate> {
                    object : IdentityServiceDelegate {
                        override fun getCookiesValuesForKMP(domain: String) = ""
                        override fun getCurrentIdentityForKMP() =
                            KMPIdentity("k", "id", "alice", null, KMPIdentityType.IAM, region.id, "arn:aws:iam::111122223333:user/alice", 0L)
                    }
                }
                single<KMPNetworkingInterceptorDelegate> { KMPNetworkingInterceptorDelegate { _, _ -> } }
                single<KMPAuthenticationManagerInterface> {
                    object : KMPAuthenticationManagerInterface {
                        override suspend fun getACMACredentialsForKMP() = ACMACredentials("AKID", "secret", "token")
                        override suspend fun getCredentialsForACMAFeed() = null
                        override suspend fun getSessionForKMP(appName: String) = null
                    }
                }
                single { NetworkHttpClient(configuration = HttpClientConfiguration()) }
                single { BillingApi() }
                single { InvoicingApi() }
                single { CashApplicationApi() }
                single { AccountApi() }
                single { consoleState }
                viewModel { ConsoleActionViewModel() }
            })
        }
    }
}
