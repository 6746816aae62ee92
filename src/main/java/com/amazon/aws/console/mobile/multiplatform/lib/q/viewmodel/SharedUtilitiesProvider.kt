/*
 * Packages a Koin lookup of SharedUtilitiesDelegate as a callable, so dependents receive a
 * provider and resolve the delegate on demand.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.utils.SharedUtilitiesDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedUtilitiesProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SharedUtilitiesDelegate {
    /**
     * The lookup happens anew on every call, with the stored qualifier and parameters.
     */
    override fun invoke(): SharedUtilitiesDelegate =
        koinComponent.getKoin().get(qualifier, parameters)
}
