package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import android.app.Application
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPConnectionType
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Cost Explorer without a network: the summary and the chart show the no-connection error at once,
 * without a request, and the network loss is counted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CostExplorerOfflineTest {
    private val logged = mutableListOf<String>()

    @After
    fun stop() = stopKoin()

    @Test
    fun offlineSectionsShowNoConnection() {
        stopKoin()
        startKoin {
            modules(module {
                single<MetricServiceDelegate> {
                    object : MetricServiceDelegate {
                        override fun recordEvent(metric: KMPACMAMetric) {}
                        override fun log(metric: PanoramaMetric) {}
                        override fun putLogEvent(metric: CloudWatchMetric) { logged += metric.metric.name }
                        override fun startPerformanceTrace(name: String) {}
                        override fun endPerformanceTrace(name: String, attributes: Map<String, Int>?) {}
                        override fun cancelPerformanceTrace(name: String) {}
                    }
                }
                single<IdentityServiceDelegate> {
                    object : IdentityServiceDelegate {
                        override fun getCookiesValuesForKMP(domain: String) = ""
                        override fun getCurrentIdentityForKMP() =
                            KMPIdentity("k", "id", "alice", null, KMPIdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/alice", 0L)
                    }
                }
                single<KMPReachabilityServiceInterface> {
                    object : KMPReachabilityServiceInterface {
                        override fun startInKMP() {}
                        override fun stopInKMP() {}
                        override fun isNetworkAvailableInKMP() = false
                        override fun getConnectionTypeInKMP() = KMPConnectionType.values().first()
                    }
                }
            })
        }
        val viewModel = CostExplorerViewModel()

        viewModel.loadSummary()
        viewModel.loadChart()

        val noConnection = CostExplorerViewModel.SectionState.Error(CostExplorerViewModel.CostErrorKind.NO_CONNECTION)
        assertEquals(noConnection, viewModel.summaryState.value)
        assertEquals(noConnection, viewModel.chartState.value)
        assertTrue(logged.toString(), "ui_n_cex_ntw" in logged)
    }
}
