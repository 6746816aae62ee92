package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.isUsingS3Layout
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import java.util.concurrent.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class LayoutFetcher(
    private val networkHttpClient: NetworkHttpClient,
    private val json: Json
) : LayoutFetcherInterface, KoinComponent {
    private val acmaMetricService: MetricServiceDelegate by inject()
    private val authenticationManager: KMPAuthenticationManagerInterface by inject()
    private val clientConfig: ClientConfiguration by inject()

    /**
     * Fetch layout data from network for the specified layout ID.
     *
     * @param id Layout identifier
     * @return The layout data as a raw JSON string, or null if the response has no layout
     */
    private suspend fun fetchNetworkLayout(id: String): String? {
        // A null response and a response without a layout both yield null.
        val layoutResponse = networkHttpClient.requestLayout(id)
        return layoutResponse?.let { response ->
            response.layout?.let {
                AppLogger.d(TAG, "Processing layout for beta/gamma variant")
                // Parsing and re-encoding checks that the layout is valid JSON and returns it in
                // compact form; bad JSON throws SerializationException.
                json.encodeToString(
                    JsonElement.serializer(),
                    json.parseToJsonElement(it)
                )
            }
        }
    }

    /**
     * Fetch layout from S3 for the specified layout ID. 
     * The input id is in the format of "s={service}&p={protocol}&lv={layoutVersion}".
     *
     * @param id Layout identifier
     * @return The layout data as a raw JSON string, or null if the id cannot be parsed
     */
    private suspend fun fetchS3Layout(id: String): String? {
        // An unparseable id returns before any credentials are requested or any S3 call is made.
        val (service, protocol, layoutVersion) =
            parseLayoutId(id) ?: return null
        return networkHttpClient.fetchS3Layout(
            service,
            protocol,
            layoutVersion,
            clientConfig.LAYOUT_BUCKET,
            authenticationManager.getACMACredentialsForKMP()
        )
    }

    /**
     * Handle exceptions from layout fetching operations.
     * Rethrows CancellationException and SerializationException, reports other exceptions as a metric.
     *
     * @param e Exception to handle
     * @return null for every exception that is not rethrown
     */
    private fun handleLayoutException(e: Exception): String? {
        // Cancellation is rethrown so the coroutine stops instead of returning null, and malformed
        // layout JSON surfaces to the caller rather than counting as a fetch error.
        when (e) {
            is CancellationException,
            is SerializationException -> throw e
            else -> {
                acmaMetricService.putLogEvent(
                    CloudWatchMetric(metric = EMFMetric(name = "ui_layout_fetch_err"))
                )
                // Any other failure is treated like a missing layout, so callers cannot tell it
                // apart from a response with no layout.
                return null
            }
        }
    }

    /**
     * Parse a layout ID string into its component parts.
     * Expected format: "s=service&p=protocol&lv=layoutVersion"
     *
     * @param id Layout ID string
     * @return Triple of (service, protocol, layoutVersion) or null if parsing fails
     */
    private fun parseLayoutId(id: String): Triple<String, String, String>? {
        // Pieces without exactly one "=" are dropped and a repeated key keeps its last value;
        // "s=ec2&p=x&lv=2&s=rds" gives service "rds".
        val params = id.split("&")
            .map { it.split("=") }
            .filter { it.size == 2 }
            .associate { it[0] to it[1] }

        val service = params["s"]
        val protocol = params["p"]
        val layoutVersion = params["lv"]

        // All three keys must be present, but an empty value such as "s=" still passes.
        if (service == null || protocol == null || layoutVersion == null) {
            AppLogger.d(TAG, "Invalid layout ID format or missing parameters: $id")
            return null
        }

        return Triple(service, protocol, layoutVersion)
    }

    override suspend fun fetchLayout(id: String): String? {
        // The handler only logs; exceptions thrown inside withContext still reach the catch block
        // or the caller.
        val handler = CoroutineExceptionHandler { _, exception ->
            AppLogger.d(TAG, "Error when fetching layout $id [$exception]")
        }
        // Network and S3 requests run on the IO dispatcher so the calling thread is not blocked.
        return withContext(Dispatchers.IO + handler) {
            try {
                // The source is checked on every call, so switching the setting takes effect on
                // the next fetch.
                if (isUsingS3Layout()) {
                    AppLogger.d(TAG,
                        "Fetching layout from S3 for id: $id"
                    )
                    fetchS3Layout(id)
                } else {
                    AppLogger.d(TAG,
                        "Fetching layout from network for id: $id"
                    )
                    fetchNetworkLayout(id)
                }
            } catch (e: Exception) {
                handleLayoutException(e)
            }
        }
    }

    companion object {
        private const val TAG = "LayoutFetcher"
    }

    override suspend fun getCachedLayout(id: String): CachedLayout? {
        // No layout cache is kept here, so the layout is fetched on each call
        return null
    }

    /**
     * Since getCachedLayout always returns null, this always calls fetchLayout.
     */
    override suspend fun getLayout(id: String): String? {
        // Serve a fresh cached layout if there is one, otherwise fetch it.
        val res = getCachedLayout(id)
        val (stale, layout) = res ?: run {
            // There isn't a layout cached for this id
            return@getLayout fetchLayout(id)
        }

        return if (stale) {
            // The cached layout is stale, so fetch a fresh one
            fetchLayout(id)
        } else {
            // A fresh cache entry with no layout still falls back to fetching.
            layout ?: fetchLayout(id)
        }
    }
}
