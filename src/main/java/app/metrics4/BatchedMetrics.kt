package app.metrics4

internal data class BatchedMetrics(
    val metricEntitiesList: List<IMetricsEventEntity>,
    val eventsPayloadList: List<String>,
    val needNextBatch: Boolean
)
