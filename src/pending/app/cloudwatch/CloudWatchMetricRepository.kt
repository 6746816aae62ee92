package app.cloudwatch

import app.database.DatabaseTransactions
import com.amazon.aws.console.mobile.metrics.cloudwatch.CloudWatchMetricDatabase
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.DispatchLambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CloudWatchMetricRepository: KoinComponent {

    /**
     * Resolved through Koin on first use, not at construction.
     */
    private val database by lazy { get<CloudWatchMetricDatabase>() }

    suspend fun fetchMetrics(identityArn: String?, timestamp: Long): List<CloudWatchMetricEntity>? {
        val dao = database.metricDao()
        // The query result is cast unchecked; type 0 routes to purgeStaleMetrics, which may delete
        // rows in the same transaction.
        return DatabaseTransactions.runInTransaction(dao.database, QueryContinuation(dao, identityArn, timestamp, 0)) as List<CloudWatchMetricEntity>?
    }

    suspend fun saveMetrics(metrics: ArrayList<CloudWatchMetricEntity>) {
        val dao = database.metricDao()
        // Writes the whole list in one write-flagged suspending call rather than one call per
        // metric.
        DatabaseTransactions.runSuspending<Unit>(dao.database, false, true, DispatchLambda(23, dao, metrics))
    }

    suspend fun insertMetric(metric: CloudWatchMetricEntity) {
        val dao = database.metricDao()
        DatabaseTransactions.runSuspending<Unit>(dao.database, false, true, WriteAction(dao, metric, 0))
    }

}
