/*
 * Describes one metric to emit, with namespace, dimensions and extra fields;
 * CloudWatchMetricSerializer turns it into and from CloudWatch embedded metric JSON.
 */
package analytics

import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import kotlinx.serialization.Serializable

@Serializable(with = CloudWatchMetricSerializer::class)
data class CloudWatchMetric(
    val namespace: String = "ACMA/Android",
    val dimensions: Map<String, String?> = emptyMap(),
    val metric: EMFMetric,
    val detail: String? = null,
    val additionalProperties: Map<String, String?> = emptyMap(),
    val emitUndimensionedAggregate: Boolean = false
)
