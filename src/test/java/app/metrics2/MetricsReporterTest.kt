package app.metrics2

import analytics.MetricParameter
import analytics.MetricsListener
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import app.cloudwatch.CloudWatchMetricRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A metric sent to the app's MetricsListener is kept in the CloudWatch metric store for upload. */
@RunWith(RobolectricTestRunner::class)
class MetricsReporterTest {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aMetricIsStoredAsLegacyAndEmfEntries() {
        val koin = GlobalContext.get()
        val listener = koin.get<MetricsListener>()
        assertTrue(listener is MetricsReporter)
        listener.onMetric(MetricParameter("ap_test_metric", 5, "from the test"))
        val repository = koin.get<CloudWatchMetricRepository>()
        var messages = emptyList<String>()
        val deadline = System.currentTimeMillis() + 20_000
        while (messages.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            messages = runBlocking { repository.fetchMetrics(null, System.currentTimeMillis()) }.orEmpty()
                .map { it.message.toString() }.filter { it.contains("ap_test_metric") }
        }
        assertEquals(2, messages.size)
        // the legacy entry keeps the value, the EMF one counts in milliseconds (5 is not a count)
        assertTrue(messages.any { it.contains("\"key\":\"ap_test_metric\"") && it.contains("\"value\":5") })
        assertTrue(messages.any { it.contains("\"Name\":\"ap_test_metric\"") && it.contains("\"Unit\":\"Milliseconds\"") })
    }
}
