/*
 * Lazily resolves the PreferencesStore from the Koin container reached through the given
 * component, passing on the optional qualifier and parameter factory.
 */
package com.amazon.aws.console.mobile.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import preferences.PreferencesStore

class EighthServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PreferencesStore {
    /**
     * Each call queries Koin again, and the Koin module definition decides whether the same
     * instance comes back.
     */
    override fun invoke(): PreferencesStore =
        callbacks.getKoin().get(PreferencesStore::class, qualifier, parameters)
}
