/*
 * Defers the Koin lookup of the networking interceptor delegate behind a no-argument function, so
 * the holder resolves it on demand rather than at construction.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NetworkingInterceptorInjection(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> KMPNetworkingInterceptorDelegate? {

    /**
     * No lookup happens in the constructor, so a missing definition shows up only when this is
     * called.
     */
    override fun invoke(): KMPNetworkingInterceptorDelegate? =
        thisInject.getKoin().get(KMPNetworkingInterceptorDelegate::class, qualifier, parameters)
}
