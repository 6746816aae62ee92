package identities

import acma.AuthSessionManager
import android.app.Application
import androidx.room.Room
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.identity.store.IdentityRepository
import app.identity.store.countSessions
import app.identity.store.updateIdentity
import app.notifications.DeviceRegistrar
import app.signin3.encrypt
import app.signin3.hasEncryptedData
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.notifications.db.NotificationsDatabase
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.fennoria.biometrics.BiometricsManager
import credentials.CachedIdentity
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import java.io.File
import java.nio.file.Files
import javax.crypto.KeyGenerator
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import notifications2.NotificationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import testsupport.consoleOnStandIn
import testsupport.idleUntil

/**
 * The identities screen's delete request drops the credentials a biometric sign-in reads (decrypt(arn)), and deregisters
 * an identity registered for notifications.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityDeleteTest {
    private val app = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }
    private val database = Room.inMemoryDatabaseBuilder(app, IdentityDatabase::class.java).build()

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun deletedIdentityLeavesNoBiometricCredentials() {
        val koin = start()
        val dev = Identity("key-2", "210987654321", "dev", null, IdentityType.Root, "eu-west-1", "arn:aws:iam::210987654321:root", 1000L)
        val biometrics = koin.get<BiometricsManager>()
        runBlocking {
            koin.get<IdentityRepository>().updateIdentity(dev)
            assertTrue(biometrics.encrypt(dev.arn, "credentials") && biometrics.hasEncryptedData(dev.arn))
        }

        delete(dev)

        assertFalse(runBlocking { biometrics.hasEncryptedData(dev.arn) })
    }

    /** An identity registered for notifications is deregistered before its row goes: the service's new device secret is kept. */
    @Test
    fun deletedIdentityRegisteredForNotificationsIsDeregistered() {
        val folder = Files.createTempDirectory("stub").toFile()
        File(folder, "deregister-device-identity.json").writeText("""{"deviceSecret":"new-secret"}""")
        val server = StubServer(folder).start()
        System.setProperty("acma.stub.url", server.url)
        val koin = start(module {
            single { AuthSessionManager() }
            single { NotificationRepository(Room.inMemoryDatabaseBuilder(app, NotificationsDatabase::class.java).build()) }
            single { DeviceRegistrar(app) }
        })
        val me = Identity("key-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 1000L,
            deviceIdentityArn = "arn:aws:notifications::111122223333:device/d1")
        koin.get<AuthSessionManager>().cachedSession = CachedIdentity(me.arn, null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"))
        val store = koin.get<FennoriaStore>()
        runBlocking {
            koin.get<IdentityRepository>().updateIdentity(me)
            store.putValue("deviceId", "device-1")
            store.putValue("deviceSecret", "old-secret")
        }

        delete(me)

        assertEquals("new-secret", runBlocking { store.readValue("deviceSecret") })
        server.stop()
        System.clearProperty("acma.stub.url")
    }

    /** The identities screen's delete request for [identity], until its row is gone. */
    private fun delete(identity: Identity) {
        IdentitiesStore().handleIdentityAction(Pair(identity, true))
        val deleted = { runBlocking { GlobalContext.get().get<IdentityRepository>().countSessions(identity.arn) } == 0 }
        idleUntil(condition = deleted)
        check(deleted()) { "the identity was not deleted" }
    }

    /** Koin of the identities screen's store on the stand-in's console, with [extra] modules. */
    private fun start(vararg extra: Module) = startKoin {
        androidContext(app)
        modules(consoleOnStandIn(app, json), module {
            single { IdentityRepository(database) }
            single { IdentityManager(app, KMPPreferences("identity_delete_test"), json) } bind IdentityResolver::class
            // Robolectric has no Android key store: a JDK AES key stands in for the stored one.
            single { FennoriaStore(app, NavHeaderBinding { }).apply { aesKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey() } } bind ApiClient::class
            single { BiometricsManager(app, get()) }
            single { com.amazon.aws.console.mobile.data.identity.IdentityRepository(get(), get(), KMPPreferences("identity_delete_test"), get(), json) }
        }, *extra)
    }.koin
}
