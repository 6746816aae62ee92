package com.amazon.aws.console.mobile.multiplatform.lib.service

import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves Json from Koin's root scope on each call, so callers hold a function rather than
 * the instance.
 */
class MirozaJsonProvider(
    private val injector: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Json {
    override fun invoke(): Json {
        // Throws if no matching Json definition is registered.
        return injector.getKoin().get(Json::class, qualifier, parameters)
    }
}
