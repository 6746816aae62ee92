/*
 * Acts as a no-argument provider of IdentityServiceDelegate. It draws the value from the given
 * KoinComponent's container using the held qualifier and parameters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResourcesViewModelSpecialInject4(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> IdentityServiceDelegate {
    /**
     * Resolution happens only when invoked, once per call. Koin throws if no
     * IdentityServiceDelegate definition matches the qualifier.
     */
    override fun invoke(): IdentityServiceDelegate = thisInject.getKoin().get(
        IdentityServiceDelegate::class, qualifier, parameters
    )
}
