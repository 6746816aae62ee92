package com.amazon.aws.console.mobile.multiplatform.lib.network

import com.amazon.aws.console.mobile.multiplatform.lib.network.model.StreamEvent
import com.amazon.aws.console.mobile.multiplatform.lib.network.streaming.EventStreamReader
import com.amazon.aws.console.mobile.multiplatform.lib.network.streaming.StreamingUtilsKt
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class NetworkLayerTest {

    @Test
    fun urlBuildersAreCallableAsTheCallersCallThem() {
        assertEquals("https://monitoring.eu-west-1.amazonaws.com", URLs.cloudWatchAlarmsUrl("eu-west-1"))
        assertEquals("https://logs.eu-west-1.amazonaws.com", URLs.cloudWatchLogsUrl.invoke("eu-west-1"))
        assertEquals("https://freetier.us-east-1.api.aws", URLs.freeTierApiUrl("us-east-1"))
        // Global and empty regions fall back to us-east-1, and the ARN is percent-encoded.
        assertEquals(
            "https://us-east-1.console.aws.amazon.com/go/view?arn=arn%3Aaws%3As3%3A%3A%3Ab",
            URLs.resourceWebConsoleUrl("arn:aws:s3:::b", "global")
        )
        assertEquals(
            "https://eu-west-1.console.aws.amazon.com/go/view?arn=arn%3Ax&source=consoleapp-android&params=hideNavigation%3Dtrue",
            URLs.cloudWatchAlarmArnUrl("arn:x", "eu-west-1", "android")
        )
    }

    @Test
    fun signingDateIsCompactUtc() {
        assertEquals("20240305T090702Z", DateFetcherKt.awsISO8601(Instant.parse("2024-03-05T09:07:02Z")))
    }

    /** One event stream message: prelude, headers, payload and the two checksums. */
    private fun message(headers: Map<String, String>, payload: ByteArray): ByteArray {
        val headerBytes = ByteArrayOutputStream().apply {
            headers.forEach { (name, value) ->
                write(name.length)
                write(name.toByteArray())
                write(StreamingUtilsKt.STRING_TYPE)
                write(ByteBuffer.allocate(2).putShort(value.length.toShort()).array())
                write(value.toByteArray())
            }
        }.toByteArray()
        val total = 12 + headerBytes.size + payload.size + 4
        return ByteBuffer.allocate(total)
            .putInt(total).putInt(headerBytes.size).putInt(0)
            .put(headerBytes).put(payload).putInt(0)
            .array()
    }

    @Test
    fun headersAreReadAsNameToStringValue() {
        val bytes = message(mapOf(":event-type" to "chunk", ":message-type" to "event"), ByteArray(0))
        val headerBlock = bytes.copyOfRange(12, bytes.size - 4)
        assertEquals(
            mapOf(":event-type" to "chunk", ":message-type" to "event"),
            StreamingUtilsKt.unmarshalHeaders(headerBlock)
        )
    }

    private class Reader(stream: ByteReadChannel) : EventStreamReader(stream) {
        override val eventChannel: Channel<StreamEvent?> = Channel(Channel.UNLIMITED)
        override val typedChannel: Channel<Any?> = Channel(Channel.UNLIMITED)
    }

    @Test
    fun streamYieldsOneEventPerMessageWithItsPayload() = runBlocking {
        val first = message(mapOf(":event-type" to "a"), "{\"x\":1}".toByteArray())
        val second = message(mapOf(":event-type" to "b"), "{}".toByteArray())
        val events = Reader(ByteReadChannel(first + second)).iter().toList()
        assertEquals(2, events.size)
        assertNull(events[0].error)
        assertEquals(first.size.toUInt(), events[0].messageSize)
        assertEquals("a", events[0].headers[":event-type"])
        assertEquals("{\"x\":1}", events[0].payload.decodeToString())
        assertEquals("b", events[1].headers[":event-type"])
    }

    @Test
    fun aTooSmallMessageSizeStopsTheStreamWithAnError() = runBlocking {
        val bad = ByteBuffer.allocate(8).putInt(8).putInt(0).array()
        val events = Reader(ByteReadChannel(bad)).iter().toList()
        assertEquals(1, events.size)
        assertEquals(IllegalStateException::class.java, events[0].error!!::class.java)
    }
}
