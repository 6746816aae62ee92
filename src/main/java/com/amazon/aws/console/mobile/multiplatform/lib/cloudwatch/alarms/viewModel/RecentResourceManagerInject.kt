/*
 * Resolves a RecentResourceManager from Koin only when this function object is called, so
 * construction does no container lookup.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@PublishedApi
internal class RecentResourceManagerInject(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> RecentResourceManager {
    override fun invoke(): RecentResourceManager = koinComponent.getKoin().get(qualifier, parameters)
}
