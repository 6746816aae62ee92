/*
 * Acts as a deferred provider of KMPRegionManagerInterface, keeping the Koin component, optional
 * qualifier and optional parameter definition until invocation.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectRegionManager(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> KMPRegionManagerInterface {
    override fun invoke(): KMPRegionManagerInterface {
        // Koin passes non-null parameters to the matching definition.
        return koinComponent.getKoin().get(KMPRegionManagerInterface::class, qualifier, parameters)
    }
}
