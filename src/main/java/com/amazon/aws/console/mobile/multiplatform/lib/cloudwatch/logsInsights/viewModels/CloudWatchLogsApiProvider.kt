/*
 * Fetches the CloudWatchLogsApi registered in Koin through a KoinComponent wrapper.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class CloudWatchLogsApiProvider : KoinComponent {
    /**
     * The lookup happens on the first read, so an unregistered type fails there rather than at
     * construction.
     */
    val cloudWatchLogsApi: CloudWatchLogsApi by inject()
}
