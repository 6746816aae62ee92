/*
 * Resolves the authentication manager lazily from Koin's root scope, using the qualifier and
 * parameters captured when the injector was constructed.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Opting in is required because the scope registry belongs to Koin's internal API.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class AuthenticationManagerInjector(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> KMPAuthenticationManagerInterface {

    /**
     * Each call runs a fresh root-scope lookup, and Koin throws if no matching definition is
     * registered.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KMPAuthenticationManagerInterface = thisInject.getKoin().scopeRegistry.rootScope.get(KMPAuthenticationManagerInterface::class, qualifier, parameters)
}
