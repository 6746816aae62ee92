package testsupport

import acma.ConsoleApiClient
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
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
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
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import kotlinx.serialization.json.Json
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import security.CipherHelper
import security.KeyStoreHelper
import analytics.CloudWatchMetric as AppCloudWatchMetric

/*
 * The Koin set-up the stand-in tests share. A test starts Koin with these modules and then a module of its own:
 * its APIs and view models, and any definition it needs otherwise (a recording listener, a session of its own),
 * which overrides the shared one of the same type (Koin lets a later definition override an earlier one).
 */

/** The kmp side's delegates: metrics dropped, [region] the only region, the network up, alice's IAM identity there. */
fun kmpDelegates(region: KMPRegion): Module = module {
    single { ClientConfiguration() }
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
    single<IdentityServiceDelegate> {
        object : IdentityServiceDelegate {
            override fun getCookiesValuesForKMP(domain: String) = ""
            override fun getCurrentIdentityForKMP() =
                KMPIdentity("k", "id", "alice", null, KMPIdentityType.IAM, region.id, "arn:aws:iam::111122223333:user/alice", 0L)
        }
    }
}

/**
 * [kmpDelegates] and the kmp HTTP client on top, as the kmp APIs reach the stand-in server (acma.stub.url): requests keep
 * their headers, signed in with [credentials].
 */
fun kmpOnStandIn(
    region: KMPRegion,
    credentials: suspend () -> ACMACredentials? = { ACMACredentials("AKID", "secret", "token") },
): List<Module> = listOf(kmpDelegates(region), module {
    single { Json { ignoreUnknownKeys = true } }
    single<NetworkRequestTransformerInterface> {
        object : NetworkRequestTransformerInterface {
            override suspend fun getACMANetworkHeaders(headers: Map<String, String>, pid: String) = headers
            override suspend fun getAuthDataForIdentity(identity: KMPIdentity?, headers: Map<String, String>, skipMbtc3Header: Boolean) =
                ACMANetworkAuthData(ACMANetworkHeaders(headers.toMutableMap()), "", "")
            override fun identityARN(): String? = null
            override fun regionId() = region.id
        }
    }
    single<KMPNetworkingInterceptorDelegate> { KMPNetworkingInterceptorDelegate { _, _ -> } }
    single<KMPAuthenticationManagerInterface> {
        object : KMPAuthenticationManagerInterface {
            override suspend fun getACMACredentialsForKMP() = credentials()
            override suspend fun getCredentialsForACMAFeed() = null
            override suspend fun getSessionForKMP(appName: String) = null
        }
    }
    single { NetworkHttpClient(configuration = HttpClientConfiguration()) }
})

/** The app's endpoints as the stand-in tests give them; the console calls themselves go to acma.stub.url. */
fun standInUrls(hosts: List<String> = listOf("https://telemetry.example", "https://panorama.example"), clogUrl: String = "https://clog.example") = AwsConsoleUrls(
    signInUrl = "https://signin.example", clogUrl = clogUrl, userAgent = "acma-test",
    appVersion = "3.24.0", baseUrl = "https://console.example/luna", apiUrl = "https://console.example/lunaauth",
    authUrl = "https://console.example/auth", authBaseUrl = "https://signin.example/auth",
    apiHost = "console.example", lunaAuthEndpoint = "/lunaauth", lunaEndpoint = "/luna",
    feedbackUrl = "https://feedback.example", apiBaseUrl = "https://telemetry.example",
    panoramaEndpointUrl = "https://panorama.example", telemetryPreAuthEndpointUrl = "https://telemetry.example/pre",
    telemetryPreAuthHost = "telemetry.example", telemetryPostAuthEndpointUrl = "https://telemetry.example/post",
    telemetryPostAuthHost = "telemetry.example", hosts = hosts,
)

/**
 * The app side of a console call on the stand-in: metrics dropped, the device's reachability, preferences, an in-memory
 * identity store with its region manager and identity manager, the key store and the console API client on [urls].
 */
fun consoleOnStandIn(app: Application, json: Json, urls: AwsConsoleUrls = standInUrls()): Module = module {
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
            override fun recordEvents(events: List<AppCloudWatchMetric>) {}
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
}
