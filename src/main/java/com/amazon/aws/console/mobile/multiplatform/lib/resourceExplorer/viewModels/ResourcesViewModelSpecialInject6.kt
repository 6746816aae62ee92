/*
 * Provides KMPRegionManagerInterface through a no-argument function. It resolves the value from
 * the held KoinComponent's container with the stored qualifier and parameters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResourcesViewModelSpecialInject6(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> KMPRegionManagerInterface {
    /**
     * Each call performs a fresh Koin lookup. If no definition matches, the error surfaces at call
     * time, not at construction.
     */
    override fun invoke(): KMPRegionManagerInterface = thisInject.getKoin().get(
        KMPRegionManagerInterface::class, qualifier, parameters
    )
}
