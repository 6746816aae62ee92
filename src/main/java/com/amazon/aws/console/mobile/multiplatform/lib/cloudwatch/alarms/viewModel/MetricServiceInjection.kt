/*
 * Turns the Koin lookup of the metric service delegate into a function value that resolves the
 * delegate each time it is invoked.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MetricServiceInjection(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MetricServiceDelegate? {

    /**
     * The qualifier and parameters come from the constructor and are forwarded as given.
     */
    override fun invoke(): MetricServiceDelegate? =
        thisInject.getKoin().get(MetricServiceDelegate::class, qualifier, parameters)
}
