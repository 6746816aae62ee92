/*
 * Wraps retrieval of the KMPNetworkingInterceptorDelegate from Koin in a function type, so
 * consumers can take a provider instead of a resolved instance.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KMPNetworkingInterceptorProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> KMPNetworkingInterceptorDelegate {
    /**
     * Each invocation performs a new Koin get, and Koin throws when no definition matches the type
     * and qualifier.
     */
    override fun invoke(): KMPNetworkingInterceptorDelegate =
        koinComponent.getKoin().get(qualifier, parameters)
}
