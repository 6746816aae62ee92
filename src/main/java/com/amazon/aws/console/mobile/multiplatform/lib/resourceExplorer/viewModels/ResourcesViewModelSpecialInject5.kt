/*
 * Wraps a KoinComponent as a no-argument function that returns a
 * KMPAuthenticationManagerInterface. The stored qualifier and parameters are forwarded to the Koin
 * lookup.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResourcesViewModelSpecialInject5(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> KMPAuthenticationManagerInterface {
    /**
     * Nothing is resolved until this runs, and each call repeats the lookup. Koin throws when no
     * matching definition exists.
     */
    override fun invoke(): KMPAuthenticationManagerInterface = thisInject.getKoin().get(
        KMPAuthenticationManagerInterface::class, qualifier, parameters
    )
}
