/*
 * Wraps a KoinComponent as a no-argument function that returns a ResourceExplorerRepository. It
 * resolves the repository from the component's Koin container using the stored qualifier and
 * parameters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.ResourceExplorerRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResourcesViewModelSpecialInject1(
        private val thisInject: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) :
        () -> ResourceExplorerRepository {
    /**
     * The lookup happens on each call, not when the object is built. Koin throws if no matching
     * definition is registered.
     */
    override fun invoke(): ResourceExplorerRepository =
            thisInject.getKoin().get(ResourceExplorerRepository::class, qualifier, parameters)
}
