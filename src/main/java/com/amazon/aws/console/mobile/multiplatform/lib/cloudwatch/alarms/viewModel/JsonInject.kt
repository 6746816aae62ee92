/*
 * Lets code depend on a Json provider, with the qualifier and parameters captured at construction
 * and applied at each lookup.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlinx.serialization.json.Json

/**
 * Defers resolving Json from Koin until invoked.
 */
@PublishedApi
internal class JsonInject(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> Json {
    /**
     * Each call asks Koin again rather than caching the result.
     */
    override fun invoke(): Json = koinComponent.getKoin().get(qualifier, parameters)
}
