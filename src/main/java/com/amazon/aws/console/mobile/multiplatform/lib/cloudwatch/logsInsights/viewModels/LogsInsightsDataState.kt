package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition

/**
 * Data of the Logs Insights screen: the query text, the log groups loaded and selected, the
 * saved and sample queries, the selected query and the summary of the last results.
 */
data class LogsInsightsDataState(
    val queryText: String = DEFAULT_QUERY,
    val logGroups: List<LogGroup> = emptyList(),
    val selectedLogGroups: List<LogGroup> = emptyList(),
    val savedQueries: List<QueryDefinition> = emptyList(),
    val sampleQueries: List<QueryDefinition> = emptyList(),
    val selectedQuery: QueryDefinition? = null,
    val querySummary: String? = null,
    val isLaunchConfigApplied: Boolean = false,
) {
    val queryResultsSummary: String?
        get() = querySummary

    val didApplyLaunchConfig: Boolean
        get() = isLaunchConfigApplied

    companion object {
        const val DEFAULT_QUERY =
            "fields @timestamp, @message, @logStream, @log\n| sort @timestamp desc\n| limit 10000"
    }
}
