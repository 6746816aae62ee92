/*
 * Supplies a CloudWatchLogsApi on demand by asking the component's Koin container at call time,
 * with the given qualifier and parameters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@PublishedApi
internal class CloudWatchLogsApiInject(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> CloudWatchLogsApi {
    override fun invoke(): CloudWatchLogsApi = koinComponent.getKoin().get(qualifier, parameters)
}
