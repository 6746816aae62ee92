package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.ResultField
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import permissions.MicrophonePermissionState

/**
 * UI state for the CloudWatch alarms screen.
 */
data class CloudWatchAlarmsUIState(
    val isDetailsExpanded: Boolean = false,
    val isRelatedLogsExpanded: Boolean = false,
    val isRelatedResourcesExpanded: Boolean = false,
    // Related Metrics section
    val isRelatedMetricsExpanded: Boolean = false,
    // Related logs state
    val relatedLogsSummary: String? = null,
    val isLoadingLogs: Boolean = false,
    val isQueryingLogs: Boolean = false,
    val isSummarizingResults: Boolean = false,
    val logsQueryText: String = "",
    val customerRating: CustomerRating? = null,
    val isLoading: Boolean = false,
    val logsError: CloudWatchAlarmError? = null,
    // Query generator state
    val showRelatedLogs: Boolean = false,
    val showQueryGeneratorSheet: Boolean = false,
    val showRelatedLogsSettingsSheet: Boolean = false,
    val queryGeneratorInitialTab: Int = 0,
    val queryGeneratorQuery: String = "",
    val isGeneratingQuery: Boolean = false,
    val queryGeneratorRating: CustomerRating? = null,
    // Saved queries state
    val savedQueries: List<QueryDefinition> = emptyList(),
    val isLoadingSavedQueries: Boolean = false,
    val selectedSavedQueryId: String? = null,
    // Query cancellation state
    val isQueryCancelled: Boolean = false,
    // Metrics graphs state

    val isLoadingRelatedMetrics: Boolean = false,
    val showAutoSummarizationPrompt: Boolean = true,
    val isAutoSummarizationEnabled: Boolean? = null,
    val autoSummarizationToggleEnabled: Boolean = false, // Toggle state for the switch
    val microphonePermissionState: MicrophonePermissionState =
        MicrophonePermissionState.NotDetermined, // Microphone permission state
    // Auto-query state tracking
    val hasAttemptedAutoQuery: Boolean = false,
    val isRegionSupported: Boolean = true,
    // Source of the summary
    val summarySource: SummarySource? = null,
    // Manual refresh state
    val isRefreshing: Boolean = false,
    // Log group selection
    val showLogGroupSelectionSheet: Boolean = false,
    val availableLogGroupsForSelection: List<LogGroup> = emptyList(),
    val isLoadingAvailableLogGroups: Boolean = false,
    val availableLogGroupsError: CloudWatchAlarmError? = null,
    val userSelectedLogGroups: List<LogGroup> = emptyList(),
    // Related logs run state that the view model's steps keep
    val logsSummarizationPending: Boolean = false,
    val isRefreshingForTimeSwitch: Boolean = false,
    val relatedLogsEvents: List<List<ResultField>>? = null,
    val logResults: List<List<ResultField>>? = null,
    val showLogsError: Boolean = false,
    // Query generator failure text
    val errorMessage: String? = null,
    val isAlarmMetricDataLoading: Boolean = false,
)
