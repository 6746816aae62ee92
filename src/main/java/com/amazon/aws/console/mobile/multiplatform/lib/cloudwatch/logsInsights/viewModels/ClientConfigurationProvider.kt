/*
 * Fetches the ClientConfiguration registered in Koin through a KoinComponent wrapper.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ClientConfigurationProvider : KoinComponent {
    /**
     * Resolved lazily on the first read, not when the wrapper is constructed.
     */
    val clientConfiguration: ClientConfiguration by inject()
}
