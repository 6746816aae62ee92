/*
 * Builds a deferred provider for the identity service, resolving it from Koin's root scope with
 * the qualifier and parameters given at construction.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Because the class is a function type, it can be passed wherever a lazy supplier is expected.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class IdentityServiceInjector(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> IdentityServiceDelegate {

    /**
     * Nothing is cached here, so every call asks Koin again, and Koin throws if no definition
     * matches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): IdentityServiceDelegate = thisInject.getKoin().scopeRegistry.rootScope.get(IdentityServiceDelegate::class, qualifier, parameters)
}
