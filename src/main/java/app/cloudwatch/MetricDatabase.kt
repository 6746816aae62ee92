/*
 * Wraps a Room database with adapters for inserting, deleting and updating metric rows, and purges
 * old metrics: purgeStaleMetrics loads pending rows, removes each one older than a day and stamps
 * the rest with a posting time before writing them back.
 */
package app.cloudwatch

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import java.util.concurrent.TimeUnit

class MetricDatabase(val database: RoomDatabase) {

    val insertAdapter = MetricInsertAdapter(this)
    val deleteAdapter = MetricDeleteOrUpdateAdapter(0)
    val updateAdapter = MetricDeleteOrUpdateAdapter(this)

    /** Writes the metrics' rows, replacing stored ones with the same id. */
    suspend fun insert(metrics: List<CloudWatchMetricEntity>) {
        performSuspending(database, false, true) { insertAdapter.insert(it, metrics) }
    }

    companion object {

        /**
         * Loads the stored metrics (by identity when one is given), deletes those created more than
         * a day ago and updates the rest with the posting timestamp.
         */
        @JvmStatic suspend fun purgeStaleMetrics(db: MetricDatabase, identityArn: String?, timestamp: Long): List<CloudWatchMetricEntity>? {
            var metrics: List<CloudWatchMetricEntity>? = null
            if (identityArn != null) {
                metrics = performSuspending(db.database, true, false) { loadPendingMetrics(it, identityArn) }
            }
            // Loads without an identity only when the first load gave null or no identity was
            // given, while an empty list is kept as it is.
            if (metrics == null) {
                metrics = performSuspending(db.database, true, false) { loadPendingMetrics(it, null) }
            }
            val now = System.currentTimeMillis()
            val oneDayMillis = TimeUnit.DAYS.toMillis(1)
            // The cutoff is inclusive: with now = 100,000,000 ms it is 13,600,000, so a metric
            // created at exactly that time is deleted.
            val toDelete = now - oneDayMillis
            val remainingMetrics = mutableListOf<CloudWatchMetricEntity>()
            metrics!!.forEach { metric ->
                if (metric.creationTimestamp <=  toDelete) {
                    // Each stale metric is deleted in its own write.
                    performSuspending(db.database, false, true) { db.deleteAdapter.handle(it, metric) }
                } else {
                    // The posting time comes from the caller's timestamp, not from now.
                    remainingMetrics.add(CloudWatchMetricEntity.withPostingTimestamp(metric, timestamp))
                }
            }

            performSuspending(db.database, false, true) { db.updateAdapter.handleMultiple(it, remainingMetrics) }
            return remainingMetrics
        }

    }
}
