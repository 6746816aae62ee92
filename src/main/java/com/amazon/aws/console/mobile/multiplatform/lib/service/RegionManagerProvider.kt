/*
 * Wraps a Koin lookup of KMPRegionManagerInterface in a function, so each invoke resolves the
 * region manager again with the stored qualifier and parameters. Resolution errors surface at call
 * time, not at construction.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RegionManagerProvider(
    private val injector: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> KMPRegionManagerInterface {
    override fun invoke(): KMPRegionManagerInterface {
        return injector.getKoin().get(KMPRegionManagerInterface::class, qualifier, parameters)
    }
}
