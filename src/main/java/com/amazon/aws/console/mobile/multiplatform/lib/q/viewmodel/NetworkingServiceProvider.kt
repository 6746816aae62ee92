/*
 * Puts off resolving the NetworkingServiceInterface until invocation time by wrapping a Koin get
 * call in a function object.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkingServiceInterface
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NetworkingServiceProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> NetworkingServiceInterface {
    /**
     * Repeats the lookup each time, and whether the same object returns depends on the Koin
     * definition, not on this class.
     */
    override fun invoke(): NetworkingServiceInterface =
        koinComponent.getKoin().get(qualifier, parameters)
}
