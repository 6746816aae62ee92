package app.cookies

import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsListener
import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.analytics2.AnalyticsManager
import app.config.AppConfiguration
import app.identity.store.IdentityRepository
import app.identity.store.loadPreferences
import app.identity.store.updateIdentity
import app.region2.RegionManager
import app.region2.RegionProvider
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import credentials.Session2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val metrics = mutableListOf<String>()

    @After
    fun tearDown() {
        stopKoin()
    }

    // Runs a suspending block on the main thread as the app does, letting Room's threads finish.
    private fun <T> onMain(block: suspend () -> T): T {
        var result: Result<T>? = null
        CoroutineScope(Dispatchers.Main).launch { result = runCatching { block() } }
        idleUntil { result != null }
        check(result != null) { "the block did not finish" }
        return result!!.getOrThrow()
    }

    @Test
    fun signedInIdentityIsStoredObservedAndClearedOnSignOut() {
        val json = Json { ignoreUnknownKeys = true }
        val database = Room.inMemoryDatabaseBuilder(app, IdentityDatabase::class.java).build()
        val koin = startKoin {
            androidContext(app)
            modules(module {
                single { IdentityRepository(database) }
                single { RegionManager(json, AppConfiguration(), get()) } bind RegionProvider::class
                single<EventRecorder> { AnalyticsManager(app, CoroutineScope(Dispatchers.Default)) }
                single<MetricsListener> {
                    object : MetricsListener {
                        override fun onMetric(metric: MetricParameter) { metrics.add(metric.name) }
                        override fun onMetrics(list: MutableList<Any?>) {}
                    }
                }
            })
        }.koin
        val prefs = KMPPreferences("identity_test")
        val manager = IdentityManager(app, prefs, json)
        val identity = Identity(
            "key-1", "123456789012", "admin", "prod", IdentityType.IAM, "eu-west-3",
            "arn:aws:iam::123456789012:user/admin", 1000L
        )
        val paris = Region("eu-west-3", "Europe", "Paris", false)
        val observed = mutableListOf<Identity?>()
        manager.identityLiveData.observeForever { observed.add(it) }

        onMain {
            manager.getRepository().updateIdentity(identity)
            prefs.setString("${identity.arn}_region", json.encodeToString(Region.serializer(), paris))
            manager.applyIdentity(identity, Session2("token", "aws-userInfo=abc; lang=en"), false)
        }

        assertEquals(listOf(identity), onMain { manager.getRepository().loadPreferences() })
        assertTrue(onMain { manager.hasActiveSession(identity.arn) })
        assertEquals(identity, observed.last())
        assertEquals(identity.arn, manager.currentIdentity?.arn)
        assertEquals(identity.arn, manager.getCurrentIdentityForKMP()?.arn)
        assertEquals("abc", manager.getCookieValue("aws-userInfo"))
        assertEquals(identity.arn, (koin.get<EventRecorder>() as AnalyticsManager).currentName)
        assertEquals(paris.copy(optIn = true), koin.get<RegionManager>().currentRegionOrDefault())
        assertTrue(metrics.contains("a_rg_switch"))

        onMain { manager.applyIdentity(null, null, false) }

        assertNull(observed.last())
        assertNull(manager.currentIdentity)
        assertNull(manager.getCurrentIdentityForKMP())
        assertEquals("", manager.getCookieValue("aws-userInfo"))
        assertNull((koin.get<EventRecorder>() as AnalyticsManager).currentName)
        database.close()
    }

}
