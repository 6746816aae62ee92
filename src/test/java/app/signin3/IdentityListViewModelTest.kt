package app.signin3

import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsListener
import android.app.Application
import androidx.room.Room
import app.analytics2.AnalyticsManager
import app.analytics3.CountlyAnalytics
import com.amazon.aws.fennoria.biometrics.BiometricsManager
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import app.config.AppConfiguration
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.identity.store.IdentityRepository
import app.identity.store.updateIdentity
import app.region2.RegionManager
import app.region2.RegionProvider
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.binds
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.idleUntil

// The identities screen's list model: stored identities are listed, and a picked one goes to the
// sign-in stream of its type.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityListViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(condition: () -> Boolean) {
        idleUntil(condition = condition)
        check(condition()) { "timed out" }
    }

    @Test
    fun storedIdentitiesAreListedAndAPickedOneIsSentToItsSignIn() {
        val json = Json { ignoreUnknownKeys = true }
        val database = Room.inMemoryDatabaseBuilder(app, IdentityDatabase::class.java).build()
        startKoin {
            androidContext(app)
            modules(module {
                single { IdentityRepository(database) }
                single<RegionProvider> { RegionManager(json, AppConfiguration(), get()) }
                single<EventRecorder> { AnalyticsManager(app, CoroutineScope(Dispatchers.Default)) }
                single { CountlyAnalytics(app) }
                single<MetricsListener> {
                    object : MetricsListener {
                        override fun onMetric(metric: MetricParameter) {}
                        override fun onMetrics(list: MutableList<Any?>) {}
                    }
                }
                single { BiometricsManager(app, FennoriaStore(app, NavHeaderBinding { })) }
                single { IdentityManager(app, KMPPreferences("identity_list_test"), json) } binds arrayOf(IdentityResolver::class)
            })
        }
        val admin = Identity("key-1", "123456789012", "admin", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::123456789012:user/admin", 2000L)
        val sso = Identity("key-2", "210987654321", "sso", null, IdentityType.Federated, "eu-west-1", "arn:aws:sts::210987654321:federated", 1000L)
        val odd = Identity("key-3", "111111111111", "odd", null, IdentityType.Unknown, "eu-west-1", "arn:aws:iam::111111111111:odd", 500L)
        var stored = false
        CoroutineScope(Dispatchers.Main).launch {
            val repository = org.koin.core.context.GlobalContext.get().get<IdentityRepository>()
            repository.updateIdentity(admin)
            repository.updateIdentity(sso)
            repository.updateIdentity(odd)
            stored = true
        }
        waitFor { stored }

        val viewModel = IdentityListViewModel()
        var listed: List<*>? = null
        viewModel.identitiesLiveData.observeForever { listed = it as List<*> }
        waitFor { listed?.size == 2 }
        assertEquals(listOf("admin", "sso"), listed!!.map { (it as Identity).name })

        val standard = mutableListOf<Any?>()
        val federated = mutableListOf<Any?>()
        viewModel.standardEvents.observeForever { standard.add(it) }
        viewModel.federatedEvents.observeForever { federated.add(it) }
        viewModel.handleIdentity(Pair(admin, false))
        viewModel.handleIdentity(Pair(sso, true))
        waitFor { standard.isNotEmpty() && federated.isNotEmpty() }
        assertEquals(true, viewModel.loadingFlow.value)
        assertEquals(listOf(Pair(admin, false)), standard)
        assertEquals(listOf(Pair(sso, true)), federated)
        database.close()
    }
}
