/*
 * Fetches the KMPReachabilityServiceInterface from Koin lazily, packaged as a no-argument function
 * that keeps the component, qualifier and parameters the lookup needs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KMPReachabilityServiceProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> KMPReachabilityServiceInterface {
    /**
     * The return type tells Koin which interface binding to resolve.
     */
    override fun invoke(): KMPReachabilityServiceInterface =
        koinComponent.getKoin().get(qualifier, parameters)
}
