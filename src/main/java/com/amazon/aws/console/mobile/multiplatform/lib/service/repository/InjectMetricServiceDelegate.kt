/*
 * Wraps a Koin lookup of MetricServiceDelegate in a no-argument function, so callers can hold the
 * function and resolve the delegate later; every call repeats the lookup with the stored qualifier
 * and parameters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectMetricServiceDelegate(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> MetricServiceDelegate {
    override fun invoke(): MetricServiceDelegate {
        return koinComponent.getKoin().get(MetricServiceDelegate::class, qualifier, parameters)
    }
}
