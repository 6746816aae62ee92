package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier

// Resolves the networking interceptor delegate from the root Koin scope each time it is invoked.
class NetworkingInterceptorInjection(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> KMPNetworkingInterceptorDelegate {
    /**
     * No caching happens here, so every call performs a fresh Koin lookup; the result depends on
     * the qualifier and parameters captured at construction and current definitions.
     */
    override fun invoke(): KMPNetworkingInterceptorDelegate =
        thisInject.getKoin().get(qualifier, parameters)
}
