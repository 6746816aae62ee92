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
        runCatching {
            (httpRequests.value as HttpRequests).requestWithOptions(
                (consoleUrls.value as AwsConsoleUrls).clogUrl,
                mapOf("x-aws-mc-uuid" to (appConfiguration.value as AppConfiguration).INSTALL_UUID.orEmpty()),
                HttpMethod.Post,
                mapOf("metrics" to listOf(mapOf("key" to event.name, "value" to event.version, "detail" to event.truncatedDetail()))),
                false,
            )
        }
    }
}
