/*
 * Turns a byte channel of Amazon Q event-stream messages into a cold flow of typed Q events, and
 * records metrics as it goes. typedIter wraps the inherited iter() flow of raw messages and reads
 * each message's ":event-type" header to pick a model to decode the JSON payload into. Stream read
 * failures are recorded as interruption metrics and rethrown as NetworkException. An outer catch
 * makes any other failure surface as a NetworkException too, except cancellation. The latency
 * metric uses the executionStartTime given to the constructor as its baseline, in epoch
 * milliseconds.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.StreamEvent
import com.amazon.aws.console.mobile.multiplatform.lib.network.streaming.EventStreamReader
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.AssistantResponseEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.CodeReferenceEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ErrorEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponentsEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.MessageMetadataEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.QIntentsEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SuggestionsEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SupplementaryWebLinksEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.QEventType
import kotlinx.datetime.Clock
import io.ktor.utils.io.ByteReadChannel
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import org.koin.core.component.inject

/**
 * Event Stream Reader for Amazon Q byte response events.
 */
class QEventStreamReader(channel: ByteReadChannel, private val executionStartTime: Long) : EventStreamReader(channel), Closeable {

    /**
     * Injected lazily through Koin. Used for the interruption metrics and the first-chunk latency
     * metric.
     */
    private val metricServiceDelegate: MetricServiceDelegate by inject()
    /**
     * Only used to tag the interruption view metric with the current identity type. A null
     * identity leaves that type null.
     */
    private val identityServiceDelegate: IdentityServiceDelegate by inject()

    /**
     * Channel() with no capacity is a rendezvous channel, so a send suspends until a receiver
     * takes the value.
     */
    override val eventChannel: Channel<StreamEvent?> = Channel()
    override val typedChannel: Channel<Any?> = Channel()

