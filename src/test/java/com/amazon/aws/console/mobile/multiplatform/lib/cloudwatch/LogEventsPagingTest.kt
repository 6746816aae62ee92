package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch

import android.app.Application
import android.os.Looper
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEventsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel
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
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsSystemClock
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** A log group's events from all its streams come a page of 100 at a time from the stand-in; loading newer events appends the next page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogEventsPagingTest {
    private val folder: File = Files.createTempDirectory("stub").toFile()
    private val server = StubServer(folder).start()

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty("acma.stub.url")
    }

    @Test
    fun loadingNewerEventsAppendsTheNextPage() {
        val now = System.currentTimeMillis()
        val events = (1..120).joinToString(",") {
            """{"eventId":"e$it","ingestionTime":${now - 600_000 + it},"logStreamName":"s1","message":"line $it","timestamp":${now - 600_000 + it}}"""
        }
        File(folder, "FilterLogEvents.json").writeText("""{"events":[$events]}""")
        System.setProperty("acma.stub.url", server.url)
        startStandInKoin()

        val viewModel = LogEventsViewModel()
        runBlocking { viewModel.fetchLogEvents(LogEventsRequest("app", limit = 100)) }
        waitFor { viewModel.viewState.value is LogEventsViewModel.ViewState.Success }
        val first = viewModel.viewState.value as LogEventsViewModel.ViewState.Success
        assertEquals(100, first.logEvents.size)
        assertTrue(first.hasMoreNewerEvents)

        viewModel.loadNewerEvents()
        waitFor { (viewModel.viewState.value as? LogEventsViewModel.ViewState.Success)?.logEvents?.size == 120 }
        val second = viewModel.viewState.value as LogEventsViewModel.ViewState.Success
        assertEquals((1..120).map { "line $it" }, second.logEvents.map { it.message })
        assertFalse(second.hasMoreNewerEvents)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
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
                single { CloudWatchLogsApi() }
            })
        }
    }
}
