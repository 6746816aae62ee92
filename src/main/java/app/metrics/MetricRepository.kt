package app.metrics

import androidx.room.RoomDatabase
import app.cloudwatch.EntityHandler
import app.cloudwatch.EntityInserter
import androidx.room.util.performSuspending
import app.cloudwatch.deletePanoramaMetrics
import app.cloudwatch.loadPendingPanoramaMetrics

class MetricRepository(private val database: RoomDatabase) {
    @JvmField val buffer: EntityInserter = EntityInserter(4)
    @JvmField val queue: EntityHandler = EntityHandler(3)

    /**
     * Loads the metrics, stamps every one with postingTime as its posting time, stores the stamped
     * copies and returns them.
     */
    suspend fun loadMetrics(namespace: String?, postingTime: Long): List<PanoramaMetricEntity> {
        // Falls back to the unfiltered query when no namespace is given or the filtered query yields nothing
        val metrics = namespace?.let { performSuspending(database, true, false) { c -> loadPendingPanoramaMetrics(c, it) } } ?: performSuspending(database, true, false) { loadPendingPanoramaMetrics(it, null) }
        // Every loaded metric is overwritten with postingTime, including ones that already carry a
        // posting timestamp.
        val toPostMetrics: List<PanoramaMetricEntity> = metrics.map { it.withPostingTimestamp(postingTime) }
        // The write runs before returning, so callers get the same list that was persisted.
        performSuspending(database, false, true) { queue.handleMultiple(it, toPostMetrics) }
        return toPostMetrics
    }

    /** The metrics to send next (see loadMetrics), as the sender's list. */
    suspend fun loadAndSyncMetrics(callerID: String?, callTimestamp: Long): MutableList<PanoramaMetricEntity> =
        loadMetrics(callerID, callTimestamp).toMutableList()

    suspend fun deleteMetricsByIds(metricIds: List<Int>) {
        performSuspending(database, false, true) { deletePanoramaMetrics(it, metricIds) }
    }

    /** Writes the metrics' rows, replacing stored ones with the same id. */
    suspend fun upsertMetrics(metrics: List<PanoramaMetricEntity>) {
        performSuspending(database, false, true) { buffer.insert(it, metrics) }
    }

    companion object
}
