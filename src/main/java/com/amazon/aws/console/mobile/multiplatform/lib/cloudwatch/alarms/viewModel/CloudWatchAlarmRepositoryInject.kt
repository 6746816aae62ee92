/*
 * Serves as a lazy provider: the CloudWatchAlarmRepository is taken from the component's Koin
 * container on invoke rather than at construction.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.repository.CloudWatchAlarmRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@PublishedApi
internal class CloudWatchAlarmRepositoryInject(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> CloudWatchAlarmRepository {
    /**
     * Every invoke repeats the lookup, and Koin's definition decides whether the same instance
     * comes back.
     */
    override fun invoke(): CloudWatchAlarmRepository = koinComponent.getKoin().get(qualifier, parameters)
}
