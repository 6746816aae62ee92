package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import android.app.Application
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedStatus
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPConnectionType
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.advanceUntil

/**
 * The home feed without a network: loading the feed ends in ERROR and the feed surface shows the
 * "no network" state (and the CloudWatch event for it is logged) instead of connecting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedViewModelTest {
    private val logged = mutableListOf<String>()
    @Volatile private var online = false

    @Before
    fun startContainer() {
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
                        override fun isNetworkAvailableInKMP() = online
                        override fun getConnectionTypeInKMP() = KMPConnectionType.values().first()
                    }
                }
            })
        }
    }

    @After
    fun stopContainer() = stopKoin()

    @Test
    fun loadingOfflineShowsTheNoNetworkState() {
        val viewModel = FeedViewModel()
        viewModel.initialize(FeedViewModelConfig())
        viewModel.loadFeed()

        assertEquals(FeedStatus.ERROR, viewModel.feedStatus.value)
        val state = viewModel.surfaceStateManager.getUiDefinition()!!.components.getValue("state")
        assertEquals("FeedState", state.component)
        assertEquals(JsonPrimitive("no_network"), state.properties["type"])
        assertTrue("ui_feed_no_network" in logged)
    }

    @Test
    fun theNetworkComingBackLoadsTheFeedAgain() {
        val viewModel = FeedViewModel()
        viewModel.initialize(FeedViewModelConfig(localServerUrl = "ws://127.0.0.1:1/ws"))
        viewModel.loadFeed()
        val seen = mutableListOf<FeedStatus>()
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.feedStatus.collect { seen += it } }
        online = true
        viewModel.onNetworkStateChanged(true)

        // After its settle delay the feed leaves the "no network" error and loads again.
        advanceUntil { FeedStatus.LOADING in seen }
        watch.cancel()
        assertEquals(listOf(FeedStatus.ERROR, FeedStatus.LOADING), seen.take(2))
    }
}
