/*
 * Gives callers a zero-argument function that fetches the Json instance from Koin, passing the
 * stored qualifier and parameters through unchanged.
 */
package com.amazon.aws.console.mobile.ui

import android.content.ComponentCallbacks
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the shared Json instance from the Koin root scope.
class LoginActivityJsonLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Json {
    /**
     * Resolves again on every call; nothing is cached here.
     */
    override fun invoke(): Json {
        return callbacks.getKoin().get(qualifier, parameters)
    }
}
