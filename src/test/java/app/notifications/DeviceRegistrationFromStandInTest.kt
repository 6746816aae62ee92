package app.notifications

import acma.AuthSessionManager
import analytics.ACMAMetric
import analytics.CloudWatchMetric
import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsListener
import android.app.Application
import androidx.room.Room
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.device.DeviceServiceImpl
import app.identity.store.IdentityRepository
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import credentials.CachedIdentity
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.security.Key
import javax.crypto.KeyGenerator
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import app.coroutines4.AsyncResultValue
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
import security.KeyStoreHelper
import testsupport.StandInTest
import testsupport.consoleOnStandIn

/** The device registration that NotificationsWorker runs, against the stand-in web services (acma.stub.url). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceRegistrationFromStandInTest : StandInTest() {
    private val metrics = mutableListOf<String>()
    // Robolectric has no Android key store: one JDK AES key stands in for the stored key.
    private val key: Key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun optedInDeviceIsRegisteredAndItsSecretStored() = runBlocking {
        startOnStandIn()
        val store = GlobalContext.get().get<ApiClient>() as FennoriaStore
        store.putValue("deviceId", "device-1")
        // The signed-in identity, whose device identity the registration gives
        val identities = GlobalContext.get().get<IdentityResolver>() as IdentityManager
        identities.currentIdentity = Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
        val registrar = DeviceRegistrar(RuntimeEnvironment.getApplication())
        registrar.setOptedIn(true)

        var registered: Boolean? = null
        registrar.registerDevice { registered = it }

        assertEquals(true, registered)
        assertTrue(identities.deviceIdentityArn!!.startsWith("arn:aws:notifications::111122223333:device/"))
        val secret = store.readValue("deviceSecret") as String
        assertTrue(secret.isNotEmpty())
        assertEquals(secret, GlobalContext.get().get<DeviceServiceImpl>().deviceData.deviceSecret)
        assertTrue(metrics.toString(), "pn_api_register_dia_s" in metrics)
    }

    @Test
    fun deviceNotOptedInSendsNothing() = runBlocking {
        startOnStandIn()
        var registered: Boolean? = null

        DeviceRegistrar(RuntimeEnvironment.getApplication()).registerDevice { registered = it }

        assertEquals(false, registered)
        assertTrue(metrics.toString(), metrics.none { it.startsWith("pn_api_register_dia") })
    }

    /** A device update that the service fails (503, from a server that answers nothing else) is sent by the registrar's own retry only. */
    @Test
    fun aFailedDeviceUpdateIsRetriedOnlyByTheRegistrar() = runBlocking {
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
            start()
        }
        startOnStandIn("http://127.0.0.1:${failing.address.port}")
        var updated: Boolean? = null

        DeviceRegistrar(RuntimeEnvironment.getApplication()).updatePushToken("token", { updated = it }, "phone")

        assertEquals(false, updated)
        // Three sends: two backoff rounds of the registrar's retryRequest, none inside requestWithIdentity.
        assertEquals(metrics.toString(), 2, metrics.count { it.startsWith("nt_retry") })
        failing.stop(0)
    }

    /** The configurations centre's changes (unsubscribe, delete, create) are what its lists read back. */
    @Test
    fun configurationChangesAreReadBack() = runBlocking {
        File("stubs/server/data/software.amazon.awssdk.services.notifications.json").copyTo(File(folder, "software.amazon.awssdk.services.notifications.json"))
        startOnStandIn()
        (GlobalContext.get().get<IdentityResolver>() as IdentityManager).currentIdentity = Identity("id-1", "111122223333", "me", null, IdentityType.IAM,
            "us-east-1", "arn:aws:iam::111122223333:user/me", 0L, deviceIdentityArn = "arn:aws:notifications::111122223333:device/d1")
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
        val registrar = DeviceRegistrar(RuntimeEnvironment.getApplication())
        val configurations = "arn:aws:notifications::111122223333:configuration/"
        registrar.disassociateChannel(configurations + "prod-alarms") {}
        registrar.deleteNotificationConfiguration(configurations + "billing-alerts", "billing-alerts") {}
        assertTrue(registrar.createNotificationConfiguration(Json.parseToJsonElement("""{"name":"ops","description":"","deviceIdentityArn":"arn:aws:notifications::111122223333:device/d1",
            "notificationEventRules":[{"source":"aws.cloudwatch","eventType":"CloudWatch Alarm State Change","regions":["us-east-1"]}]}""") as JsonObject))

        suspend fun names(selected: Boolean) = (registrar.listNotificationConfigurations("", 100, selected) as AsyncResultValue).value.map { it.name }.toSet()
        assertEquals(setOf("ops"), names(true))
        assertEquals(setOf("prod-alarms", "ops"), names(false))
        assertEquals(listOf("CloudWatch Alarm State Change"), registrar.listEventRules(configurations + "ops", 0, 100).first!!.map { it.eventType })
    }

    private fun startOnStandIn(url: String = server.url) {
        System.setProperty("acma.stub.url", url)
        val app = RuntimeEnvironment.getApplication()
        val json = Json { ignoreUnknownKeys = true }
        val database = Room.inMemoryDatabaseBuilder(app, IdentityDatabase::class.java).allowMainThreadQueries().build()
        startKoin {
            modules(consoleOnStandIn(app, json), module {
                single<MetricsListener> {
                    object : MetricsListener {
                        override fun onMetric(metric: MetricParameter) { metrics += metric.name }
                        override fun onMetrics(list: List<Any?>) {}
                    }
                }
                single<EventRecorder> {
                    object : EventRecorder {
                        override fun trackEvent(event: ACMAMetric) {}
                        override fun recordEvents(events: List<CloudWatchMetric>) {}
                        override fun recordMessage(message: MetricParameter) { metrics += message.name }
                        override fun recordMessages(messages: List<MetricParameter>) {}
                    }
                }
                single { IdentityRepository(database) }
                single { AuthSessionManager() }
                single<KeyStoreHelper> {
                    object : KeyStoreHelper() {
                        override fun getOrCreateKey(
                            alias: String, errorCallback: NavHeaderBinding, userAuthenticationRequired: Boolean,
                            owner: String, strongBoxBacked: Boolean
                        ): Key = key
                    }
                }
                single<ApiClient> { FennoriaStore(app, NavHeaderBinding { throw it }) }
            })
        }
    }
}
