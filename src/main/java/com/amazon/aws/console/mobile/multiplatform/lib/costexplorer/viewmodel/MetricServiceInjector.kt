/*
 * Provides the metric service lazily by resolving it from Koin's root scope with a captured
 * qualifier and optional parameters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in is needed to reach the scope registry, which is internal to Koin.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class MetricServiceInjector(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> MetricServiceDelegate {

    /**
     * Each invocation performs a new lookup, and a missing definition makes Koin throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): MetricServiceDelegate = thisInject.getKoin().scopeRegistry.rootScope.get(MetricServiceDelegate::class, qualifier, parameters)
}
