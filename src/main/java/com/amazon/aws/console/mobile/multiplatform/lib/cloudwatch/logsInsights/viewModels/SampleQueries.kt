package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.model.enums.QueryLanguage
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition

/**
 * The sample queries offered beside the saved ones. Their ids start with sampleQueryIdPrefix, which
 * is how a picked query is told to be a sample; the name's folder part ("Lambda/...") groups them.
 */
object SampleQueries {
    const val sampleQueryIdPrefix = "sample-query-"

    private val samples = listOf(
        "Common queries/25 most recently added log events" to
            "fields @timestamp, @message | sort @timestamp desc | limit 25",
        "Common queries/Number of exceptions logged every 5 minutes" to
            "filter @message like /Exception/ | stats count(*) as exceptionCount by bin(5m) | sort exceptionCount desc",
        "Common queries/List of log events that are not exceptions" to
            "fields @message | filter @message not like /Exception/",
        "Lambda/View latency statistics for 5-minute intervals" to
            "filter @type = \"REPORT\" | stats avg(@duration), max(@duration), min(@duration) by bin(5m)",
        "Lambda/Determine the amount of overprovisioned memory" to
            "filter @type = \"REPORT\" | stats max(@memorySize / 1000 / 1000) as provisonedMemoryMB, " +
            "min(@maxMemoryUsed / 1000 / 1000) as smallestMemoryRequestMB, " +
            "avg(@maxMemoryUsed / 1000 / 1000) as avgMemoryUsedMB, " +
            "max(@maxMemoryUsed / 1000 / 1000) as maxMemoryUsedMB, " +
            "provisonedMemoryMB - maxMemoryUsedMB as overProvisionedMB",
        "VPC Flow Logs/Top 20 source IP addresses with highest number of rejected requests" to
            "filter action = \"REJECT\" | stats count(*) as numRejections by srcAddr | sort numRejections desc | limit 20",
        "CloudTrail/Number of log entries by service, event type, and region" to
            "stats count(*) by eventSource, eventName, awsRegion",
    )

    fun getSampleQueries(): List<QueryDefinition> =
        samples.mapIndexed { index, (name, query) ->
            QueryDefinition(
                name = name,
                queryDefinitionId = "$sampleQueryIdPrefix$index",
                queryLanguage = QueryLanguage.CWLI,
                queryString = query,
            )
        }
}
