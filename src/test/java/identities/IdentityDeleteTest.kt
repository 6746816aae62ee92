package identities

import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsListener
import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.analytics2.AnalyticsManager
import app.config.AppConfiguration
import app.cookies.IdentityManager
import app.identity.store.IdentityRepository
import app.identity.store.countSessions
import app.identity.store.updateIdentity
import app.region2.RegionManager
import app.region2.RegionProvider
import app.signin3.encrypt
import app.signin3.hasEncryptedData
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import com.amazon.aws.fennoria.biometrics.BiometricsManager
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import javax.crypto.KeyGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import security.CipherHelper

/** The identities screen's delete request drops the credentials a biometric sign-in reads (decrypt(arn)). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityDeleteTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun deletedIdentityLeavesNoBiometricCredentials() {
        val json = Json { ignoreUnknownKeys = true }
        val database = Room.inMemoryDatabaseBuilder(app, IdentityDatabase::class.java).build()
        val koin = startKoin {
            androidContext(app)
            modules(module {
                single { IdentityRepository(database) }
                single<RegionProvider> { RegionManager(json, AppConfiguration(), get()) }
                single<EventRecorder> { AnalyticsManager(app, CoroutineScope(Dispatchers.Default)) }
                single<MetricsListener> {
                    object : MetricsListener {
                        override fun onMetric(metric: MetricParameter) {}
                        override fun onMetrics(list: MutableList<Any?>) {}
                    }
                }
                single { IdentityManager(app, KMPPreferences("identity_delete_test"), json) }
                single { CipherHelper() }
                // Robolectric has no Android key store: a JDK AES key stands in for the stored one.
                single { FennoriaStore(app, NavHeaderBinding { }).apply { aesKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey() } }
                single { BiometricsManager(app, get()) }
                single { com.amazon.aws.console.mobile.data.identity.IdentityRepository(get(), get(), KMPPreferences("identity_delete_test"), get(), json) }
            })
        }.koin
        val dev = Identity("key-2", "210987654321", "dev", null, IdentityType.Root, "eu-west-1", "arn:aws:iam::210987654321:root", 1000L)
        val biometrics = koin.get<BiometricsManager>()
        runBlocking {
            koin.get<IdentityRepository>().updateIdentity(dev)
            assertTrue(biometrics.encrypt(dev.arn, "credentials") && biometrics.hasEncryptedData(dev.arn))
        }

        IdentitiesStore().handleIdentityAction(Pair(dev, true))
        val deadline = System.currentTimeMillis() + 20_000
        while (runBlocking { koin.get<IdentityRepository>().countSessions(dev.arn) } > 0) {
            check(System.currentTimeMillis() < deadline) { "the identity was not deleted" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        assertFalse(runBlocking { biometrics.hasEncryptedData(dev.arn) })
        database.close()
    }
}
