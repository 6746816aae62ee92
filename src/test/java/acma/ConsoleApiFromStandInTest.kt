package acma

import analytics.ACMAMetric
import analytics.CloudWatchMetric
import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsListener
import android.app.Application
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.StandInTest
import testsupport.consoleOnStandIn

/** A console API call through HttpRequests reaches the stand-in web services (acma.stub.url) and answers its reply. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsoleApiFromStandInTest : StandInTest() {
    private val metrics = mutableListOf<MetricParameter>()

    @After
    fun stop() {
        stopKoin()
    }

    private fun startOnStandIn(): HttpRequests {
        System.setProperty("acma.stub.url", server.url)
        val app = RuntimeEnvironment.getApplication()
        val json = Json { ignoreUnknownKeys = true }
        startKoin {
            modules(consoleOnStandIn(app, json), module {
                single<MetricsListener> {
                    object : MetricsListener {
                        override fun onMetric(metric: MetricParameter) { metrics += metric }
                        override fun onMetrics(list: List<Any?>) {}
                    }
                }
                single<EventRecorder> {
                    object : EventRecorder {
                        override fun trackEvent(event: ACMAMetric) {}
                        override fun recordEvents(events: List<CloudWatchMetric>) {}
                        override fun recordMessage(message: MetricParameter) { metrics += message }
                        override fun recordMessages(messages: List<MetricParameter>) { metrics += messages }
                    }
                }
            })
        }
        return GlobalContext.get().get()
    }

    @Test
    fun mobileSdkCallAnswersTheStandInsReply() = runBlocking {
        File(folder, "mobilesdk.json").writeText("""{"response":"[]"}""")
        val requests = startOnStandIn()

        val (status, body) = requests.requestWithIdentity(
            "mobilesdk", HttpMethod.Post,
            mapOf("parameters" to JsonObject(mapOf("sdk" to JsonObject(mapOf("methodName" to JsonPrimitive("describeAlarms")))))),
            region = "us-east-1",
        )

        assertEquals(200, status)
        assertEquals("""{"response":"[]"}""", body)
        // The metrics interceptor saw the reply: the all-requests latency metric is recorded.
        assertTrue(metrics.toString(), metrics.any { it.name == "nt_r_200" })
    }
}
