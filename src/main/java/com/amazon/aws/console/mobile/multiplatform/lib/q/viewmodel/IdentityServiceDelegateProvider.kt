/*
 * Supplies the IdentityServiceDelegate through a function object that holds off the Koin lookup
 * until it is called.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IdentityServiceDelegateProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> IdentityServiceDelegate {
    /**
     * Resolves through the component's Koin instance with the stored qualifier and parameters, and
     * repeats the lookup on every invocation.
     */
    override fun invoke(): IdentityServiceDelegate =
        koinComponent.getKoin().get(qualifier, parameters)
}
