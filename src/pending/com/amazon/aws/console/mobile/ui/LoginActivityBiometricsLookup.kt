/*
 * Wraps a Koin lookup of the biometrics helper in a zero-argument function, so the stored
 * qualifier and parameters are applied whenever it is invoked.
 */
package com.amazon.aws.console.mobile.ui

import android.content.ComponentCallbacks
import com.amazon.aws.fennoria.biometrics.BiometricsHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the biometrics helper from the Koin root scope.
class LoginActivityBiometricsLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BiometricsHelper {
    /**
     * No caching here; each invoke asks Koin again.
     */
    override fun invoke(): BiometricsHelper {
        return callbacks.getKoin().get(qualifier, parameters)
    }
}
