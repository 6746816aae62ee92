package app.metrics2

import analytics.MetricParameter
import analytics.MetricsListener
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import app.cloudwatch.CloudWatchMetricRepository
import app.config.AppConfiguration
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
import testsupport.standInUrls

/** A metric sent to the app's MetricsListener is kept in the CloudWatch metric store for upload, and sent to the client log. */
@RunWith(RobolectricTestRunner::class)
class MetricsReporterTest {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        System.clearProperty("acma.stub.url")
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

    @Test
    fun metricsGoToTheClientLogAsItsQuery() {
        val requests = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/log") { it.sendResponseHeaders(200, -1); requests.add(it.requestMethod + " " + it.requestURI.rawQuery); it.close() }
            start()
        }
        System.setProperty("acma.stub.url", "http://127.0.0.1:${server.address.port}")
        val koin = GlobalContext.get()
        val reporter = MetricsReporter(standInUrls(clogUrl = "https://clog.example/log?app=android"), AppConfiguration(INSTALL_UUID = "install-1"),
            koin.get(), koin.get(), CoroutineScope(Dispatchers.IO), koin.get(), koin.get())

        reporter.onMetrics(listOf(MetricParameter("ap_open", 1, "home"), MetricParameter("ap_load", 40, null)))

        val request = requests.poll(20, TimeUnit.SECONDS).orEmpty()
        server.stop(0)
        assertTrue(request, request.startsWith("GET app=android&k0=ap_open&m0=1&d0=home&k1=ap_load&m1=40&bffid=install-1&v=1912000350"))
    }
}
