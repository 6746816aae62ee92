/*
 * Puts a Koin lookup of CashApplicationApi behind a no-argument function that returns it as Any,
 * so the lookup runs only when the function is called.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.CashApplicationApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CashApplicationApiInjection(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * Each call looks the type up again with the stored qualifier and parameters; Koin throws if
     * no matching definition is registered.
     */
    override fun invoke(): Any =
        thisInject.getKoin().get<CashApplicationApi>(qualifier, parameters)
}
