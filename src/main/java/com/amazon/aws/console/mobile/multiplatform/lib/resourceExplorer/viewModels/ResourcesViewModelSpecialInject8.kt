/*
 * Exposes a KoinComponent as a no-argument function that returns a RecentResourceManager. The
 * stored qualifier and parameters are passed to the Koin lookup.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResourcesViewModelSpecialInject8(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RecentResourceManager {
    /**
     * Construction only keeps references, and resolution runs here on each call. Koin throws when
     * no matching definition is registered.
     */
    override fun invoke(): RecentResourceManager = thisInject.getKoin().get(
        RecentResourceManager::class, qualifier, parameters
    )
}
