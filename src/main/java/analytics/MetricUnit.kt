package analytics

import kotlinx.serialization.Serializable

/**
 * Unit of an EMF metric value, written by name into the metric document (CloudWatch's unit names).
 */
@Serializable
enum class MetricUnit {
    Count,
    Milliseconds,
    None
}
