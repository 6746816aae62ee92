package com.amazon.aws.console.mobile.multiplatform.lib.service

import json.NahualJson
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves NahualJson from Koin's root scope on each call, so callers hold a function rather than
 * the instance.
 */
class MirozaJsonProvider(
    private val injector: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> NahualJson {
    override fun invoke(): NahualJson {
        // Throws if no matching NahualJson definition is registered.
        return injector.getKoin().scopeRegistry.rootScope.get(NahualJson::class, qualifier, parameters)
    }
}
