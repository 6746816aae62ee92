/*
 * Holds one immutable snapshot of the Logs Insights screen, covering loading, errors, query tabs,
 * grouped saved queries, query execution, results summaries and the query generator sheet. Every
 * field has a default, so calling the constructor with no arguments gives the idle starting state,
 * and each change makes a new instance through the data class copy function.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.QueryStatus
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueryTab
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating

/**
 * The loading flags are separate Booleans and nothing enforces that only one is set, so
 * isExecutingQuery and isGeneratingQuery can both be true. queryGeneratorInitialTab is a plain Int
 * with no range check. Equality compares field values.
 */
data class LogsInsightsUiState(
    val isLoading: Boolean = false,                 // Loading state
    val isLoadingLogGroups: Boolean = false,        // Loading state
    val isApplyingLaunchConfig: Boolean = false,    // Launching state
    val error: String? = null,                      // Error state
    val selectedQueriesTab: QueryTab = QueryTab.Queries,
    val displayingGroupedQueries: Map<String, List<QueryDefinition>> = emptyMap(),
    // Query execution states
    val isExecutingQuery: Boolean = false,
    val queryExecutionResultMessage: String? = null,
    val queryStatus: QueryStatus? = null,
    // Query results summary states
    val isGeneratingQueryResultsSummary: Boolean = false,
    val isQueryResultsSummaryHidden: Boolean = false,
    val queryResultsSummaryRating: CustomerRating = CustomerRating.NotRated,
    // Query generator states
    val showQueryGeneratorSheet: Boolean = false,
    val queryGeneratorInitialTab: Int = 0,
    val queryGeneratorQuery: String = "",
    val queryGeneratorPromptText: String = "",
    val isGeneratingQuery: Boolean = false,
    val queryGeneratorRating: CustomerRating = CustomerRating.NotRated,
    val queryGeneratorError: String? = null,
    // Saved query states
    val isLoadingSavedQueries: Boolean = false,
    val selectedSavedQueryId: String? = null,
    // Query Generator Enabled
    val isQueryGeneratorEnabled: Boolean = false,
)
