/*
 * Works as a zero-argument function that yields a CoreComponent.
 */
package com.amazon.aws.console.mobile.ui

import android.content.ComponentCallbacks
import com.amazon.aws.console.mobile.core.CoreComponent
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the core component from Koin when invoked.
class CoreComponentProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : () -> CoreComponent {
    /**
     * Each call looks the component up again through the Koin instance reached from the callbacks,
     * using the stored qualifier and parameters. Whether it is shared depends on the Koin
     * definition.
     */
    override fun invoke(): CoreComponent {
        return callbacks.getKoin().get(
            CoreComponent::class,
            qualifier,
            parameters
        )
    }
}
