/*
 * Supplies a KMPAuthenticationManagerInterface on demand by asking the component's Koin container
 * for it with the stored qualifier and parameters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AuthenticationManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> KMPAuthenticationManagerInterface {
    override fun invoke(): KMPAuthenticationManagerInterface {
        // The lookup runs on every invoke rather than at construction; a null qualifier or null
        // parameters asks for the unqualified definition or no arguments.
        return component.getKoin().get(qualifier, parameters)
    }
}
