/*
 * Supplies the Cost Explorer API on demand by looking it up in Koin's root scope with the stored
 * qualifier and parameters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.network.CostExplorerApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CostExplorerApiInjector(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> CostExplorerApi {

    /**
     * The lookup runs on every invocation, so results follow however the definition is registered.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): CostExplorerApi = thisInject.getKoin().scopeRegistry.rootScope.get(CostExplorerApi::class, qualifier, parameters)
}
