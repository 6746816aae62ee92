package app.metrics4

/**
 * A metric event as stored on the device until it is uploaded; [BatchedMetrics] carries the
 * entities of one upload batch so that they can be deleted once the batch is accepted.
 */
interface IMetricsEventEntity
