/*
 * Wraps a Koin lookup of KMPAuthenticationManagerInterface in a no-argument function, so the
 * manager is resolved only when the function is invoked, not when this object is built.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Injects KMPAuthenticationManagerInterface into FeedViewModel. */
internal class AuthenticationManagerInjection(
    private val injector: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    /**
     * A null qualifier and null parameters select the unqualified definition with no arguments,
     * and the Any result must be cast by the caller.
     */
    override fun invoke(): Any =
        injector.getKoin().get(KMPAuthenticationManagerInterface::class, qualifier, parameters)
}
