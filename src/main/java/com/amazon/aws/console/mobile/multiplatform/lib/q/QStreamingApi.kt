/*
 * Sends a send-message request to the Q endpoint as a SigV4-signed JSON POST and exposes the
 * streamed reply as a cold Flow of QStreamingEvent, so nothing is sent until a collector
 * subscribes. postSendMessageRequest serializes and hashes the body, builds and signs the request,
 * then hands the signed headers and the same body string to StreamingHttpClient. streamEvents runs
 * the prepared statement, records latency metrics keyed by status, turns non-2xx replies into
 * NetworkException.API and decodes the body with QEventStreamReader. Failures after signing are
 * logged, counted as a q_error metric and rethrown to the collector.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q

import com.amazon.aws.console.mobile.multiplatform.lib.getPlatformConfig
import com.amazon.aws.console.mobile.multiplatform.lib.awsSigning.AwsSigV4Signer
import com.amazon.aws.console.mobile.multiplatform.lib.awsSigning.AwsSigV4SignerError
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.network.streaming.StreamingHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ApiErrorResponse
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.QStreamingEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SendMessageRequest
import app.util.KoinHolder
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.encodedPath
import io.ktor.utils.io.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * API for streaming calls to the Q Service
 */
@Suppress("DuplicatedCode")
@OptIn(ExperimentalTime::class)
class QStreamingApi : QStreamingApiInterface, KoinComponent {

    companion object {
        const val SERVICE = "q"

        /**
         * Signing always uses this fixed region, whatever host the configured endpoint names.
         */
        const val Q_SIGNER_REGION = "us-east-1"

        const val HEADER_SEND_MESSAGE =
            "com.amazon.aws.q.streaming.ObnoDorDeveloperStreamingService.SendMessage"
    }

    /**
     * Koin lookups go through KoinHolder, so the lazy inject delegates below only resolve once
     * json or metricServiceDelegate is first read, and KoinHolder must hold a started Koin by
     * then.
     */
    override fun getKoin(): Koin = KoinHolder.get()

    private val json : Json by inject()

    internal val metricServiceDelegate: MetricServiceDelegate by inject()

    override fun postSendMessageRequest(
        acmaCredentials: ACMACredentials,
        sendMessageRequest: SendMessageRequest
    ): Flow<QStreamingEvent> = flow {
        val endpoint = getPlatformConfig().api.Q_ENDPOINT

        val host = endpoint.removePrefix("https://")
        val body = json.encodeToString(SendMessageRequest.serializer(), sendMessageRequest)

        // The hash covers the exact JSON string that is sent. Signing and sending both use this
        // same body, so re-encoding it between these steps would break the signature.
        val sha256OfBody = AwsSigV4Signer.createSha256Hash(body)

        val headers = mapOf(
            HttpHeaders.ContentType to "application/json",
            HttpHeaders.ContentEncoding to "amz-1.0",
            "host" to host,
            "x-amz-target" to HEADER_SEND_MESSAGE,
            "x-amz-content-sha256" to sha256OfBody,
        )

        val requestBuilder = HttpRequestBuilder().apply {
            url.protocol = URLProtocol.HTTPS
            url.host = host
            // The request targets the root path. The operation is selected by the x-amz-target
            // header rather than by the URL.
            url.encodedPath = ""
            headers {
                for ((key, value) in headers) {
                    append(key, value)
                }
                // The header map above already sets Content-Type, so this default only applies if
                // that entry is removed.
                if (!contains(HttpHeaders.ContentType)) append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            }
            method = HttpMethod.Post
            setBody(ByteArrayContent(body.toByteArray(Charsets.UTF_8)))
        }
        // A signing failure becomes NetworkException.Authentication. A signer error without a
        // message gets a per-subtype text, and any other throwable gets a generic one. Because
        // onFailure throws, getOrThrow only ever returns a success value. This happens before the
        // try block below, so it is not reported as q_error.
        val signed = AwsSigV4Signer.sign(
            credentials = acmaCredentials,
            serviceName = SERVICE,
            regionName = Q_SIGNER_REGION,
            requestBody = body,
            baseRequest = requestBuilder
        ).onFailure { error ->
            when (error){
                is AwsSigV4SignerError ->
                    throw NetworkException.Authentication(
                        error.message ?: when (error) {
                            is AwsSigV4SignerError.SignatureCreationFailed -> "Failed to create signature"
                            is AwsSigV4SignerError.InvalidRequest -> "Invalid request"
                        }
                    )
                else ->
                    throw NetworkException.Authentication("Unexpected authentication error")
            }
        }.getOrThrow()

        // Only the first value of each signed header is kept; headers with no values are dropped.
        val signedHeaders = signed.headers.entries().mapNotNull { (key, values) -> values.firstOrNull()?.let { key to it } }
        // Header values carry the request signature and session credentials, so only the names are logged
        AppLogger.d("QStreamingApi", "signedHeaders:" + signedHeaders.map { it.first })
        try {
            // A new StreamingHttpClient is created on every call.
            val client = StreamingHttpClient()
            val statement = client.preparePostRequest(endpoint, signedHeaders, body)
            // Events are forwarded one by one as the inner flow yields them, so the caller sees
            // each event while the stream is still open.
            streamEvents(statement).collect { emit(it) }
        } catch (e: Exception) {
            AppLogger.e("QStreamingApi Exception", e.toString())
            metricServiceDelegate.putLogEvent(
                CloudWatchMetric(
                    metric = EMFMetric(
                        name = "q_error",
                        unit = EMFMetricUnit.Count
                    ),
                    detail = "Multiplatform 1.15.0",
                    additionalProperties = mapOf("error" to e.message)
                )
            )
            throw e
        }

    }

