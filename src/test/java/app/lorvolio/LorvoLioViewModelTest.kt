package app.lorvolio

import acma.NetworkReachabilityService
import analytics.CloudWatchMetric
import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsConstants
import analytics.MetricsListener
import android.app.Application
import android.net.ConnectivityManager
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.room.Room
import app.analytics2.AnalyticsManager
import app.analytics3.CountlyAnalytics
import app.config.AppConfiguration
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.identity.store.IdentityRepository
import app.notify.TimeSource
import app.region2.RegionManager
import app.region2.RegionProvider
import com.amazon.aws.console.mobile.core.metrics.CloudWatchMetricLegacy
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LorvoLioViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val actions = mutableListOf<String>()

    @Before
    fun setUp() {
        val json = Json { ignoreUnknownKeys = true }
        val listener = object : MetricsListener {
            override fun onMetric(metric: MetricParameter) {}
            override fun onMetrics(list: MutableList<Any?>) {}
        }
        val uploader = object : MetricsConstants {
            override fun getScope(): CoroutineScope = CoroutineScope(Dispatchers.Unconfined)
            override fun setScope(scope: CoroutineScope) {}
            override fun recordEvents(events: List<CloudWatchMetric>, callerId: String?) {}
            override fun recordMetric(metric: CloudWatchMetricLegacy, callerId: String?) {}
            override fun recordAction(action: CloudWatchMetric, callerId: String?) { actions.add(action.metric.name) }
            override fun recordEventBatch(metrics: List<CloudWatchMetricLegacy>, callerId: String?) {}
        }
        startKoin {
            androidContext(app)
            modules(module {
                single { TimeSource() }
                single { IdentityRepository(Room.inMemoryDatabaseBuilder(app, IdentityDatabase::class.java).build()) }
                single { RegionManager(json, AppConfiguration(), get()) } bind RegionProvider::class
                single<IdentityResolver> { IdentityManager(app, KMPPreferences("lorvolio_test"), json) }
                single { CountlyAnalytics(app) }
                single<MetricsConstants> { uploader }
                single<EventRecorder> { AnalyticsManager(app, CoroutineScope(Dispatchers.Unconfined)) }
                single { NetworkReachabilityService(app.getSystemService(ConnectivityManager::class.java)!!, listener) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Without a connection, restart shows the network-loss page instead of restarting the shell. */
    @Test
    fun restartWithoutNetworkShowsNetworkLossPage() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val viewModel = LorvoLioViewModel()

        viewModel.restart()

        assertEquals(ErrorPageType.INTERNET_NOT_AVAILABLE, viewModel.pageState.value)
        assertEquals(listOf("ui_cs_show_ntw"), actions)
    }

    /** A region missing from the status cache shows the region-not-supported page; once cached, restart goes through. */
    @Test
    fun restartInUnknownRegionShowsRegionNotSupportedPage() {
        val viewModel = LorvoLioViewModel()

        viewModel.restart()
        assertEquals(ErrorPageType.REGION_NOT_SUPPORTED, viewModel.pageState.value)
        assertFalse(viewModel.isRegionSupported())
        assertEquals(listOf("ui_cs_show_rgn", "ui_cs_show_rgn"), actions)

        viewModel.regionStatusCache[viewModel.selectedRegion.id] = true
        viewModel.restart()
        assertEquals(ErrorPageType.RESTART, viewModel.pageState.value)
    }

    /** A main-frame host-lookup failure in the shell page is recorded and restarts the session. */
    @Test
    fun mainFrameConnectionErrorRestartsTheSession() {
        val viewModel = LorvoLioViewModel()
        viewModel.regionStatusCache[viewModel.selectedRegion.id] = true
        val client = LorvoLioWebViewClient(LorvoLioScope({ Unit }, viewModel, { Unit }), false)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://shell.example.test/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription(): CharSequence = "host lookup"
        }

        client.onPageStarted(WebView(app), "https://shell.example.test/", null)
        assertTrue(viewModel.loadingState.value as Boolean)
        client.onReceivedError(WebView(app), request, error)

        assertEquals(ErrorPageType.RESTART, viewModel.pageState.value)
        assertEquals(listOf("ui_cs_err_-2", "wv_scheme_https"), actions)
        assertFalse(viewModel.loadingState.value as Boolean)
    }
}
