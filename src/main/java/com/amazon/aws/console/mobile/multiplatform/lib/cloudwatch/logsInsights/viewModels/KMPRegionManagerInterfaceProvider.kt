/*
 * Resolves the KMPRegionManagerInterface from Koin through the KoinComponent global context.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class KMPRegionManagerInterfaceProvider : KoinComponent {
    /**
     * Lazy delegate, so resolution and any missing-definition failure happen on first access.
     */
    val kmpRegionManagerInterface: KMPRegionManagerInterface by inject()
}
