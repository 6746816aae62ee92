/*
 * Provides the region manager through a function value backed by Koin, which resolves it at each
 * call rather than when the wrapper is built.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RegionManagerInjection(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> KMPRegionManagerInterface? {

    /**
     * Reuses the stored Koin component, qualifier and parameters on every resolution.
     */
    override fun invoke(): KMPRegionManagerInterface? =
        thisInject.getKoin().get(KMPRegionManagerInterface::class, qualifier, parameters)
}
