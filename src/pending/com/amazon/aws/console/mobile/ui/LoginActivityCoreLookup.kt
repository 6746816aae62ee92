/*
 * Packages the core service lookup as a zero-argument function holding the Koin qualifier and
 * parameters to use.
 */
package com.amazon.aws.console.mobile.ui

import android.content.ComponentCallbacks
import com.amazon.aws.console.mobile.core.CoreService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the core service from the Koin root scope.
class LoginActivityCoreLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CoreService {
    /**
     * Each call goes back to Koin; a null qualifier selects the default definition.
     */
    override fun invoke(): CoreService {
        return callbacks.getKoin().get(qualifier, parameters)
    }
}
