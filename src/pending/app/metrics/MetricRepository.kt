package app.metrics

import androidx.room.RoomDatabase
import app.cloudwatch.EntityHandler
import app.cloudwatch.EntityInserter
import app.notifications.ui.RepositoryAction
import app.altano.IndexedAction
import gm.DatabaseTransactions

class MetricRepository(private val database: RoomDatabase) {
    private val buffer: EntityInserter = EntityInserter(4)
    private val queue: EntityHandler = EntityHandler(3)

    /**
     * Loads the metrics, stamps every one with timeRange as its posting time, stores the stamped
     * copies and returns them.
     */
    suspend fun loadMetrics(namespace: String?, timeRange: Long): List<PanoramaMetricEntity> {
        // Falls back to the unfiltered query when no namespace is given or the filtered query yields nothing
        val metrics = namespace?.let { DatabaseTransactions.perform(database, true, false, RepositoryAction(it, 27)) as List<PanoramaMetricEntity>? } ?: DatabaseTransactions.perform(database, true, false, IndexedAction(21)) as List<PanoramaMetricEntity>
        // Every loaded metric is overwritten with timeRange, including ones that already carry a
        // posting timestamp.
        val toPostMetrics: List<PanoramaMetricEntity> = metrics.map { it.withPostingTimestamp(timeRange) }
        // The write runs before returning, so callers get the same list that was persisted.
        DatabaseTransactions.perform(database, false, true, BatchActionHandler(this, toPostMetrics, 1))
        return toPostMetrics
    }

    companion object
}
