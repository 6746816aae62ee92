package app.home

import acma.AuthSessionManager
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
import app.cloudwatch.alarms.ConsoleRepository
import app.config.AppConfiguration
import app.config.AwsConsoleUrls
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.device.DeviceServiceImpl
import app.identity.store.IdentityRepository
import app.notify.TimeSource
import app.region2.RegionManager
import app.region2.RegionProvider
import com.amazon.aws.console.mobile.AppPreferences
import com.amazon.aws.console.mobile.model.ResponseHome
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import console.perf.ServiceEventStore
import credentials.CachedIdentity
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import security.CipherHelper
import security.KeyStoreHelper

/** The home screen's cards (health events, costs) load the current region's numbers from the stand-in web services. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeLoaderFromStandInTest {
    private val folder: File = Files.createTempDirectory("stub").toFile()
    private val server = stubserver.StubServer(folder).start()
    private val json = Json { ignoreUnknownKeys = true }

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty("acma.stub.url")
    }

    private fun homeOnStandIn(): HomeViewModel {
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
        startKoin {
            modules(module {
                single<Context> { app }
                single { urls }
                single { json }
                single<MetricsListener> {
                    object : MetricsListener {
                        override fun onMetric(metric: MetricParameter) {}
                        override fun onMetrics(list: List<Any?>) {}
                    }
                }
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
                single { UnauthorizedHandler().apply { context = app } }
                single<HttpRequests> { ConsoleApiClient(urls, json, get()) }
                single { ConsoleRepository(get(), get()) }
                single { AuthSessionManager() }
                single { TimeSource() }
            })
        }
        return HomeViewModel(ServiceEventStore())
    }

    private fun signedIn() {
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
    }

    @Test
    fun theCardsGetTheCurrentRegionsNumbers() = runBlocking {
        File(folder, "home.json").writeText(
            """{"regions":[{"region":"us-east-1","alarmsInAlarm":"2","alarmsInsufficientData":"1","billing":"true",""" +
                """"healthEventsAccountNotification":"3","healthEventsIssue":"1","healthEventsScheduledChange":"0","monthlyCosts":"42.17","unit":"USD"},""" +
                """{"region":"eu-west-1","alarmsInAlarm":"0","alarmsInsufficientData":"0","billing":"true",""" +
                """"healthEventsAccountNotification":"0","healthEventsIssue":"0","healthEventsScheduledChange":"0"}]}"""
        )
        val home = homeOnStandIn()
        signedIn()
        val shown = mutableListOf<Any?>()
        home.rvEvents.observeForever { shown += it }

        HomeLoader(home, 7L).load()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        val cards = shown.single() as ViewState
        assertEquals(7L, cards.requestTime)
        val numbers = cards.value as ResponseHome
        assertEquals("us-east-1", home.region.id)
        assertEquals(listOf("1", "0", "3", "42.17"), listOf(numbers.healthEventsIssue, numbers.healthEventsScheduledChange, numbers.healthEventsAccountNotification, numbers.monthlyCosts))
        assertEquals(false, home.liveState.value)
    }

    @Test
    fun withoutConsoleCredentialsNothingIsLoaded() = runBlocking {
        val home = homeOnStandIn()
        val shown = mutableListOf<Any?>()
        home.rvEvents.observeForever { shown += it }

        HomeLoader(home, 7L).load()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        assertEquals(emptyList<Any?>(), shown)
        assertNull(home.liveState.value)
    }
}
