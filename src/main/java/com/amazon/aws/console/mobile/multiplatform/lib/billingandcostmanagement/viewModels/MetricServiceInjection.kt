/*
 * Holds a Koin component, an optional qualifier and optional parameters, and wraps the lookup of
 * MetricServiceDelegate as a no-argument function whose result is typed Any.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves [MetricServiceDelegate] from the root Koin scope.
 */
class MetricServiceInjection(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * Each call looks the type up again; a null qualifier selects the unqualified definition, and
     * Koin throws if none is registered.
     */
    override fun invoke(): Any =
        thisInject.getKoin().get<MetricServiceDelegate>(qualifier, parameters)
}
