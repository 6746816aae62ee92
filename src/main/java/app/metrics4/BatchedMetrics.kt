/*
 * Carries one batch of metric entities and payloads, plus whether more follow.
 */
package app.metrics4

data class BatchedMetrics<T>(
    val metricEntitiesList: List<T>,
    val eventsPayloadList: List<Map<String, Any?>>,
    val needNextBatch: Boolean
)
