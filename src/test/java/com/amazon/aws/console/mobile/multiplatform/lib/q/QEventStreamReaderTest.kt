package com.amazon.aws.console.mobile.multiplatform.lib.q

import android.app.Application
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.AssistantResponseEvent
import io.ktor.utils.io.ByteReadChannel
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The answer streams in as binary event-stream messages; the reader turns each into its event
 * model, in order, and counts the first chunk's latency.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QEventStreamReaderTest {
    private val logged = mutableListOf<CloudWatchMetric>()

    private val metrics = object : MetricServiceDelegate {
        override fun recordEvent(metric: KMPACMAMetric) {}
        override fun log(metric: PanoramaMetric) {}
        override fun putLogEvent(metric: CloudWatchMetric) { logged.add(metric) }
        override fun startPerformanceTrace(name: String) {}
        override fun endPerformanceTrace(name: String, attributes: Map<String, Int>?) {}
        override fun cancelPerformanceTrace(name: String) {}
    }

    private val identities = object : IdentityServiceDelegate {
        override fun getCookiesValuesForKMP(domain: String) = ""
        override fun getCurrentIdentityForKMP() =
            KMPIdentity("k", "id", "alice", null, KMPIdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/alice", 0L)
    }

    @Before
    fun startContainer() {
        stopKoin()
        startKoin {
            modules(module {
                single { Json { ignoreUnknownKeys = true } }
                single<MetricServiceDelegate> { metrics }
                single<IdentityServiceDelegate> { identities }
            })
        }
    }

    @After
    fun stopContainer() {
        stopKoin()
    }

    /** One event-stream message: prelude, string headers, payload and (unchecked) checksums. */
    private fun message(eventType: String, payload: String): ByteArray {
        val headers = ByteArrayOutputStream().also { h ->
            DataOutputStream(h).apply {
                writeByte(":event-type".length); writeBytes(":event-type"); writeByte(7)
                writeShort(eventType.length); writeBytes(eventType)
            }
        }.toByteArray()
        val body = payload.toByteArray()
        return ByteArrayOutputStream().also { m ->
            DataOutputStream(m).apply {
                writeInt(12 + headers.size + body.size + 4); writeInt(headers.size); writeInt(0)
                write(headers); write(body); writeInt(0)
            }
        }.toByteArray()
    }

    @Test
    fun messagesBecomeEventsInOrderAndABadPayloadIsPassedOnAsItsError() = runBlocking {
        val stream = message("initial-response", "{}") +
            message("assistantResponseEvent", """{"content":"Hel"}""") +
            message("assistantResponseEvent", """{"nope":1}""") +
            message("assistantResponseEvent", """{"content":"lo"}""")
        val start = System.currentTimeMillis()

        val events = QEventStreamReader(ByteReadChannel(stream), start).typedIter().toList()

        assertEquals(3, events.size)
        assertEquals(AssistantResponseEvent("Hel"), events[0])
        assertTrue(events[1] is Exception)
        assertEquals(AssistantResponseEvent("lo"), events[2])
        assertEquals(listOf("q_stream_first_chunk_latency"), logged.map { it.metric.name })
        assertTrue(logged.single().metric.value!! >= 0.0)
    }

    @Test
    fun aReaderThatStopsAfterTheFirstEventGetsThatEvent() = runBlocking {
        val stream = message("assistantResponseEvent", """{"content":"Hel"}""") +
            message("assistantResponseEvent", """{"content":"lo"}""")

        assertEquals(AssistantResponseEvent("Hel"), QEventStreamReader(ByteReadChannel(stream), 0L).typedIter().first())
    }
}
