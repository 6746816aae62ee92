package app.consent

import acma.NetworkReachabilityService
import analytics.MetricParameter
import analytics.MetricsListener
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The service pages open a target only through this check: offline it says so and runs nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScopedConsentCheckerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var ran = 0
    private val action: suspend () -> Unit = { ran++ }

    @Before
    fun start() {
        val metrics = object : MetricsListener {
            override fun onMetric(metric: MetricParameter?) {}
            override fun onMetrics(metrics: MutableList<Any?>?) {}
        }
        startKoin { modules(module { single { NetworkReachabilityService(cm, metrics) } }) }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun offlineShowsConnectionRequiredAndSkipsTheAction() {
        shadowOf(cm).setActiveNetworkInfo(null)
        assertFalse(ScopedConsentChecker().launchCheck(app, @Suppress("UNCHECKED_CAST") (action as (Any?) -> Any?)))
        ShadowLooper.idleMainLooper()
        assertEquals(0, ran)
        assertEquals(app.getString(com.amazon.aws.console.mobile.R.string.internet_connection_required_check_connectivity), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onlineRunsTheAction() {
        assertTrue(ScopedConsentChecker().launchCheck(app, @Suppress("UNCHECKED_CAST") (action as (Any?) -> Any?)))
        ShadowLooper.idleMainLooper()
        assertEquals(1, ran)
    }
}
