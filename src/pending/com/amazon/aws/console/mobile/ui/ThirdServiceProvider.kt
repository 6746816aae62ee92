/*
 * Lazily resolves the SessionManager from the Koin container reached through the given component,
 * passing on the optional qualifier and parameter factory.
 */
package com.amazon.aws.console.mobile.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import session.SessionManager

class ThirdServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SessionManager {
    /**
     * Koin runs the parameter lambda, if one is given, only when it has to build an instance; null
     * means no parameters are supplied.
     */
    override fun invoke(): SessionManager =
        callbacks.getKoin().get(SessionManager::class, qualifier, parameters)
}
