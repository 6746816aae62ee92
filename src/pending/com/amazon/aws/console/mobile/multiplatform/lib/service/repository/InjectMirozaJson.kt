package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import serializer.NahualJson

/**
 * Provider that looks up NahualJson in Koin only when invoked, not when constructed.
 */
internal class InjectMirozaJson(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> NahualJson {
    /**
     * Each call performs a fresh Koin lookup. Koin throws if no definition matches.
     */
    override fun invoke(): NahualJson {
        return koinComponent.getKoin().get(NahualJson::class, qualifier, parameters)
    }
}
