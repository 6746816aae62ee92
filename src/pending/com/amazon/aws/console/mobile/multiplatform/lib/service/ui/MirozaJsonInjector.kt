package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import json.NahualJson
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Fetches the NahualJson instance from the Koin root scope whenever invoked.
 */
class MirozaJsonInjector(
    private val koin: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> NahualJson {
    override fun invoke(): NahualJson {
        return koin.getKoin().scopeRegistry.rootScope.get(
            NahualJson::class,
            qualifier,
            parameters
        )
    }
}
