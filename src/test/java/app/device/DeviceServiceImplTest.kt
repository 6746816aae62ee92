package app.device

import android.app.Application
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import java.security.Key
import javax.crypto.KeyGenerator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The device service loads the stored device id and secret and hands them to the shared code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceServiceImplTest {
    // Robolectric has no Android key store: one JDK AES key stands in for the stored key.
    private val key: Key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun storedDeviceIdAndSecretReachTheNetworkingData() = runBlocking {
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
            })
        }
        val store = FennoriaStore(RuntimeEnvironment.getApplication(), NavHeaderBinding { throw it })
        store.putValue("deviceId", "device-1")
        store.putValue("deviceSecret", "secret-1")

        val service = DeviceServiceImpl(store)
        val deadline = System.currentTimeMillis() + 10_000
        while (service.deviceNetworkingDataForKMP.deviceSecret == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }

        val data = service.deviceNetworkingDataForKMP
        assertEquals("device-1", data.deviceServiceId())
        assertEquals("secret-1", data.deviceSecret())
    }
}
