/*
 * Exposes the Koin lookup of the identity service delegate as a no-argument function, so
 * resolution waits until the function is called.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IdentityServiceInjection(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> IdentityServiceDelegate? {

    /**
     * Each call queries Koin afresh; a null qualifier selects the unqualified definition.
     */
    override fun invoke(): IdentityServiceDelegate? =
        thisInject.getKoin().get(IdentityServiceDelegate::class, qualifier, parameters)
}
