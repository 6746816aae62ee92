/*
 * Works as a zero-argument function that yields a CoreService.
 */
package com.amazon.aws.console.mobile.ui

import android.content.ComponentCallbacks
import com.amazon.aws.console.mobile.core.CoreService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the core service from Koin when invoked.
class CoreServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : () -> CoreService {
    /**
     * Each call looks the service up again through the Koin instance reached from the callbacks,
     * using the stored qualifier and parameters. Whether it is shared depends on the Koin
     * definition.
     */
    override fun invoke(): CoreService {
        return callbacks.getKoin().get(
                CoreService::class,
                qualifier,
                parameters
        )
    }
}
