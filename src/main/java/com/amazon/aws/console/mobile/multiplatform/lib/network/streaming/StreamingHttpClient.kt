package com.amazon.aws.console.mobile.multiplatform.lib.network.streaming

import com.amazon.aws.console.mobile.multiplatform.lib.createPlatformEngine
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.HttpClientConfiguration
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.http.isSecure

/**
 * Configures and manages a Ktor HttpClient for streaming HTTP operations.
 * Long-lived connections are supported through extended default timeouts.
 */
class StreamingHttpClient(
    engine: HttpClientEngine = createPlatformEngine(),
    private val configuration: HttpClientConfiguration? = null
) {
    /**
     * Streaming HttpClient configured with:
     * - Logging based on the provided configuration
     * - Timeouts configured from HttpClientConfiguration or defaults (300 seconds)
     */
    private val streamingHttpClient: HttpClient = HttpClient(engine) {
        configureLogging()

        configureTimeouts()
    }

    /**
     * Prepares a POST HttpStatement for the specified URL, headers, and request body.
     * This method is specifically designed for streaming operations.
     *
     * @param url The target URL (must use HTTPS protocol)
     * @param headers List of header key-value pairs
     * @param requestBody The request body as a string (already serialized)
     * @return HttpStatement configured for streaming
     * @throws IllegalArgumentException if URL is invalid or doesn't use HTTPS
     */
    suspend fun preparePostRequest(
        url: String,
        headers: List<Pair<String, String>>,
        requestBody: String?
    ): HttpStatement {
        // Validate URL format and HTTPS requirement
        val validatedUrl = validateUrl(url)

        return streamingHttpClient.preparePost {
            // Set the URL
            url(validatedUrl)

            addHeaders(headers)

            // A null body is sent as an empty string rather than omitted.
            setBody(requestBody ?: "")

            contentType(ContentType.Application.Json)

            headers { append("Accept", ContentType.Any.toString()) }
        }
    }

    /**
     * Validates the URL format and HTTPS requirement
     * @param url The URL to validate
     * @return The validated URL
     * @throws IllegalArgumentException if the URL is invalid or doesn't use HTTPS
     */
    private fun validateUrl(url: String): String {
        // Every IllegalArgumentException thrown below is caught here too, so callers always get
        // "Invalid URL: ..." with the specific reason kept as the cause.
        try {
            // Parse the URL to validate its format
            val parsedUrl = Url(url)

            // Check if the URL uses HTTPS protocol
            if (!parsedUrl.protocol.isSecure() || !url.startsWith("https://", ignoreCase = true)) {
                throw IllegalArgumentException("URL must use HTTPS protocol: $url")
            }

            // Additional validation for domain format
            val host = parsedUrl.host
            // Requiring a dot rejects single-label hosts such as "localhost", not only empty ones.
            if (host.isEmpty() || !host.contains(".")) {
                throw IllegalArgumentException("Invalid URL: Missing host")
            }

            // Ensure the port is either the default HTTPS port (443) or not specified
            if (parsedUrl.port != 443 && parsedUrl.port != -1) {
                throw IllegalArgumentException("URL must use default HTTPS port (443) or no port: $url")
            }

            // The parsed URL's string form is returned, not the caller's original text.
            return parsedUrl.toString()
        } catch (e: IllegalArgumentException) {
            // Rethrow with additional context
            throw IllegalArgumentException("Invalid URL: $url", e)
        }
    }

    /**
     * Extension function to add headers to the request builder
     */
    private fun HttpRequestBuilder.addHeaders(headers: List<Pair<String, String>>) {
        // Headers are appended, so duplicate names in the list produce repeated header values.
        headers.forEach { (name, value) ->
            this.headers.append(name, value)
        }
    }

    private fun HttpClientConfig<*>.configureTimeouts() {
        // Use the configuration if provided, otherwise fall back to defaults
        val requestTimeoutMillis = configuration?.requestTimeoutInMillis ?: DEFAULT_STREAMING_TIMEOUT
        // Without a configuration, both the connect and request timeouts fall back to 300,000 ms.
        val connectTimeoutMillis = configuration?.connectionTimeout ?: DEFAULT_STREAMING_TIMEOUT

        // Request and connect timeouts
        install(HttpTimeout) {
            this.requestTimeoutMillis = requestTimeoutMillis
            this.connectTimeoutMillis = connectTimeoutMillis
        }
    }

    private fun HttpClientConfig<*>.configureLogging() {
        // Without a configuration, HEADERS level is used, so request and response headers reach
        // the debug log.
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    AppLogger.d("StreamingHttpClient", message)
                }
            }

            // Use the provided log level from configuration
            level = configuration?.logLevel ?: LogLevel.HEADERS
        }
    }

    companion object {
        /**
         * 300 × 1,000 = 300,000 ms, long enough for streamed responses that stay open.
         */
        const val DEFAULT_STREAMING_TIMEOUT = 300_000L // 300 seconds in milliseconds
    }
}
