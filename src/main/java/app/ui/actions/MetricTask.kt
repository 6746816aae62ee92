package app.ui.actions

import acma.HttpRequests
import analytics.MetricParameter
import app.metrics2.MetricsReporter
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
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
        val entries = metrics.filterIsInstance<MetricParameter>().map {
            mapOf("key" to it.name, "value" to it.version, "detail" to it.truncatedDetail())
        }
        runCatching {
            reporter.legacyLogger.requestWithOptions(
                reporter.appVersion,
                mapOf("x-aws-mc-uuid" to reporter.metricSource.INSTALL_UUID.orEmpty()),
                HttpMethod.Post,
                mapOf("metrics" to entries),
                false,
            )
        }
    }
}
