package app.metrics

import acma.HttpRequests
import analytics.MetricParameter
import app.config.AppConfiguration
import app.config.AwsConsoleUrls
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import kotlinx.coroutines.CoroutineScope

/**
 * The upload ScopedCollector launches for one metric: the metric goes to the client log endpoint
 * ([AwsConsoleUrls.clogUrl]) through [HttpRequests], tagged with the install id; the providers are
 * resolved only now, so building the collector resolves nothing. A failed upload is dropped.
 */
class MetricCollectTask(
    private val event: MetricParameter,
    private val httpRequests: Lazy<*>,
    private val appConfiguration: Lazy<*>,
    private val consoleUrls: Lazy<*>,
    private val apiClient: Lazy<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        uploadMetrics(
            httpRequests.value as HttpRequests,
            (consoleUrls.value as AwsConsoleUrls).clogUrl,
            (appConfiguration.value as AppConfiguration).INSTALL_UUID,
            listOf(event),
        )
    }
}

/**
 * Posts [metrics] to the client log endpoint [url] through [httpRequests], tagged with the install
 * id; a failed upload is dropped. Both metric tasks send this way.
 */
suspend fun uploadMetrics(httpRequests: HttpRequests, url: String, installId: String?, metrics: List<MetricParameter>) {
    runCatching {
        httpRequests.requestWithOptions(
            url,
            mapOf("x-aws-mc-uuid" to installId.orEmpty()),
            HttpMethod.Post,
            mapOf("metrics" to metrics.map { mapOf("key" to it.name, "value" to it.version, "detail" to it.truncatedDetail()) }),
            false,
        )
    }
}
