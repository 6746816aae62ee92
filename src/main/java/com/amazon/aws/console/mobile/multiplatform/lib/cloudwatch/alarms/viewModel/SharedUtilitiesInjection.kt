/*
 * Supplies the shared utilities delegate through a function value that asks Koin for it whenever
 * it is invoked, with a fixed qualifier and parameters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.utils.SharedUtilitiesDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedUtilitiesInjection(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SharedUtilitiesDelegate? {

    /**
     * The parameters, when given, are a lambda that Koin runs during this lookup.
     */
    override fun invoke(): SharedUtilitiesDelegate? =
        thisInject.getKoin().get(SharedUtilitiesDelegate::class, qualifier, parameters)
}
