/*
 * Puts a Koin lookup of BillingApi behind a no-argument function that returns it as Any, so the
 * lookup waits until the function is called.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.BillingApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BillingApiInjection(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * Each call looks the type up again, and a null qualifier selects the unqualified definition;
     * callers must cast the result.
     */
    override fun invoke(): Any =
        thisInject.getKoin().get<BillingApi>(qualifier, parameters)
}
