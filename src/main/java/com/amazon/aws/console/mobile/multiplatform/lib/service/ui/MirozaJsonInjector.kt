/*
 * Returns the Json serializer that Koin holds on every call, so a consumer can defer the lookup
 * until it first needs to encode or decode.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Fetches the Json instance from the Koin root scope whenever invoked.
 */
class MirozaJsonInjector(
    private val koin: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Json {
    override fun invoke(): Json {
        // Calls Koin's get, forwarding the qualifier and parameters. A null qualifier asks for the
        // unqualified definition.
        return koin.getKoin().get(
            Json::class,
            qualifier,
            parameters
        )
    }
}
