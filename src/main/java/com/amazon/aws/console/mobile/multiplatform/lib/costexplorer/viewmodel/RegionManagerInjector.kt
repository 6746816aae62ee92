/*
 * Resolves the region manager on demand from Koin's root scope, using the qualifier and parameters
 * captured at construction.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Opting in grants access to Koin's internal scope registry, which invoke goes through.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class RegionManagerInjector(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> KMPRegionManagerInterface {

    /**
     * Every call repeats the lookup, and a missing definition makes Koin throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KMPRegionManagerInterface = thisInject.getKoin().scopeRegistry.rootScope.get(KMPRegionManagerInterface::class, qualifier, parameters)
}
