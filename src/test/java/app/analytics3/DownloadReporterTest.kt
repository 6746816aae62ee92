package app.analytics3

import analytics.CloudWatchMetric
import analytics.EventRecorder
import analytics.MetricsConstants
import android.app.Application
import app.analytics2.AnalyticsManager
import com.amazon.aws.console.mobile.core.metrics.CloudWatchMetricLegacy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ly.count.android.sdk.RequestResult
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
class DownloadReporterTest {
    private val actions = mutableListOf<CloudWatchMetric>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun remoteConfigDownloadOutcomeAndDurationAreRecordedAsActions() {
        startKoin {
            modules(module {
                single<EventRecorder> { AnalyticsManager(RuntimeEnvironment.getApplication(), CoroutineScope(Dispatchers.Default)) }
                single<MetricsConstants> {
                    object : MetricsConstants {
                        private var metricScope = CoroutineScope(Dispatchers.Default)
                        override fun getScope() = metricScope
                        override fun setScope(scope: CoroutineScope) { metricScope = scope }
                        override fun recordEvents(events: MutableList<CloudWatchMetric>, callerId: String?) {}
                        override fun recordMetric(metric: CloudWatchMetricLegacy, callerId: String?) {}
                        override fun recordAction(action: CloudWatchMetric, callerId: String?) { actions.add(action) }
                        override fun recordEventBatch(metrics: MutableList<CloudWatchMetricLegacy>, callerId: String?) {}
                    }
                }
            })
        }
        val manager = RemoteConfigManager()

        DownloadReporter(System.nanoTime(), manager).callback(RequestResult.Error, "timeout", false, emptyMap<Any?, Any?>())
        DownloadReporter(System.nanoTime(), manager).callback(RequestResult.Success, null, true, emptyMap<Any?, Any?>())

        assertEquals(
            listOf("countly_download_keys_f", "countly_download_time", "countly_download_keys_s", "countly_download_time"),
            actions.map { it.metric.name }
        )
        assertEquals("timeout", actions[0].detail)
        assertEquals("Milliseconds", actions[1].metric.unit.name)
    }
}
