/*
 * Turns a Koin lookup of ClientConfiguration into a callable, so the configuration is resolved
 * only when the function is invoked.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * A null qualifier selects the unqualified definition, and parameters, when given, are handed to
 * that definition.
 */
class ClientConfigurationProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ClientConfiguration {
    override fun invoke(): ClientConfiguration =
        koinComponent.getKoin().get(qualifier, parameters)
}