    /**
     * Nothing is read until the flow is collected. Each emitted value is either a decoded model
     * object or the Exception its decoding threw, so collectors must check the type. The flow ends
     * by throwing NetworkException on a read failure or on a missing or unknown event type.
     */
    suspend fun typedIter(): Flow<Any> = flow {
        // This catch only sees errors raised upstream by iter(). Errors thrown inside the collect
        // block below skip it and reach the outer catch.
        iter().catch { cause ->
            when (cause) {
                is IOException -> {
                    // An IOException here means the stream broke mid-read. Both a log metric and a
                    // view metric are recorded before rethrowing.
                    metricServiceDelegate.putLogEvent(
                        CloudWatchMetric(metric = EMFMetric(
                            name = "q_stream_interrupted",
                        ), detail = "Multiplatform 1.15.0")
                    )

                    metricServiceDelegate.recordEvent(
                        ACMAMetricHelper.viewMetric(
                            viewName = ACMAViewName.VIEW_AMAZON_Q_STREAM_INTERRUPTION.viewName,
                            identityType = identityServiceDelegate.getCurrentIdentityForKMP()?.type?.displayName,
                            viewDetail = ACMAViewName.VIEW_AMAZON_Q.viewName,
                            type = ACMAViewType.KMP,
                        )
                    )

                    // Wrapping as NetworkException lets the outer catch pass it through unchanged,
                    // keeping the Network subtype for callers.
                    throw NetworkException.Network(
                        message = "Network error during stream read",
                        cause = cause
                    )
                }
                else -> throw NetworkException.Stream("Stream iteration error", cause)
            }
        }.collect { message ->
            val eventType = message.headers[":event-type"]
            // The header may be absent, giving null, which falls to the else branch.
            when (eventType) {
                // The initial response is not emitted. It only records time to first chunk.
                QEventType.INITIAL_RESPONSE.headerName -> {
                    // For example, a start of 1000 ms and a now of 1250 ms gives 250.0 ms. The
                    // metric is recorded again each time such a message arrives.
                    val firstChunkLatency = EMFMetric(
                        name = "q_stream_first_chunk_latency",
                        unit = EMFMetricUnit.Milliseconds,
                        value = (Clock.System.now().toEpochMilliseconds() - executionStartTime).toDouble(),
                    )
                    metricServiceDelegate.putLogEvent(
                        CloudWatchMetric(metric = firstChunkLatency, detail = "Multiplatform 1.15.0")
                    )
                }
                QEventType.MESSAGE_METADATA.headerName -> {
                    // A decode failure is caught and emitted as a value instead of thrown, so one
                    // malformed event does not end the stream. Because SerializationException is
                    // an Exception, it never reaches the outer Serialization branch from here.
                    val event: Any = try {
                        // decodeToString reads the payload as UTF-8 and replaces malformed bytes
                        // rather than throwing.
                        val payloadStr = message.payload.decodeToString()
                        // Logs the full raw payload at debug level for every decoded event.
                        AppLogger.d("KMP EventStreamReader JSON", payloadStr)
                        json.decodeFromString(MessageMetadataEvent.serializer(), payloadStr)
                    } catch (e: Exception) {
                        e
                    }
                    // emit sits outside the try, so an exception thrown by the collector
                    // propagates instead of being emitted as an event.
                    emit(event)
                }
                QEventType.ASSISTANT_RESPONSE.headerName -> {
                    // Same decode-or-emit-exception pattern as the metadata branch, with its own
                    // serializer.
                    val event: Any = try {
                        val payloadStr = message.payload.decodeToString()
                        AppLogger.d("KMP EventStreamReader JSON", payloadStr)
                        json.decodeFromString(AssistantResponseEvent.serializer(), payloadStr)
                    } catch (e: Exception) {
                        e
                    }
                    emit(event)
                }
                QEventType.CODE_REFERENCE.headerName -> {
                    // Same pattern. Each of the decoding branches differs only in the serializer
                    // used.
                    val event: Any = try {
                        val payloadStr = message.payload.decodeToString()
                        AppLogger.d("KMP EventStreamReader JSON", payloadStr)
                        json.decodeFromString(CodeReferenceEvent.serializer(), payloadStr)
                    } catch (e: Exception) {
                        e
                    }
                    emit(event)
                }
                QEventType.INTERACTION_COMPONENTS.headerName -> {
                    val event: Any = try {
                        val payloadStr = message.payload.decodeToString()
                        AppLogger.d("KMP EventStreamReader JSON", payloadStr)
                        json.decodeFromString(InteractionComponentsEvent.serializer(), payloadStr)
                    } catch (e: Exception) {
                        e
                    }
                    emit(event)
                }
                QEventType.SUGGESTIONS.headerName -> {
                    val event: Any = try {
                        val payloadStr = message.payload.decodeToString()
                        AppLogger.d("KMP EventStreamReader JSON", payloadStr)
                        json.decodeFromString(SuggestionsEvent.serializer(), payloadStr)
                    } catch (e: Exception) {
                        e
                    }
                    emit(event)
                }
                QEventType.SUPPLEMENTARY_WEB_LINKS.headerName -> {
                    val event: Any = try {
                        val payloadStr = message.payload.decodeToString()
                        AppLogger.d("KMP EventStreamReader JSON", payloadStr)
                        json.decodeFromString(SupplementaryWebLinksEvent.serializer(), payloadStr)
                    } catch (e: Exception) {
                        e
                    }
                    emit(event)
                }
                // Service error events are decoded and emitted as ordinary data, not thrown, so
                // collectors must handle ErrorEvent themselves.
                QEventType.ERROR_EVENT.headerName -> {
                    val event: Any = try {
                        val payloadStr = message.payload.decodeToString()
                        AppLogger.d("KMP EventStreamReader JSON", payloadStr)
                        json.decodeFromString(ErrorEvent.serializer(), payloadStr)
                    } catch (e: Exception) {
                        e
                    }
                    emit(event)
                }
                // The last recognized type. Any header name not matched above falls through to the
                // else branch.
                QEventType.INTENTS_EVENT.headerName -> {
                    val event: Any = try {
                        val payloadStr = message.payload.decodeToString()
                        AppLogger.d("KMP EventStreamReader JSON", payloadStr)
                        json.decodeFromString(QIntentsEvent.serializer(), payloadStr)
                    } catch (e: Exception) {
                        e
                    }
                    emit(event)
                }
                else -> {
                    // A message with no event-type header stops the whole stream rather than being
                    // skipped.
                    if (eventType == null) {
                        throw NetworkException.Stream("Missing event type header")
                    }
                    // An unrecognized type also stops the stream. As a NetworkException it passes
                    // through the outer catch unchanged. That catch also rethrows
                    // CancellationException as is, so coroutine cancellation still propagates. It
                    // wraps SerializationException as NetworkException.Serialization and anything
                    // else as a Stream "Unexpected error".
                    throw NetworkException.Stream("Unknown event type: $eventType")
                }
            }
        }
    }.catch { e ->
        when (e) {
            is NetworkException -> throw e
            is CancellationException -> throw e
            is SerializationException -> throw NetworkException.Serialization(cause = e)
            else -> throw NetworkException.Stream("Unexpected error", e)
        }
    }
}
