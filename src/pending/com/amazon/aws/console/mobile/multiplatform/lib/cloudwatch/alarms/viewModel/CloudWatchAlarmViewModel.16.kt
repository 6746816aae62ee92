package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsUIState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchUtils
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricAlarm
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lq.c
import pw.a_2

/**
 * Holds the alarm detail screen's UI state in a MutableStateFlow. Host callbacks are nullable
 * vars, so each call site has to cope with them being unset.
 */
open class CloudWatchAlarmViewModel : ViewModel(), a_2 {
    private val _uiState = MutableStateFlow(CloudWatchAlarmsUIState())

    var navigateToLogsInsights: ((String, List<String>, String, Long, Long, String?, Boolean) -> Unit)? = null

    var onTargetSelected: (() -> Unit)? = null

    var onDeselectText: (() -> Unit)? = null

    var shouldBlockNavigation: (() -> Boolean)? = null

    private lateinit var permissionsController: c

    fun setPermissionsController(permissionsController: c) {
        this.permissionsController = permissionsController
        // Check for microphone permission when controller is set
        checkMicrophonePermission()
    }

    var openCloudWatchAlarmModifyModal: ((CloudWatchAlarmModifyModalData) -> Unit)? = null
    var openUrlInAppBrowser: (ConsoleURL) -> Unit = {}
    var setEnableAutoSummarization: ((accountId: String, enabled: Boolean) -> Unit)? = null
    var getEnableAutoSummarization: (accountId: String) -> Boolean = { false }

    fun refreshData() {
        viewModelScope.launch {
            loadMetricData()
        }
    }

    fun retryLoadAvailableLogGroups() {
        var isAlreadyLoading = false
        // The flag is captured inside update so that the check and the loading=true write happen
        // in one atomic step. Without it, two quick retries could both start a load.
        _uiState.update { currentState ->
            isAlreadyLoading = currentState.isLoadingAvailableLogGroups
            if (!isAlreadyLoading) {
                currentState.copy(isLoadingAvailableLogGroups = true)
            } else {
                currentState
            }
        }
        // The load starts only when this call flipped the flag itself. If a load was already
        // running, it is not started again.
        if (!isAlreadyLoading) {
            loadAvailableLogGroupsForSelection()
        }
    }

    fun selectSavedQuery(queryId: String?) {
        _uiState.update { it.copy(selectedSavedQueryId = queryId) }
    }

    fun showLogGroupSelectionSheet() {
        logCWMetrics("CW-alarm-related-logs-select-log-groups-opened")
        var needsLoading = false
        _uiState.update { currentState ->
            needsLoading = currentState.availableLogGroupsForSelection.isEmpty() &&
                    !currentState.isLoadingAvailableLogGroups
            currentState.copy(
                showLogGroupSelectionSheet = true,
                isLoadingAvailableLogGroups = currentState.isLoadingAvailableLogGroups || needsLoading,
                availableLogGroupsError = null
            )
        }
        // The sheet's selection is seeded after it opens, so the user starts from the log groups
        // that are currently active.
        seedUserSelectionFromActive()
        if (needsLoading) {
            loadAvailableLogGroupsForSelection()
        }
    }

    fun showQueryGeneratorSheetOnSavedQueriesTab() {
        _uiState.update { currentState ->
            currentState.copy(
                showQueryGeneratorSheet = true,
                queryGeneratorSelectedTabIndex = 1
            )
        }

        // The saved-queries tab fetches only when the list is empty and no fetch is running. The
        // default tab always reloads instead.
        if (uiState.value.savedQueries.isEmpty() && !uiState.value.isLoadingSavedQueries) {
            loadSavedQueries()
        }
    }

    fun showQueryGeneratorSheet() {
        _uiState.update { currentState ->
            currentState.copy(
                showQueryGeneratorSheet = true,
                queryGeneratorSelectedTabIndex = 0
            )
        }

        loadSavedQueries()
    }

    fun showRelatedLogsSettingsSheet() {
        val segmentation = getCloudWatchAlarmSegmentations()
        _uiState.update { it.copy(showRelatedLogsSettingsSheet = true) }
        logCountlyTapMetricWithSegmentations(ACMATapName.CW_ALARM_RELATED_LOGS_SETTINGS_BUTTON, segmentation)
    }

    fun toggleEnabledAutoSummarization() {
        // The new value is computed from the toggle field, not from isAutoSummarizationEnabled,
        // and then written to both.
        val enabled = !uiState.value.autoSummarizationToggleEnabled

        // Store auto-summarization settings
        val identity = identityService.currentIdentityForKMP
        // The value is persisted only when there is an identity, an account id and a setter.
        // Otherwise the change lives only in the UI state.
        if (identity != null) {
            setEnableAutoSummarization?.let { setter ->
                identity.accountId?.let { accountId ->
                    setter.invoke(accountId, enabled)
                }
            }
        }
        _uiState.update {
            it.copy(
                isAutoSummarizationEnabled = enabled,
                autoSummarizationToggleEnabled = enabled
            )
        }
    }

