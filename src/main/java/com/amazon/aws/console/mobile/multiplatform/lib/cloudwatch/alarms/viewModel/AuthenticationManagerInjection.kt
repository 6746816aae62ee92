/*
 * Wraps a Koin lookup of the authentication manager in a no-argument function, so a caller
 * resolves it only when it invokes that function.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AuthenticationManagerInjection(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> KMPAuthenticationManagerInterface? {

    /**
     * Looks up again on each call with the stored qualifier and parameters; nothing is cached
     * here.
     */
    override fun invoke(): KMPAuthenticationManagerInterface? =
        thisInject.getKoin().get(
            KMPAuthenticationManagerInterface::class,
            qualifier,
            parameters
        )
}
