/*
 * Exposes a KoinComponent as a no-argument function that returns a MetricServiceDelegate. The
 * stored qualifier and parameters select the definition.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResourcesViewModelSpecialInject3(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MetricServiceDelegate {
    /**
     * The component's Koin container is asked again on every call. A missing definition makes Koin
     * throw here rather than at construction.
     */
    override fun invoke(): MetricServiceDelegate = thisInject.getKoin().get(
        MetricServiceDelegate::class, qualifier, parameters
    )
}
