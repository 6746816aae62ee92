package app.metrics

import acma.HttpRequests
import acma.NetworkResponse2
import analytics.MetricParameter
import app.config.AppConfiguration
import app.config.AwsConsoleUrls
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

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
 * Sends [metrics] to the client log endpoint [url] through [httpRequests], as the first commit's upload
 * (CoroutineTask 12): a GET of the URL with each metric's query fields (MetricParameter.toQueryString, in
 * order), the install id and the version; a failed upload is dropped. Both metric tasks send this way.
 */
suspend fun uploadMetrics(httpRequests: HttpRequests, url: String, installId: String?, metrics: List<MetricParameter>) {
    runCatching {
        val payload = metrics.mapIndexed { index, metric -> metric.toQueryString(index) }.joinToString("")
        suspendCoroutineUninterceptedOrReturn<NetworkResponse2> { continuation ->
            HttpRequests.requestWithOptions(httpRequests, "$url&$payload&bffid=$installId&v=1912000350", null, null, null, false, continuation, 254)
        }
    }
}
