package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

/**
 * Parameters used to initially launch the query on initialize
 *
 * [queryText] Existing query text passed in.
 * [logGroupArns] Log group ARNS passed in.
 * [querySummary] A summary of the query, when running from the Query Generator
 * [timeFrameJson] The time frame that was submitted on the query generator screen (optional)
 * [queryId] The query ID that was created from the Query Generator.
 * [queryGeneratorPromptText] The query generator prompt text, typed by the user
 * in the query generator screen
 * [generatedQueryText] The query text produced by the Query Generator
 */
data class LogsInsightsLaunchConfig(
    val queryText: String? = null,
    val logGroupArns : List<String>? = null,
    val querySummary: String? = null,
    val timeFrameJson: String? = null,
    val queryId: String? = null,
    val queryGeneratorPromptText: String? = null,
    val generatedQueryText: String? = null
)
