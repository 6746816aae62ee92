/*
 * Works as a zero-argument function that yields a ResolverService.
 */
package com.amazon.aws.console.mobile.ui

import android.content.ComponentCallbacks
import com.amazon.aws.console.mobile.services.resolver.ResolverService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the resolver service from Koin when invoked.
class ResolverServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : () -> ResolverService {
    /**
     * Each call looks the service up again through the Koin instance reached from the callbacks,
     * using the stored qualifier and parameters. Whether it is shared depends on the Koin
     * definition.
     */
    override fun invoke(): ResolverService {
        return callbacks.getKoin().get(
                ResolverService::class,
                qualifier,
                parameters
        )
    }
}
