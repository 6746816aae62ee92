/*
 * Returns the region manager from Koin each time it is invoked, so callers can store a function
 * and fetch the dependency when they need it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RegionManagerInjector(
    private val koin: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> KMPRegionManagerInterface {
    override fun invoke(): KMPRegionManagerInterface {
        // Calls Koin's top-level get with the optional qualifier and parameters passed through
        // unchanged.
        return koin.getKoin().get(
            KMPRegionManagerInterface::class,
            qualifier,
            parameters
        )
    }
}
