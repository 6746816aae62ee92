package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.DescribeQueryDefinitionsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.DescribeQueryDefinitionsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Fetches saved query definitions page by page, up to maxCalls successful pages.
 */
class DescribeQueryDefinitionsApi : KoinComponent {
    private val cloudWatchLogsApi: CloudWatchLogsApi by inject()

    suspend fun describeQueryDefinitions(
        acmaCredentials: ACMACredentials,
        describeQueryDefinitionsRequest: DescribeQueryDefinitionsRequest,
        region: String,
        maxCalls: Int = 1
    ): DescribeQueryDefinitionsResponse {
        /** Calls describeQueryDefinitions in paginated way **/
        val fetchedQueries = mutableListOf<QueryDefinition>()
        // Counts successful pages plus one, so a value above maxCalls ends paging; with maxCalls
        // 3, three successes take it to 4.
        var loopCounter = 1
        // Work with a local copy for pagination
        val mutableDescribeQueryDefinitionsRequest = describeQueryDefinitionsRequest.copy()

        // Call the API with current page
        AppLogger.d("DescribeQueryDefinitionsApi", "current page $loopCounter")
        // The first page is fetched before the loop, so at least one call is always made, even
        // when maxCalls is 0 or less.
        var result = cloudWatchLogsApi.describeQueryDefinitions(
            acmaCredentials,
            mutableDescribeQueryDefinitionsRequest,
            region
        )

        do {
            // Check if API call was successful
            result.onSuccess { response ->
                // Add fetched items to list
                response.queryDefinitions?.let { fetchedQueries.addAll(it) }
                // Update request with next token
                mutableDescribeQueryDefinitionsRequest.nextToken = response.nextToken
                // Only a success advances the counter, so a failed call adds nothing and does not
                // count toward maxCalls.
                loopCounter++
            }

            // Log the failure; a failed first call is thrown to the caller, a later failed call ends
            // paging and returns what was fetched so far
            result.onFailure { exception ->
                AppLogger.d("DescribeQueryDefinitionsApi", "onFailure $exception")
                if (loopCounter == 1) throw exception
            }

            // Prepare for the next page if nextToken is present
            if (result.isSuccess && mutableDescribeQueryDefinitionsRequest.nextToken != null && loopCounter <= maxCalls) {
                AppLogger.d("DescribeQueryDefinitionsApi", "current page $loopCounter")
                // The same request object is reused, carrying the nextToken from the last
                // successful page.
                result = cloudWatchLogsApi.describeQueryDefinitions(
                    acmaCredentials,
                    mutableDescribeQueryDefinitionsRequest,
                    region
                )
            } else {
                // Subtracting 1 removes the counter's starting offset.
                AppLogger.d("DescribeQueryDefinitionsApi", "Number of calls made: ${loopCounter - 1}")
                AppLogger.d("DescribeQueryDefinitionsApi", "Total items fetched: ${fetchedQueries.size}")
                // Return all fetched items
                return DescribeQueryDefinitionsResponse(
                    nextToken = mutableDescribeQueryDefinitionsRequest.nextToken,
                    queryDefinitions = fetchedQueries
                )
            }
        } while (true)
    }
}
