package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlinx.serialization.json.Json

/**
 * Provider that looks up Json in Koin only when invoked, not when constructed.
 */
internal class InjectMirozaJson(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> Json {
    /**
     * Each call performs a fresh Koin lookup. Koin throws if no definition matches.
     */
    override fun invoke(): Json {
        return koinComponent.getKoin().get(Json::class, qualifier, parameters)
    }
}
