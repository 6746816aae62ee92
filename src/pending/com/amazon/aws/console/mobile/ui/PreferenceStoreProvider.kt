/*
 * Works as a zero-argument function that yields a PreferenceStore.
 */
package com.amazon.aws.console.mobile.ui

import android.content.ComponentCallbacks
import com.amazon.aws.console.mobile.core.preferences.PreferenceStore
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the preference store from Koin when invoked.
class PreferenceStoreProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : () -> PreferenceStore {
    /**
     * Each call looks the store up again through the Koin instance reached from the callbacks,
     * using the stored qualifier and parameters. Whether it is shared depends on the Koin
     * definition.
     */
    override fun invoke(): PreferenceStore {
        return callbacks.getKoin().get(
            PreferenceStore::class,
            qualifier,
            parameters
        )
    }
}
