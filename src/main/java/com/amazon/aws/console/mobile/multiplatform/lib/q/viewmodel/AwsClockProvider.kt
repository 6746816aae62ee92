/*
 * Gives callers a no-argument function that fetches the AwsClock from the Koin container held by
 * the supplied component.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AwsClockProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AwsClock {
    /**
     * The lookup runs on every call and nothing is cached here; Koin throws if no matching
     * definition is registered.
     */
    override fun invoke(): AwsClock =
        koinComponent.getKoin().get(qualifier, parameters)
}
