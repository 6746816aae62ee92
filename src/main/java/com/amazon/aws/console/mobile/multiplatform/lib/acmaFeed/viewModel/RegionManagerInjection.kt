/*
 * Wraps a Koin lookup of KMPRegionManagerInterface in a no-argument function, so the manager is
 * resolved only when the function is invoked.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Injects KMPRegionManagerInterface into FeedViewModel. */
internal class RegionManagerInjection(
    private val injector: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    /**
     * Each call repeats the lookup with the stored qualifier and parameters, and the caller must
     * cast the Any result.
     */
    override fun invoke(): Any =
        injector.getKoin().get(KMPRegionManagerInterface::class, qualifier, parameters)
}
