package app.util

import analytics.MetricParameter
import analytics.MetricsListener
import android.app.Application
import app.analytics2.AnalyticsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiometricAnalyticsTest {
    private val recorded = mutableListOf<String>()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun recorder(): AnalyticsManager {
        startKoin {
            modules(module {
                single<MetricsListener> {
                    object : MetricsListener {
                        // The biometric metrics only: a request an earlier test left running may report its network error here
                        override fun onMetric(metric: MetricParameter) { if (metric.name.startsWith("a_f_bio")) recorded += metric.name }
                        override fun onMetrics(metrics: MutableList<Any?>) {}
                    }
                }
            })
        }
        return AnalyticsManager(RuntimeEnvironment.getApplication(), CoroutineScope(Dispatchers.Unconfined))
    }

    @Test
    fun biometricCheckResultIsRecordedWithItsStatus() {
        val manager = recorder()
        BiometricAnalytics.logBiometricStatus(manager, 0)
        BiometricAnalytics.logBiometricStatus(manager, 11)
        BiometricAnalytics.logBiometricStatus(manager, 99)
        assertEquals(
            listOf(
                "a_f_bio_ca_true", "a_f_bio_ca_sts_s",
                "a_f_bio_ca_false", "a_f_bio_ca_sts_e_n_e",
                "a_f_bio_ca_false", "a_f_bio_ca_sts_unknown",
            ),
            recorded,
        )
    }
}
