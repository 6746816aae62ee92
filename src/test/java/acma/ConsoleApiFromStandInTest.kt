package acma

import analytics.ACMAMetric
import analytics.CloudWatchMetric
import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsListener
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.bootstrap.UnauthorizedHandler
import app.config.AwsConsoleUrls
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.device.DeviceServiceImpl
import com.amazon.aws.console.mobile.AppPreferences
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import security.CipherHelper
import security.KeyStoreHelper
import stubserver.StubServer

/** A console API call through HttpRequests reaches the stand-in web services (acma.stub.url) and answers its reply. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsoleApiFromStandInTest {
    private val folder: File = Files.createTempDirectory("stub").toFile()
    private val server = StubServer(folder).start()
    private val metrics = mutableListOf<MetricParameter>()

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty("acma.stub.url")
    }

    private fun startOnStandIn(): HttpRequests {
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
        val json = Json { ignoreUnknownKeys = true }
        startKoin {
            modules(module {
                single<Context> { app }
                single { urls }
                single { json }
                single<MetricsListener> {
                    object : MetricsListener {
                        override fun onMetric(metric: MetricParameter) { metrics += metric }
                        override fun onMetrics(list: List<Any?>) {}
                    }
                }
                single<EventRecorder> {
                    object : EventRecorder {
                        override fun trackEvent(event: ACMAMetric) {}
                        override fun recordEvents(events: List<CloudWatchMetric>) {}
                        override fun recordMessage(message: MetricParameter) { metrics += message }
                        override fun recordMessages(messages: List<MetricParameter>) { metrics += messages }
                    }
                }
                single(createdAtStart = true) { NetworkReachabilityService(app.getSystemService(ConnectivityManager::class.java)!!, get()) }
                single { AppPreferences(app) }
                single<IdentityResolver> { IdentityManager(app, KMPPreferences("test.identity"), json) }
                single { KeyStoreHelper() }
                single { CipherHelper() }
                single<ApiClient> { FennoriaStore(app, NavHeaderBinding { }) }
                single { DeviceServiceImpl(get()) }
                single { IdentityParamsBuilder() }
                single<HttpRequests> { ConsoleApiClient(urls, json, UnauthorizedHandler().apply { context = app }) }
            })
        }
        return GlobalContext.get().get()
    }

    @Test
    fun mobileSdkCallAnswersTheStandInsReply() = runBlocking {
        File(folder, "mobilesdk.json").writeText("""{"response":"[]"}""")
        val requests = startOnStandIn()

        val (status, body) = requests.requestWithIdentity(
            "mobilesdk", HttpMethod.Post,
            mapOf("parameters" to JsonObject(mapOf("sdk" to JsonObject(mapOf("methodName" to JsonPrimitive("describeAlarms")))))),
            region = "us-east-1",
        )

        assertEquals(200, status)
        assertEquals("""{"response":"[]"}""", body)
        // The metrics interceptor saw the reply: the all-requests latency metric is recorded.
        assertTrue(metrics.toString(), metrics.any { it.name == "nt_r_200" })
    }

    @Test
    fun aMissingOperationIsRetriedThenAnsweredAsIs() = runBlocking {
        val requests = startOnStandIn()

        val (status, _) = requests.requestWithIdentity("nosuchoperation", HttpMethod.Post, region = "us-east-1")

        assertEquals(404, status)
        // 404 counts as retryable: two backoff rounds are recorded before the last attempt.
        assertTrue(metrics.toString(), metrics.count { it.name == "nt_retrynosuchoperation" } == 2)
    }
}
