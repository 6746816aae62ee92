/*
 * Exposes the KMPRegionManagerInterface as a function that resolves it from the given component's
 * Koin container at call time.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Qualifier and parameters may be null, which means the default definition and no parameters
 * passed.
 */
class KMPRegionManagerProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> KMPRegionManagerInterface {
    override fun invoke(): KMPRegionManagerInterface =
        koinComponent.getKoin().get(qualifier, parameters)
}
