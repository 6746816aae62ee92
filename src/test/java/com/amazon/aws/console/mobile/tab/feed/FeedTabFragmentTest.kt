package com.amazon.aws.console.mobile.tab.feed

import acma.AcmaCredentialsService
import acma.AuthSessionManager
import acma.ConsoleApiClient
import acma.FeedAccessKeysClient
import acma.HttpRequests
import acma.IdentityParamsBuilder
import acma.NetworkReachabilityService
import analytics.ACMAMetric
import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsListener
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.disclosure.FeedDisclosureManager
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.disclosure.FeedDisclosureStorage
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import androidx.room.Room
import app.bootstrap.UnauthorizedHandler
import app.config.AppConfiguration
import app.config.AwsConsoleUrls
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.device.DeviceServiceImpl
import app.identity.store.IdentityRepository
import app.region2.RegionManager
import app.region2.RegionProvider
import com.amazon.aws.console.mobile.AppPreferences
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedStatus
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import analytics.CloudWatchMetric as AppCloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPConnectionType
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import java.io.File
import java.nio.file.Files
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.core.module.dsl.viewModel
import app.bootstrap.ConsoleActionViewModel
import app.lorvolio.LorvoLioViewModel
import app.featureflags.FeatureFlagsFetcher
import app.cloudwatch.alarms.ConsoleRepository
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.R
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import security.CipherHelper
import security.KeyStoreHelper
import stubserver.StubServer

/**
 * The feed tab (FeedTabFragment, hosted by a toolbar activity as MainActivity hosts it) shows the
 * home feed from the stand-in web services: its keys through AuthSessionManager and the console API
 * client, its run through the stand-in's feed socket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedTabFragmentTest {
    private var server = StubServer(File("stubs/server/data")).start()

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty("acma.stub.url")
    }

    @Test
    fun feedTabShowsTheStandInsCards() {
        val shown = showFeedTab("S3 bucket open to the public")
        assertTrue(shown.toString(), shown.containsAll(listOf("3 idle EC2 instances", "CRITICAL", "S3 bucket open to the public")))
    }

    /** Shows the feed tab against the stand-in until [until] shows (or 20 s pass): the texts shown. */
    private fun showFeedTab(until: String): List<String> {
        System.setProperty("acma.stub.url", server.url)
        val app = RuntimeEnvironment.getApplication()
        val json = Json { ignoreUnknownKeys = true }
        val urls = AwsConsoleUrls(
            signInUrl = "https://signin.example", clogUrl = "https://clog.example", userAgent = "acma-test",
            appVersion = "3.24.0", baseUrl = "https://console.example/luna", apiUrl = "https://console.example/lunaauth",
            authUrl = "https://console.example/auth", authBaseUrl = "https://signin.example/auth",
            apiHost = "console.example", lunaAuthEndpoint = "/lunaauth", lunaEndpoint = "/luna",
            feedbackUrl = "https://feedback.example", apiBaseUrl = "https://telemetry.example",
            panoramaEndpointUrl = "https://panorama.example", telemetryPreAuthEndpointUrl = "https://telemetry.example/pre",
            telemetryPreAuthHost = "telemetry.example", telemetryPostAuthEndpointUrl = "https://telemetry.example/post",
            telemetryPostAuthHost = "telemetry.example", hosts = listOf("https://telemetry.example"),
        )
        val region = KMPRegion("us-east-1", "US East", "N. Virginia", false)
        val session = IdentityManager(app, KMPPreferences("test.identity"), json)
        startKoin {
            modules(module {
                single<Context> { app }
                single { urls }
                single { json }
                single<MetricsListener> { object : MetricsListener {
                    override fun onMetric(metric: MetricParameter) {}
                    override fun onMetrics(list: List<Any?>) {}
                } }
                single<EventRecorder> { object : EventRecorder {
                    override fun trackEvent(event: ACMAMetric) {}
                    override fun recordEvents(events: List<AppCloudWatchMetric>) {}
                    override fun recordMessage(message: MetricParameter) {}
                    override fun recordMessages(messages: List<MetricParameter>) {}
                } }
                single(createdAtStart = true) { NetworkReachabilityService(app.getSystemService(ConnectivityManager::class.java)!!, get()) }
                single { AppPreferences(app) }
                single { IdentityRepository(Room.inMemoryDatabaseBuilder(app, IdentityDatabase::class.java).build()) }
                single { RegionManager(json, AppConfiguration(), get()) } bind RegionProvider::class
                single<IdentityResolver> { session }
                single { KeyStoreHelper() }
                single { CipherHelper() }
                single<ApiClient> { FennoriaStore(app, NavHeaderBinding { }) }
                single { DeviceServiceImpl(get()) }
                single { IdentityParamsBuilder() }
                single<HttpRequests> { ConsoleApiClient(urls, json, UnauthorizedHandler().apply { context = app }) }
                // The app's feed wiring: AuthSessionManager asks the feed key client.
                single<AcmaCredentialsService> { FeedAccessKeysClient(get(), get()) }
                single { AuthSessionManager() } bind KMPAuthenticationManagerInterface::class
                viewModel { ConsoleActionViewModel() }
                viewModel { LorvoLioViewModel() }
                single { FeatureFlagsFetcher(ConsoleRepository(get(), get()), get(), session, get()) }
                single { ClientConfiguration() }
                single { FeedDisclosureStorage() }
                single { FeedDisclosureManager() }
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
                single<IdentityServiceDelegate> {
                    object : IdentityServiceDelegate {
                        override fun getCookiesValuesForKMP(domain: String) = ""
                        override fun getCurrentIdentityForKMP() =
                            KMPIdentity("k", "id", "alice", null, KMPIdentityType.IAM, region.id, "arn:aws:iam::111122223333:user/alice", 0L)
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
                single<KMPRegionManagerInterface> {
                    object : KMPRegionManagerInterface {
                        override fun getCurrentRegionForKMP() = region
                        override fun getDefaultRegionForKMP() = region
                        override suspend fun getListOfRegionsForKMP() = listOf(region)
                    }
                }
            })
        }
        session.identityLiveData.value = Identity("alice", "alice", "alice", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/alice", 0L)
        // The feed's disclosure was accepted before (the gate shows the feed only then).
        runBlocking { FeedDisclosureStorage().setAcknowledgedVersion("arn:aws:iam::111122223333:user/alice", Int.MAX_VALUE) }

        val controller = Robolectric.buildActivity(FeedHostActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        val fragment = FeedTabFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        fun shown() = fragment.view?.let { texts(((it as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
        val deadline = System.currentTimeMillis() + 20_000
        // The screen's shimmer and entrance animations run on: the clock is advanced, never idled out.
        while (until !in shown() && System.currentTimeMillis() < deadline) {
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val shown = shown()
        fragment.viewModel.disconnect()
        controller.pause().stop().destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        return shown
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}

/** A toolbar activity as the feed tab's host (MainActivity is one). */
class FeedHostActivity : ToolbarActivity()
