/*
 * Returns the metric service delegate from Koin whenever it is invoked. Holders can take a
 * function now and resolve the dependency later.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MetricServiceDelegateInjector(
    private val koin: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MetricServiceDelegate {
    override fun invoke(): MetricServiceDelegate {
        // Resolves from the root scope, with the optional qualifier and parameters passed through
        // unchanged.
        return koin.getKoin().scopeRegistry.rootScope.get(
            MetricServiceDelegate::class,
            qualifier,
            parameters
        )
    }
}
