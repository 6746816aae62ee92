package app.ui.actions

import acma.HttpRequests
import analytics.MetricParameter
import app.metrics.uploadMetrics
import app.metrics2.MetricsReporter
import kotlinx.coroutines.CoroutineScope

/**
 * The upload MetricsReporter launches for each metric (or batch): the metrics go to the client
 * log endpoint ([MetricsReporter.appVersion] holds its URL) through [HttpRequests], tagged with
 * the install id. Nothing is sent while the device is offline, and a failed upload is dropped:
 * the same metrics are also recorded through the analytics manager.
 */
class MetricTask(
    private val reporter: MetricsReporter,
    private val metrics: List<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!reporter.emfLogger.isNetworkAvailable) return
        uploadMetrics(
            reporter.legacyLogger,
            reporter.appVersion,
            reporter.metricSource.INSTALL_UUID,
            metrics.filterIsInstance<MetricParameter>(),
        )
    }
}
