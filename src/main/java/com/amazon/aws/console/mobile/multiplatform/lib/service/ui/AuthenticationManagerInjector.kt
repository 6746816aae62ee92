/*
 * Returns the authentication manager from Koin each time it is invoked. Callers can hold this
 * plain function and look the dependency up later, instead of when the injector is built.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AuthenticationManagerInjector(
    private val koin: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> KMPAuthenticationManagerInterface {
    override fun invoke(): KMPAuthenticationManagerInterface {
        // Calls Koin's own get and passes the optional qualifier and parameters through unchanged.
        return koin.getKoin().get(
            KMPAuthenticationManagerInterface::class,
            qualifier,
            parameters
        )
    }
}
