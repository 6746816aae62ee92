/*
 * Supplies the reachability service lazily through a Koin root-scope lookup with the stored
 * qualifier and parameters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Construction only captures arguments, so Koin need not be started until the supplier is first
 * invoked.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ReachabilityServiceInjector(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> KMPReachabilityServiceInterface {

    /**
     * A new resolution runs on each call, and Koin throws when no definition matches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KMPReachabilityServiceInterface = thisInject.getKoin().scopeRegistry.rootScope.get(KMPReachabilityServiceInterface::class, qualifier, parameters)
}
