package analytics

import kotlinx.serialization.Serializable

/**
 * Unit of an EMF metric value; unitName is CloudWatch's name of the unit, written into the metric
 * document.
 */
@Serializable
enum class MetricUnit(val unitName: String) {
    Count("Count"),
    Milliseconds("Milliseconds"),
    None("None")
}
