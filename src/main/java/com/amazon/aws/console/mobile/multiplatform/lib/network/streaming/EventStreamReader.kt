/*
 * Turns a ByteReadChannel of length-prefixed event stream messages into StreamEvent objects and
 * exposes them as a Flow through iter(). readEvent reads a 4-byte total length, then the rest of
 * the message, and splits it into the headers length, prelude checksum, headers, payload and
 * trailing checksum. Parse failures are stored in the event's error field instead of being thrown,
 * and iter emits that event and then stops. Subclasses supply both channels, which close() shuts.
 * emitTypedEvent decodes a payload as JSON using a Json instance injected through the Koin
 * container from KoinHolder.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.streaming

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.StreamEvent
import app.util.KoinHolder
import com.amazon.aws.console.mobile.multiplatform.lib.network.streaming.StreamingUtilsKt.readUInt32
import com.amazon.aws.console.mobile.multiplatform.lib.network.streaming.StreamingUtilsKt.toByteReadPacket
import com.amazon.aws.console.mobile.multiplatform.lib.network.streaming.StreamingUtilsKt.unmarshalHeaders
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.exhausted
import io.ktor.utils.io.readByteArray
import java.io.Closeable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.io.readTo

abstract class EventStreamReader(private val stream: ByteReadChannel) : Closeable, KoinComponent {

    val json: Json by inject()

    abstract val eventChannel: Channel<StreamEvent?>
    abstract val typedChannel: Channel<Any?>

    /**
     * Reads a single event from the stream
     */
    private suspend fun readEvent(): StreamEvent {
        val event = StreamEvent()

        try {
            val preludeBytes = stream.readByteArray(4)
            event.messageSize = readUInt32(ByteReadPacket(preludeBytes)).toUInt()
            // The size covers the whole message, including these 4 bytes. It must be at least 16,
            // the four 4-byte fields, and must fit in an Int so the toInt below cannot overflow.
            if (event.messageSize < MIN_MESSAGE_SIZE || event.messageSize > Int.MAX_VALUE.toUInt()) {
                throw IllegalStateException("Invalid event stream message size: ${event.messageSize}")
            }
            // Reads the rest of the message. For example, a messageSize of 16 reads 12 bytes.
            val remaining = stream.readByteArray(event.messageSize.toInt() - 4)
            val packet = toByteReadPacket(remaining)

            event.headersSize = readUInt32(packet).toUInt()
            event.preludeChecksum = readUInt32(packet).toUInt()

            // The 12 bytes are the headers length, the prelude checksum and the trailing checksum,
            // so the headers must fit in what remains.
            if (event.headersSize > (remaining.size - 12).toUInt()) {
                packet.close()
                throw IllegalStateException("Invalid event stream headers size: ${event.headersSize}")
            }

            val headerRaw = ByteArray(event.headersSize.toInt())
            packet.readTo(headerRaw, 0, headerRaw.size)

            event.headers = unmarshalHeaders(headerRaw)

            // For example, messageSize 40 gives 36 remaining bytes; with headersSize 10, the
            // payload is 36 - 10 - 12 = 14 bytes.
            val payloadSize = remaining.size - event.headersSize.toInt() - 12
            val payload = ByteArray(payloadSize)
            packet.readTo(payload, 0, payloadSize)
            event.payload = payload

            event.payloadChecksum = readUInt32(packet).toUInt()

            packet.close()

        } catch (e: Exception) {
            // Any exception is kept here, and fields parsed before the failure keep their values.
            event.error = e
        }
        
        return event
    }
    
    /**
     * Closes the event stream reader and releases associated resources
     **/
    override fun close() {
        eventChannel.close(null)
        typedChannel.close(null)
    }

    suspend inline fun <reified T> emitTypedEvent(collector: FlowCollector<Any?>, evt: StreamEvent) {
        try {
            val jsonBody = evt.payload.decodeToString()
            AppLogger.d("KMP EventStreamReader JSON", jsonBody)
            // A decoding failure emits the exception object in place of a T, so collectors must
            // check the type of each item.
            collector.emit(json.decodeFromString<T>(jsonBody))
        } catch (parseException: Exception) {
            // If parsing fails, emit the exception itself
            collector.emit(parseException)
        }
    }

    override fun getKoin(): Koin {
        return KoinHolder.koin()

    }

    private companion object {
        // Total length, headers length, prelude checksum and message checksum
        private const val MIN_MESSAGE_SIZE: UInt = 16u
    }

    /**
     * Returns a Flow that emits StreamEvent messages as they arrive.
     */
    suspend fun iter(): Flow<StreamEvent> = flow {
        try {
            while (!stream.exhausted()) {
                val event = readEvent()
                emit(event)

                // The failed event is still emitted, but no further messages are read after it.
                if (event.error != null) {
                    break
                }
            }
        } finally {
            // Runs on normal end, break or cancellation, but only eventChannel is closed here;
            // typedChannel is closed only by close().
            eventChannel.close(null)
        }
    }
}
