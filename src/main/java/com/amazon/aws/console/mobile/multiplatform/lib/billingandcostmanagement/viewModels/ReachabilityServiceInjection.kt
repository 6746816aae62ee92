package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier

// Resolves the reachability service from the root Koin scope each time it is invoked.
class ReachabilityServiceInjection(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> KMPReachabilityServiceInterface {
    /**
     * Resolution is deferred to call time: a fresh lookup each invocation, and a null qualifier
     * and parameters select the default unqualified definition without parameters.
     */
    override fun invoke(): KMPReachabilityServiceInterface =
        thisInject.getKoin().get(qualifier, parameters)
}
