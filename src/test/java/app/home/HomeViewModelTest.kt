package app.home

import acma.NetworkReachabilityService
import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsListener
import android.app.Application
import android.net.ConnectivityManager
import androidx.room.Room
import app.analytics2.AnalyticsManager
import app.analytics3.CountlyAnalytics
import app.config.AppConfiguration
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.identity.store.IdentityRepository
import app.notify.TimeSource
import app.region2.RegionManager
import app.region2.RegionProvider
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import console.perf.PageType
import console.perf.ServiceEventStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val metrics = mutableListOf<MetricParameter>()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Once both home cards (alarms dashboard and recents) report loaded for a request, its load times are reported once. */
    @Test
    fun dashboardLoadTimeIsReportedWhenBothCardsHaveLoaded() {
        val json = Json { ignoreUnknownKeys = true }
        val listener = object : MetricsListener {
            override fun onMetric(metric: MetricParameter) { metrics.add(metric) }
            override fun onMetrics(list: MutableList<Any?>) {}
        }
        startKoin {
            androidContext(app)
            modules(module {
                single { TimeSource() }
                single { IdentityRepository(Room.inMemoryDatabaseBuilder(app, IdentityDatabase::class.java).build()) }
                single { RegionManager(json, AppConfiguration(), get()) } bind RegionProvider::class
                single<IdentityResolver> { IdentityManager(app, KMPPreferences("home_test"), json) }
                single { CountlyAnalytics(app) }
                single<EventRecorder> { AnalyticsManager(app, CoroutineScope(Dispatchers.Unconfined)) }
                single<MetricsListener> { listener }
                single { NetworkReachabilityService(app.getSystemService(ConnectivityManager::class.java)!!, listener) }
            })
        }
        val tracker = ServiceEventStore()
        val request = System.currentTimeMillis() - 800L
        tracker.startPage(PageType.DashboardHome, request)
        tracker.startPage(PageType.RVCard, request)
        tracker.markPageEnd(PageType.DashboardHome, request)
        val viewModel = HomeViewModel(tracker)

        viewModel.onDashboardLoaded(request)
        viewModel.onDashboardLoaded(request)

        val reported = metrics.filter { it.name.startsWith("p_l_") }
        assertEquals(
            listOf("p_l_time_dashboard", "p_l_max_time_dashboard", "p_l_time_alarms_dashboard", "p_l_time_rv_dashboard"),
            reported.map { it.name },
        )
        assertTrue(reported.first().version >= 800)
        assertEquals(viewModel.region.id, reported.first().detail)
    }
}
