/*
 * Lazily resolves an instance of gc.a_2 from the Koin container reached through the given
 * component, passing on the optional qualifier and parameter factory.
 */
package com.amazon.aws.console.mobile.ui

import android.content.ComponentCallbacks
import gc.a_2
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class NinthServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> a_2 {
    /**
     * Resolution happens on every call, so a missing definition fails here and not at
     * construction.
     */
    override fun invoke(): gc.a_2 =
        callbacks.getKoin().get(gc.a_2::class, qualifier, parameters)
}
