package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.d_2

/**
 * Defers resolving d_2 from Koin until invoked.
 */
@PublishedApi
internal class MirozaJsonInject(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> d_2 {
    /**
     * Resolved on every call; Koin throws if no matching definition is registered.
     */
    override fun invoke(): d_2 = koinComponent.getKoin().get(qualifier, parameters)
}
