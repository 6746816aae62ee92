/*
 * Wraps a Koin lookup of MetricServiceDelegate in a function, so each invoke resolves the delegate
 * again with the stored qualifier and parameters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class MetricServiceProvider(
    private val injector: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> MetricServiceDelegate {
    override fun invoke(): MetricServiceDelegate {
        // The lookup names Koin's root scope explicitly, and a missing definition throws here when
        // invoked.
        return injector.getKoin().scopeRegistry.rootScope.get(MetricServiceDelegate::class, qualifier, parameters)
    }
}
