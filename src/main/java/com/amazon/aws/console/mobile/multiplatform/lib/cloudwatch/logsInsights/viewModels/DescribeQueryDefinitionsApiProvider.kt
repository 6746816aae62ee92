/*
 * Gives access to the DescribeQueryDefinitionsApi bound in the Koin container.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.DescribeQueryDefinitionsApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class DescribeQueryDefinitionsApiProvider : KoinComponent {
    /**
     * Looked up lazily on first access; later reads return that same resolved instance.
     */
    val api: DescribeQueryDefinitionsApi by inject()
}
