/*
 * Acts as a no-argument provider that fetches an AwsClock from the given KoinComponent's
 * container. The lookup uses the held qualifier and parameters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResourcesViewModelSpecialInject7(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AwsClock {
    /**
     * The lookup repeats on every invocation. Koin throws if no AwsClock definition matches.
     */
    override fun invoke(): AwsClock = thisInject.getKoin().get(
        AwsClock::class, qualifier, parameters
    )
}
