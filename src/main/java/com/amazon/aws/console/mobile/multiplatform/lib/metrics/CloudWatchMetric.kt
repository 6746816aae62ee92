/*
 * Holds one metric value with its namespace, dimensions, optional detail text and extra string
 * properties, and encodes itself through the custom serializer it names. The companion keeps the
 * JSON key names that serializer reads and writes, two metric names and the default namespace.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

@Serializable(with = CloudWatchMetricSerializer::class)
data class CloudWatchMetric(
    var namespace: String = DEFAULT_NAMESPACE,
    val dimensions: Map<String, String?> = emptyMap(),
    val metric: EMFMetric,
    val detail: String? = null,
    val additionalProperties: Map<String, String?> = emptyMap(),
) {
    fun toEMFJsonObject(): JsonObject {
        // Goes through the class's own serializer, which always emits a JSON object, so the cast
        // holds; each call stamps a new timestamp and request id.
        return Json.encodeToJsonElement(CloudWatchMetric.serializer(), this) as JsonObject
    }

    companion object {
        // Keys for the CloudWatchMetric
        const val AWS_KEY = "_aws"
        const val TIMESTAMP_KEY = "Timestamp"
        const val CLOUDWATCH_METRICS_KEY = "CloudWatchMetrics"
        const val NAMESPACE_KEY = "Namespace"
        const val DIMENSIONS_KEY = "Dimensions"
        const val METRICS_KEY = "Metrics"
        const val NAME_KEY = "Name"
        const val UNIT_KEY = "Unit"
        const val STORAGE_RESOLUTION_KEY = "StorageResolution"
        const val REQUEST_ID_KEY = "requestId"
        const val DETAIL_KEY = "detail"

        // Metric key names
        const val NETWORK_RESPONSE_LATENCY = "NetworkResponseAllLatency"
        const val AWS_SDK_NETWORK_RESPONSE_LATENCY = "AwsSdkNetworkResponseLatency"

        // Default namespace
        const val DEFAULT_NAMESPACE = "ACMA/Android"
    }
}
