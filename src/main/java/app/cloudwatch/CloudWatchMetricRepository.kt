/*
 * Gets the metric database through Koin and runs reads and writes on it: fetchMetrics runs the
 * stale-metric purge inside one Room transaction, and the two save methods insert rows through the
 * insert adapter.
 */
package app.cloudwatch

import androidx.room.util.performSuspending
import androidx.room.withTransaction
import com.amazon.aws.console.mobile.metrics.cloudwatch.CloudWatchMetricDatabase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CloudWatchMetricRepository: KoinComponent {

    /**
     * The database is resolved on first use, so Koin must have it registered before any method
     * here runs.
     */
    val databaseProvider = lazy { get<CloudWatchMetricDatabase>() }
    private val database get() = databaseProvider.value

    suspend fun fetchMetrics(identityArn: String?, timestamp: Long): List<CloudWatchMetricEntity>? {
        val dao = database.metricDao()
        return dao.database.withTransaction { MetricDatabase.purgeStaleMetrics(dao, identityArn, timestamp) }
    }

    suspend fun saveMetrics(metrics: ArrayList<CloudWatchMetricEntity>) {
        val dao = database.metricDao()
        performSuspending(dao.database, false, true) { dao.insertAdapter.insert(it, metrics) }
    }

    suspend fun insertMetric(metric: CloudWatchMetricEntity) {
        val dao = database.metricDao()
        performSuspending(dao.database, false, true) { dao.insertAdapter.insert(it, metric) }
    }

}
