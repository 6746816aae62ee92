package app.notifications

import android.app.Application
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import java.security.Key
import javax.crypto.KeyGenerator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import security.CipherHelper
import security.KeyStoreHelper

/** The start's opt-in sync: a push opt-in kept by an earlier version in the secure store becomes the app's opt-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushOptInSyncTest {
    // Robolectric has no Android key store: one JDK AES key stands in for the stored key.
    private val key: Key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
    private lateinit var store: FennoriaStore

    @Before
    fun start() {
        store = FennoriaStore(RuntimeEnvironment.getApplication(), NavHeaderBinding { throw it })
        startKoin {
            modules(module {
                single<KeyStoreHelper> {
                    object : KeyStoreHelper() {
                        override fun getOrCreateKey(
                            alias: String, errorCallback: NavHeaderBinding, userAuthenticationRequired: Boolean,
                            owner: String, strongBoxBacked: Boolean
                        ): Key = key
                    }
                }
                single { CipherHelper() }
                single<ApiClient> { store }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun storedPushOptInIsCarriedOverOnce() = runBlocking {
        store.putValue("hasOptedInToPushNotifications", "true")
        val registrar = DeviceRegistrar(RuntimeEnvironment.getApplication())
        assertFalse(registrar.hasOptedInToNotifications())

        registrar.syncPushOptInState()

        assertTrue(registrar.hasOptedInToNotifications())
        assertNull(store.readValue("hasOptedInToPushNotifications"))
    }
}
