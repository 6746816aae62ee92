/*
 * Resolves a ClientConfiguration from the Koin container each time this object is called as a
 * function, using the stored qualifier and parameters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.websocket

import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier

class ClientConfigurationInjection(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ClientConfiguration {
    /**
     * Every call does a fresh Koin lookup, and this class keeps no result.
     */
    override fun invoke() = thisInject.getKoin().get<ClientConfiguration>(qualifier, parameters)
}
