package fennoria.store

import android.app.Application
import org.robolectric.RuntimeEnvironment
import java.security.Key
import javax.crypto.KeyGenerator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import security.CipherHelper
import security.KeyStoreHelper

/** A value put into the encrypted store comes back from a fresh store on the same files. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FennoriaStoreTest {
    // Robolectric has no Android key store: one JDK AES key stands in for the stored key.
    private val key: Key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
    private val errors = mutableListOf<Exception>()

    @Before
    fun startKoin() {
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
    }

    @After
    fun stop() {
        stopKoin()
    }

    private fun newStore() = FennoriaStore(RuntimeEnvironment.getApplication(), NavHeaderBinding { errors += it })

    @Test
    fun storedValueIsEncryptedOnDiskAndReadBack() = runBlocking {
        newStore().apply { initialize(); putValue("session", "secret-cookie") }

        val reopened = newStore()
        assertEquals("secret-cookie", reopened.readValue("session"))
        val onDisk = reopened.encryptedPrefs!!.getString("session.encrypted", null)
        assertNotEquals("secret-cookie", onDisk)
        assertNull(reopened.readValue("missing"))

        reopened.removeEntry("session")
        assertNull(newStore().readValue("session"))
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
