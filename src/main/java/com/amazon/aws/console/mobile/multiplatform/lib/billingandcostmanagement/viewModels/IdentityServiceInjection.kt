/*
 * Puts a Koin lookup of IdentityServiceDelegate behind a no-argument function typed Any, so the
 * lookup waits until the function is called.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IdentityServiceInjection(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * Each call looks the type up again; whether the same instance comes back depends on how the
     * type is registered in Koin.
     */
    override fun invoke(): Any =
        thisInject.getKoin().get<IdentityServiceDelegate>(qualifier, parameters)
}
