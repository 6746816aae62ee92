package app.cloudwatch.alarms

import acma.ConsoleApiClient
import acma.HttpRequests
import acma.IdentityParamsBuilder
import acma.NetworkReachabilityService
import analytics.ACMAMetric
import analytics.CloudWatchMetric
import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsListener
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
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
import com.amazon.aws.console.mobile.miroza_aws.components.ChartPoint
import com.amazon.aws.console.mobile.miroza_aws.components.MetricData
import com.amazon.aws.console.mobile.miroza_aws.components.MetricRequestPayload
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import security.CipherHelper
import security.KeyStoreHelper
import stubserver.StubServer

/** A card's metric data points come from the console's metrics call on the stand-in web services. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MetricsUploaderFromStandInTest {
    private val folder: File = Files.createTempDirectory("stub").toFile()
    private val server = StubServer(folder).start()
    private val json = Json { ignoreUnknownKeys = true }

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty("acma.stub.url")
    }

    private fun repositoryOnStandIn(): ConsoleRepository {
        System.setProperty("acma.stub.url", server.url)
        val app = RuntimeEnvironment.getApplication()
        val urls = AwsConsoleUrls(
            signInUrl = "https://signin.example", clogUrl = "https://clog.example", userAgent = "acma-test",
            appVersion = "3.24.0", baseUrl = "https://console.example/luna", apiUrl = "https://console.example/lunaauth",
            authUrl = "https://console.example/auth", authBaseUrl = "https://signin.example/auth",
            apiHost = "console.example", lunaAuthEndpoint = "/lunaauth", lunaEndpoint = "/luna",
            feedbackUrl = "https://feedback.example", apiBaseUrl = "https://telemetry.example",
            panoramaEndpointUrl = "https://panorama.example", telemetryPreAuthEndpointUrl = "https://telemetry.example/pre",
            telemetryPreAuthHost = "telemetry.example", telemetryPostAuthEndpointUrl = "https://telemetry.example/post",
            telemetryPostAuthHost = "telemetry.example", hosts = listOf("https://telemetry.example", "https://panorama.example"),
        )
        val metrics = object : MetricsListener {
            override fun onMetric(metric: MetricParameter) {}
            override fun onMetrics(list: List<Any?>) {}
        }
        startKoin {
            modules(module {
                single<Context> { app }
                single { urls }
                single { json }
                single<MetricsListener> { metrics }
                single<EventRecorder> {
                    object : EventRecorder {
                        override fun trackEvent(event: ACMAMetric) {}
                        override fun recordEvents(events: List<CloudWatchMetric>) {}
                        override fun recordMessage(message: MetricParameter) {}
                        override fun recordMessages(messages: List<MetricParameter>) {}
                    }
                }
                single(createdAtStart = true) { NetworkReachabilityService(app.getSystemService(ConnectivityManager::class.java)!!, get()) }
                single { AppPreferences(app) }
                single { IdentityRepository(Room.inMemoryDatabaseBuilder(app, IdentityDatabase::class.java).build()) }
                single { RegionManager(json, AppConfiguration(), get()) } bind RegionProvider::class
                single<IdentityResolver> { IdentityManager(app, KMPPreferences("test.identity"), json) }
                single { KeyStoreHelper() }
                single { CipherHelper() }
                single<ApiClient> { FennoriaStore(app, NavHeaderBinding { }) }
                single { DeviceServiceImpl(get()) }
                single { IdentityParamsBuilder() }
                single<HttpRequests> { ConsoleApiClient(urls, json, UnauthorizedHandler().apply { context = app }) }
                single { ConsoleRepository(get(), get()) }
            })
        }
        return GlobalContext.get().get()
    }

    @Test
    fun metricPointsAreTheStandInsReply() = runBlocking {
        File(folder, "flot.json").writeText(
            """{"responses":[{"metric":{"name":"CPUUtilization","namespace":"AWS/EC2"},"points":[{"time":60.0,"value":12.5}]}]}"""
        )
        val repository = repositoryOnStandIn()

        val response = repository.uploadMetrics(arrayOf(
            MetricRequestPayload("Average", null, MetricData("CPUUtilization", "AWS/EC2"), 0L, 120L, 60)
        ))

        assertEquals(listOf(ChartPoint(60f, 12.5f)), response!!.responses.single().points)
    }
}
