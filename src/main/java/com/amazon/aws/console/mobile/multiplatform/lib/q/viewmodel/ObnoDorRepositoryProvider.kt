/*
 * Resolves the ObnoDorRepository from Koin whenever this function object is invoked, and carries
 * the qualifier and parameters for that lookup.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ObnoDorRepositoryProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ObnoDorRepository {
    /**
     * No instance is cached here, so every call goes back to Koin.
     */
    override fun invoke(): ObnoDorRepository =
        koinComponent.getKoin().get(qualifier, parameters)
}
