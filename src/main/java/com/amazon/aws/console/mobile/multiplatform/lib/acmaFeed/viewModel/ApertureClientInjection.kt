/*
 * Wraps a Koin lookup of ApertureClientInterface in a no-argument function, so the client is
 * resolved only when the function is invoked.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.network.aperture.ApertureClientInterface

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Injects ApertureClientInterface into FeedViewModel. */
internal class ApertureClientInjection(
    private val injector: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    /**
     * Each call repeats the lookup with the stored qualifier and parameters, and the result is
     * typed Any, so callers must cast it.
     */
    override fun invoke(): Any =
        injector.getKoin().get(ApertureClientInterface::class, qualifier, parameters)
}
