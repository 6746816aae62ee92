/*
 * Fetches the service catalog over HTTP, decodes it, and publishes the main list, the additional
 * list, a lowercase icon index and the last failure's details as state flows. Callers go through
 * fetchIfNeeded or refresh, which both run doFetch under one mutex. A success fills every flow and
 * clears the failure fields. A failure only updates the failure fields and sends a metric, so any
 * earlier catalog stays visible. HTTP, parse and other errors are logged through logFailure, while
 * cancellation and a missing layout version reach the caller.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.catalog

import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpResponseCode
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.CancellationException

/**
 * Loads the service catalog from the `services` API and exposes it as state flows,
 * together with an icon lookup index and details of the last failed fetch.
 */
class ServiceCatalogRepository : KoinComponent {
    private val networkHttpClient: NetworkHttpClient by inject()
    private val acmaMetricService: MetricServiceDelegate by inject()
    private val clientConfig: ClientConfiguration by inject()
    private val json: Json by inject()

    /**
     * Ensures at most one doFetch runs at a time, so the flows are never written by two fetches at
     * once.
     */
    private val mutex = Mutex()

    /**
     * Null means no fetch has succeeded yet; isReady and fetchIfNeeded test it. A later failed
     * fetch leaves an earlier list in place.
     */
    private val _services = MutableStateFlow<List<Service>?>(null)
    val services: StateFlow<List<Service>?> = _services.asStateFlow()

    private val _additionalServices = MutableStateFlow<List<Service>?>(null)
    val additionalServices: StateFlow<List<Service>?> = _additionalServices.asStateFlow()

    /**
     * Set by logFailure and reset to null on a successful load, so a non-null value describes the
     * most recent attempt only.
     */
    private val _lastFailureDetail = MutableStateFlow<String?>(null)
    val lastFailureDetail: StateFlow<String?> = _lastFailureDetail.asStateFlow()

    private val _lastFailureErrorBody = MutableStateFlow<String?>(null)
    val lastFailureErrorBody: StateFlow<String?> = _lastFailureErrorBody.asStateFlow()

    /**
     * Cross-list lookup map: every [Service.serviceId] AND every entry in
     * [Service.arnServiceIds], keyed lowercased, mapped to that entry's icon.
     * Built from both the main and the additional services list.
     */
    private val _iconIndex = MutableStateFlow<Map<String, String>>(emptyMap())
    val iconIndex: StateFlow<Map<String, String>> = _iconIndex.asStateFlow()

    val isReady: Boolean
        get() = _services.value != null

    /**
     * Entries with an empty icon add no keys. Later entries overwrite earlier ones, so additional
     * services win any clash with the main list. For example, serviceId "EC2" with arnServiceIds
     * ["elasticloadbalancing"] yields the keys "ec2" and "elasticloadbalancing".
     */
    private fun buildIconIndex(entries: List<Service>): Map<String, String> {
        val index = mutableMapOf<String, String>()
        for (entry in entries) {
            if (entry.serviceIcon.isEmpty()) continue
            index[entry.serviceId.lowercase()] = entry.serviceIcon
            for (id in entry.arnServiceIds) {
                index[id.lowercase()] = entry.serviceIcon
            }
        }
        return index
    }

    private suspend fun doFetch() {
        val layoutVersion = clientConfig.LAYOUT_VERSION
        // This throws IllegalStateException before the try block, so it reaches the caller instead
        // of being recorded through logFailure.
        if (layoutVersion <= 0) {
            error("LAYOUT_VERSION missing in ClientConfiguration")
        }
        try {
            // Bucket overrides are only sent when S3 layout testing is enabled.
            val query = mutableMapOf<String, Any>("lv" to layoutVersion)
            if (clientConfig.USE_S3_LAYOUT_TESTING) {
                if (clientConfig.LAYOUT_BUCKET.isNotEmpty()) {
                    query["bucket"] = clientConfig.LAYOUT_BUCKET
                }
                if (clientConfig.LAYOUT_BUCKET_REGION.isNotEmpty()) {
                    query["bucketregion"] = clientConfig.LAYOUT_BUCKET_REGION
                }
            }
            // A null status code becomes 0, which is reported as "http_0". Response data that is
            // not a String throws ClassCastException, which the generic catch records.
            val (statusCode, body) = networkHttpClient.requestFromAPI(
                SERVICES_PATH,
                HttpMethod.Get,
                query,
            ).let { (code, data) -> (code ?: 0) to (data as String?) }
            // A success needs status OK and a non-null body. Any other status, or OK with no body,
            // goes to the http_ failure branch.
            if (statusCode.toInt() == HttpResponseCode.Ok.code && body != null) {
                // Decoding errors are turned into null, so bad JSON is reported as "parse_failed"
                // with the raw body rather than as an exception.
                val parsed = runCatching { json.decodeFromString(Services.serializer(), body) }.getOrNull()
                if (parsed != null) {
                    _services.value = parsed.services
                    _additionalServices.value = parsed.additionalServices
                    _iconIndex.value = buildIconIndex(parsed.services + parsed.additionalServices)
                    _lastFailureDetail.value = null
                    _lastFailureErrorBody.value = null
                    logMetric("acma_service_catalog_loaded")
                } else {
                    logFailure("parse_failed", body)
                }
            } else {
                logFailure("http_${statusCode.toInt()}", body)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logFailure("exception_${e::class.simpleName}", e.message)
        }
    }

    private fun logFailure(detail: String, errorBody: String? = null) {
        _lastFailureDetail.value = detail
        // The stored body is cut to 512 characters, and the metric sends this trimmed value, not
        // the full body.
        _lastFailureErrorBody.value = errorBody?.take(MAX_ERROR_DETAIL_CHARS)
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric("acma_service_catalog_fetch_failure"),
                detail = detail,
                additionalProperties = mapOf(ERROR_DETAIL to _lastFailureErrorBody.value),
            ),
        )
    }

    private fun logMetric(name: String) {
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(name),
            ),
        )
    }

    /** Fetches the catalog once if it has not succeeded yet. Safe to call repeatedly. */
    suspend fun fetchIfNeeded() = mutex.withLock {
        // Checked inside the lock, so callers queued behind a successful fetch skip the request.
        if (_services.value == null) {
            doFetch()
        }
    }

    /**
     * The id is lowercased to match the index keys. The result is null until a load succeeds or
     * when no entry maps to the id.
     */
    fun iconUrlFor(serviceId: String): String? = _iconIndex.value[serviceId.lowercase()]

    /** Forces a re-fetch regardless of prior success, still serialized via the mutex. */
    suspend fun refresh() = mutex.withLock {
        doFetch()
    }

    companion object {
        private const val SERVICES_PATH = "services"
        private const val TAG = "ServiceCatalog"
        private const val ERROR_DETAIL = "errorDetail"

        // Maximum length of the error body kept and sent with failure metrics.
        private const val MAX_ERROR_DETAIL_CHARS = 512
    }
}
