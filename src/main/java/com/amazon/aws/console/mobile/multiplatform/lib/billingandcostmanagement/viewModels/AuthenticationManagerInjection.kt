package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier

// Resolves the authentication manager from the root Koin scope each time it is invoked.
class AuthenticationManagerInjection(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> KMPAuthenticationManagerInterface {
    /**
     * Each invocation asks Koin again rather than holding an instance, so a missing or mismatched
     * definition for this qualifier only fails when invoked, not when built.
     */
    override fun invoke(): KMPAuthenticationManagerInterface =
        thisInject.getKoin().get(qualifier, parameters)
}
