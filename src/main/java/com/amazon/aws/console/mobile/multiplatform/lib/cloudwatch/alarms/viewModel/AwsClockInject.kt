/*
 * Wraps a Koin lookup as a no-argument function, fetching an AwsClock only when invoked.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@PublishedApi
internal class AwsClockInject(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> AwsClock {
    /**
     * The qualifier and parameters pass to Koin unchanged on each call.
     */
    override fun invoke(): AwsClock = koinComponent.getKoin().get(qualifier, parameters)
}
