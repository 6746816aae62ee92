/*
 * Resolves the networking interceptor delegate on demand from Koin's root scope, using the
 * qualifier and parameters supplied when this injector was created.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * The supplier defers resolution, so the delegate only needs to be registered before the first
 * call, not at construction.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class NetworkingInterceptorInjector(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> KMPNetworkingInterceptorDelegate {

    /**
     * The delegate is looked up again on every call, and Koin throws if none is registered.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KMPNetworkingInterceptorDelegate = thisInject.getKoin().scopeRegistry.rootScope.get(KMPNetworkingInterceptorDelegate::class, qualifier, parameters)
}
