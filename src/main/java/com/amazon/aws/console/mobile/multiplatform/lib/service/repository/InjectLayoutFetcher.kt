/*
 * Supplies a LayoutFetcherInterface on demand; construction only stores the lookup arguments, and
 * every invocation repeats the Koin lookup.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectLayoutFetcher(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> LayoutFetcherInterface {
    override fun invoke(): LayoutFetcherInterface {
        // A missing definition fails here, when the function is invoked, not when it is
        // constructed.
        return koinComponent.getKoin().get(LayoutFetcherInterface::class, qualifier, parameters)
    }
}
