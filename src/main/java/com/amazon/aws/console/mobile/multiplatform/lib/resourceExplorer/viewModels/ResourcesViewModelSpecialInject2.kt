/*
 * Turns a KoinComponent into a no-argument function that yields a RecentFilterManager. The stored
 * qualifier and parameters are passed to the Koin lookup unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResourcesViewModelSpecialInject2(
        private val thisInject: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) :
        () -> RecentFilterManager {
    /**
     * Construction only stores its arguments, so resolution waits until this is invoked. If
     * nothing matches, Koin throws.
     */
    override fun invoke(): RecentFilterManager =
            thisInject.getKoin().get(RecentFilterManager::class, qualifier, parameters)
}
