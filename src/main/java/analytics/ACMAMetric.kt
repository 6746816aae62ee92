/*
 * Holds an event key with an optional segmentation map and view name.
 */
package analytics

import analytics.MetricCategory as EventKey

data class ACMAMetric(
    val eventKey: EventKey,
    val segmentations: Map<*, *>? = null,
    val viewName: String? = null
)