    private fun streamEvents(statement: HttpStatement): Flow<QStreamingEvent> = flow {
        val systemClock = Clock.System
        // The start time is taken before execute, so the recorded response time includes
        // connecting and waiting for the status line.
        val executionStartTime = systemClock.now().toEpochMilliseconds()
        statement.execute { response ->
            val responseTime = systemClock.now().toEpochMilliseconds() - executionStartTime

            metricServiceDelegate.putLogEvent(
                CloudWatchMetric(
                    metric = EMFMetric(name = "nt_r_all", unit = EMFMetricUnit.Milliseconds, value = responseTime.toDouble()),
                    detail = "Multiplatform 1.15.0"
                )
            )

            val statusCode = response.status.value.toString()

            metricServiceDelegate.putLogEvent(
                CloudWatchMetric(
                    metric = EMFMetric(name = "nt_r_$statusCode", unit = EMFMetricUnit.Milliseconds, value = responseTime.toDouble()),
                    detail = "Multiplatform 1.15.0"
                )
            )
            // Uses the first digit of the status. A 503 reply, for example, records nt_r_all,
            // nt_r_503 and nt_r_5xx, all with the same millisecond value.
            metricServiceDelegate.putLogEvent(
                CloudWatchMetric(
                    metric = EMFMetric(name = "nt_r_${statusCode.firstOrNull()}xx", unit = EMFMetricUnit.Milliseconds, value = responseTime.toDouble()),
                    detail = "Multiplatform 1.15.0"
                )
            )

            if (response.status.value !in 200..299) {
                val msg = try {
                    val body = response.bodyAsText()
                    try {
                        // This uses the default Json configuration, not the injected instance. If
                        // parsing fails, the raw body goes into the message, and if the body
                        // cannot be read, the read error's message is used instead.
                        val err = Json.decodeFromString(ApiErrorResponse.serializer(), body)
                        err.message
                    } catch (_: Throwable) {
                        "Error body: $body"
                    }
                } catch (e: Throwable) {
                    "Failed to read error response: ${e.message}"
                }
                throw NetworkException.API(message = msg, statusCode = response.status)
            }
            val channel = response.bodyAsChannel()
            try {
                // The start time is passed to the reader along with the channel. Any item that is
                // not a QStreamingEvent ends the stream with NetworkException.Stream.
                QEventStreamReader(channel, executionStartTime).typedIter().collect { event ->
                    val typed = event as? QStreamingEvent
                        ?: throw NetworkException.Stream(message = "Streaming error occurred.")
                    emit(typed)
                }
            } catch (e: Throwable){
                metricServiceDelegate.putLogEvent(
                    CloudWatchMetric(
                        metric = EMFMetric(
                            name = "q_stream_ended_latency",
                            unit = EMFMetricUnit.Milliseconds,
                            value = (systemClock.now().toEpochMilliseconds() - executionStartTime).toDouble()
                        ),
                        detail = "Multiplatform 1.15.0"
                    )
                )
                channel.cancel()
                throw e
            }

            // On normal completion the same metric is recorded from the request start, so it
            // measures the whole stream's duration rather than the time to the last event.
            metricServiceDelegate.putLogEvent(
                CloudWatchMetric(
                    metric = EMFMetric(
                        name = "q_stream_ended_latency",
                        unit = EMFMetricUnit.Milliseconds,
                        value = (systemClock.now().toEpochMilliseconds() - executionStartTime).toDouble()
                    ),
                    detail = "Multiplatform 1.15.0"
                )
            )
            // Cancelling the channel releases the response body before execute returns.
            channel.cancel()
        }
    }

}
