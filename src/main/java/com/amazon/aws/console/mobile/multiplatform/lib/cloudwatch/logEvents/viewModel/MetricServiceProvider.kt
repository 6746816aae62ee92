/*
 * Supplies a MetricServiceDelegate on demand: each invoke resolves it from the component's Koin
 * container using the stored qualifier and parameters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MetricServiceProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MetricServiceDelegate {
    override fun invoke(): MetricServiceDelegate {
        // Koin's get throws if no matching definition is registered when this runs.
        return component.getKoin().get(qualifier, parameters)
    }
}
