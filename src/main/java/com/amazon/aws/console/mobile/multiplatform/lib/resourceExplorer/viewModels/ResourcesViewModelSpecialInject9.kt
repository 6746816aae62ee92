/*
 * Wraps a KoinComponent as a no-argument function that yields a ServiceCatalogRepository. It
 * resolves the value with the stored qualifier and parameters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResourcesViewModelSpecialInject9(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ServiceCatalogRepository {
    /**
     * The container is queried every time this is invoked. A missing or mismatched definition
     * makes Koin throw at this point.
     */
    override fun invoke(): ServiceCatalogRepository = thisInject.getKoin().get(
        ServiceCatalogRepository::class, qualifier, parameters
    )
}