    fun toggleUserSelectedLogGroup(logGroup: LogGroup) {
        // The metric label comes from the state before the update. The update re-checks membership
        // itself, so the toggle stays correct even if the state changed in between.
        val isDeselecting = uiState.value.userSelectedLogGroups.contains(logGroup)
        val segmentationValue = if (isDeselecting) {
            "deselect"
        } else {
            "select"
        }

        logRelatedLogsTapMetric(ACMATapName.CW_ALARM_RELATED_LOGS_TOGGLE_LOG_GROUP, segmentationValue)
        _uiState.update {
            it.copy(
                userSelectedLogGroups = if (it.userSelectedLogGroups.contains(logGroup)) {
                    it.userSelectedLogGroups - logGroup
                } else {
                    it.userSelectedLogGroups + logGroup
                }
            )
        }
    }

    fun updateAlarm(alarm: KMPCWMetricAlarm) {
        // Picking a new alarm also resets the time frame to that alarm's default.
        dataStateFlow.update { currentState ->
            currentState.copy(
                alarm = alarm,
                timeFrameSelection = determineDefaultTimeFrame(alarm)
            )
        }
        recordRecentResource(alarm)
    }

    fun updateCustomTimeRange(customTimeRange: CustomTimeRangeSelectionState) {
        viewModelScope.launch {
            updateTimeRangeSettings(customTimeRange)
        }
    }

    fun updateDetailsExpansion(isExpanded: Boolean) {
        if (isExpanded) {
            logCountlyTapMetric(ACMATapName.CW_ALARM_DETAILS_EXPAND)
        } else {
            logCountlyTapMetric(ACMATapName.CW_ALARM_DETAILS_COLLAPSE)
        }
        _uiState.update { it.copy(isDetailsCardExpanded = isExpanded) }
    }

    fun updateLogsQueryText(query: String) {
        _uiState.update { it.copy(logsQueryText = query) }
    }

    fun updateQueryGeneratorQuery(query: String) {
        _uiState.update { it.copy(queryGeneratorQuery = query) }
    }

    fun updateRelatedLogsExpansion(isExpanded: Boolean) {
        val segmentation = getCloudWatchAlarmSegmentations()
        if (isExpanded) {
            logCountlyTapMetricWithSegmentations(ACMATapName.CW_ALARM_RELATED_LOGS_EXPAND, segmentation)
            // The "related logs shown" view metric is logged once, before the first auto-query
            // attempt. Its variant uses the same conditions as the auto-query check below, so it
            // records whether that query will run.
            if (!uiState.value.hasAttemptedAutoQuery) {
                val variantValue = if (uiState.value.isRegionSupported &&
                    uiState.value.isAutoSummarizationEnabled == true &&
                    uiState.value.relatedLogsSummary == null &&
                    !uiState.value.isQueryingLogs
                ) {
                    "auto_summary_executed"
                } else {
                    "auto_summary_not_executed"
                }

                val logSegmentation = mapOf(
                    ACMAEventMetricSegmentationKey.VIEW_DETAIL.key to variantValue
                )

                logCountlyViewMetricWithSegmentations(
                    ACMAViewName.VIEW_CW_ALARM_RELATED_LOGS_SHOWN,
                    segmentation + logSegmentation
                )
            }
            // Only run auto-query if conditions are met and not already attempted
            if (uiState.value.isRegionSupported &&
                uiState.value.isAutoSummarizationEnabled == true &&
                uiState.value.relatedLogsSummary == null &&
                !uiState.value.isQueryingLogs &&
                !uiState.value.hasAttemptedAutoQuery
            ) {
                _uiState.update { state ->
                    state.copy(
                        hasAttemptedAutoQuery = true
                    )
                }
                executeLogsQuery(isAutoQuery = true)
            }
        } else {
            logCountlyTapMetricWithSegmentations(ACMATapName.CW_ALARM_RELATED_LOGS_COLLAPSE, segmentation)
        }
        // The card's expansion state is written last, after any metrics or query work.
        _uiState.update { it.copy(isRelatedLogsCardExpanded = isExpanded) }
    }

    fun updateRelatedMetricsExpansion(isExpanded: Boolean) {
        val chartMetricData = dataState.value
        val namespace = chartMetricData.alarm?.namespace
        val metricName = chartMetricData.alarm?.metricName
        // The namespace is normalised for logging even when there is no alarm. A missing metric
        // name is sent as the literal "null".
        val normalizedNamespace = CloudWatchUtils.getNamespaceForLogging(namespace)
        if (isExpanded) {
            logCountlyTapMetricWithSegmentations(
                metricName = ACMATapName.CW_ALARM_RELATED_METRICS_EXPAND,
                segmentation = mapOf(
                    ACMAEventMetricSegmentationKey.NAMESPACE.key to normalizedNamespace,
                    ACMAEventMetricSegmentationKey.METRIC_NAME.key to (metricName ?: "null")
                ),
                feature = ACMAFeature.CW_ALARM_RELATED_METRICS,
                productCategory = "CloudWatch"
            )
        } else {
            logCountlyTapMetricWithSegmentations(
                metricName = ACMATapName.CW_ALARM_RELATED_METRICS_COLLAPSE,
                segmentation = mapOf(
                    ACMAEventMetricSegmentationKey.NAMESPACE.key to normalizedNamespace,
                    ACMAEventMetricSegmentationKey.METRIC_NAME.key to (metricName ?: "null")
                ),
                feature = ACMAFeature.CW_ALARM_RELATED_METRICS,
                productCategory = "CloudWatch"
            )
        }
        _uiState.update { it.copy(isRelatedMetricsCardExpanded = isExpanded) }
    }
}
