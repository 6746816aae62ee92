package app.rating

import acma.ConsoleApiClient
import acma.HttpRequests
import acma.IdentityParamsBuilder
import acma.NetworkReachabilityService
import analytics.CloudWatchMetric
import analytics.Constants
import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsConstants
import analytics.MetricsListener
import analytics.PanoramaMetricData
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import androidx.room.RoomDatabase
import app.analytics2.AnalyticsManager
import app.bootstrap.UnauthorizedHandler
import app.cloudwatch.CloudWatchMetricRepository
import app.cloudwatch.CloudWatchMetricUploader
import app.config.AppConfiguration
import app.config.AwsConsoleUrls
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.device.DeviceServiceImpl
import app.metrics.PanoramaMetricsSender
import app.metrics.SymbolAlphabet
import app.metrics4.MetricsKoinComponent
import com.amazon.aws.console.mobile.AppPreferences
import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import com.amazon.aws.console.mobile.metrics.cloudwatch.CloudWatchMetricDatabase
import com.amazon.aws.console.mobile.metrics.panorama.PanoramaMetricDataBase
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import security.CipherHelper
import security.KeyStoreHelper
import testsupport.StandInTest

/**
 * The scheduler's session-end job: the views and CloudWatch events the analytics manager recorded
 * are posted to the stand-in web services (acma.stub.url) and leave the device's metric stores.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionCleanupUploadTest : StandInTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val panoramaDb = Room.inMemoryDatabaseBuilder(app, PanoramaMetricDataBase::class.java).build()
    private val cloudWatchDb = Room.inMemoryDatabaseBuilder(app, CloudWatchMetricDatabase::class.java).build()

    @After
    fun stop() {
        stopKoin()
        panoramaDb.close()
        cloudWatchDb.close()
    }

    @Test
    fun sessionEndPostsTheRecordedMetrics() {
        recordAViewAndAnEvent()

        SchedulerHolder(CoroutineScope(Dispatchers.Default)).apply { startScheduler(); runUntilPause() }

        // Accepted at the first post: a failed post would retry after 1 s, 2 s and 3 s first.
        assertEquals(0 to 0, waitForStored { it == 0 to 0 })
    }

    /** Offline, the job keeps what it could not send for a later session. */
    @Test
    fun offlineSessionEndKeepsTheMetrics() {
        recordAViewAndAnEvent()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        SchedulerHolder(CoroutineScope(Dispatchers.Default)).apply { startScheduler(); runUntilPause() }
        Thread.sleep(1500)

        assertEquals(1 to 1, stored())
    }

    private fun recordAViewAndAnEvent() {
        File(folder, "telemetry.json").writeText("{}")
        File(folder, "panorama.json").writeText("{}")
        System.setProperty("acma.stub.url", server.url)
        val scope = CoroutineScope(Dispatchers.Default)
        val analytics = AnalyticsManager(app, scope)
        val json = Json { ignoreUnknownKeys = true }
        val urls = AwsConsoleUrls(
            signInUrl = "https://signin.example", clogUrl = "https://clog.example", userAgent = "acma-test",
            appVersion = "3.24.0", baseUrl = "https://console.example/luna", apiUrl = "https://console.example/panorama",
            authUrl = "https://console.example/auth", authBaseUrl = "https://signin.example/auth",
            apiHost = "console.example", lunaAuthEndpoint = "/lunaauth", lunaEndpoint = "/luna",
            feedbackUrl = "https://feedback.example", apiBaseUrl = "https://console.example",
            panoramaEndpointUrl = "https://console.example/panorama", telemetryPreAuthEndpointUrl = "https://telemetry.example/telemetry",
            telemetryPreAuthHost = "telemetry.example", telemetryPostAuthEndpointUrl = "https://telemetry.example/telemetry",
            telemetryPostAuthHost = "telemetry.example", hosts = listOf("https://telemetry.example", "https://console.example/panorama"),
        )
        stopKoin()
        startKoin {
            modules(module {
                single<Context> { app }
                single { json }
                single { urls }
                single { AppConfiguration(INSTALL_UUID = "install-1") }
                single<MetricsListener> {
                    object : MetricsListener {
                        override fun onMetric(metric: MetricParameter) {}
                        override fun onMetrics(metrics: List<Any?>) {}
                    }
                }
                single { NetworkReachabilityService(app.getSystemService(ConnectivityManager::class.java)!!, get()) }
                single { AppPreferences(app) }
                single { KeyStoreHelper() }
                single { CipherHelper() }
                single<ApiClient> { FennoriaStore(app, NavHeaderBinding { }) }
                single { DeviceServiceImpl(get()) }
                single { IdentityParamsBuilder() }
                single<HttpRequests> { ConsoleApiClient(urls, json, UnauthorizedHandler().apply { context = app }) }
                single { panoramaDb }
                single { cloudWatchDb }
                single { CloudWatchMetricRepository() }
                single { SymbolAlphabet() }
                single { MetricsKoinComponent() }
                single<Constants> { PanoramaMetricsSender() }
                single<MetricsConstants> { CloudWatchMetricUploader() }
                single<EventRecorder> { analytics }
                single<IdentityResolver> { IdentityManager(app, KMPPreferences("test.identity"), json) }
            })
        }
        val koin = GlobalContext.get()
        // What AnalyticsManager.initialize hands the two senders.
        koin.get<Constants>().scope = scope
        koin.get<MetricsConstants>().scope = scope
        // Made on the main thread, as at the app's start (it sets its LiveData when made).
        koin.get<NetworkReachabilityService>()

        analytics.recordView(PanoramaMetricData("home", "view"))
        analytics.recordEvents(listOf(CloudWatchMetric(namespace = "app", metric = EMFMetric("launch"))))
        assertEquals(1 to 1, waitForStored { it == 1 to 1 })
    }

    private fun stored(): Pair<Int, Int> =
        count(panoramaDb, "panorama_metric_table") to count(cloudWatchDb, "cloudwatch_metric_table")

    private fun count(db: RoomDatabase, table: String): Int =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    private fun waitForStored(done: (Pair<Int, Int>) -> Boolean): Pair<Int, Int> {
        var counts = stored()
        for (i in 0 until 100) {
            if (done(counts)) break
            Thread.sleep(50)
            counts = stored()
        }
        return counts
    }
}
