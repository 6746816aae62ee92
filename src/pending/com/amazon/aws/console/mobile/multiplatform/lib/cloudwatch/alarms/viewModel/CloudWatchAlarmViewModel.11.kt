package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsUIState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.SummarySource
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.utils.ShareManager
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal open class CloudWatchAlarmViewModel(
    private val shareManager: ShareManager,
) : ViewModel(), pw.a_2 {

    private val _uiState = MutableStateFlow(CloudWatchAlarmsUIState())

    fun handleLogsCustomerRating(rating: CustomerRating) {
        // The rating is stored before metrics are logged, so the UI reflects the choice even when
        // no metric branch matches.
        _uiState.update { it.copy(rating = rating) }

        // Every rating event carries the summary source; a missing source is reported as "unknown"
        // rather than dropping the key.
        val segmentation = getCloudWatchAlarmSegmentations() +
            mapOf(
                ACMAEventMetricSegmentationKey.VIEW_DETAIL.getKey() to
                    when (getUiState().value.summarySource) {
                        SummarySource.AUTO_SUMMARY -> "auto_summary"
                        SummarySource.TIME_CHANGED -> "time_changed"
                        SummarySource.MANUAL_PROMPT -> "prompt"
                        SummarySource.SAVED_QUERY -> "saved_query"
                        null -> "unknown"
                    },
            )

        // A rating counts as an auto-summary rating only when the query text exactly equals the
        // localized default prompt; any edit to that text routes the rating to the thumbs up or
        // down metrics instead.
        val isAutoSummary =
            getUiState().value.logsQueryText == Strings.DEFAULT_AUTO_SUMMARIZATION_PROMPT.localized()

        when (rating) {
            CustomerRating.Like -> {
                if (isAutoSummary) {
                    logCountlyTapMetricWithSegmentations(
                        ACMATapName.CW_ALARM_RELATED_LOGS_AUTO_SUMMARY_RATING,
                        segmentation +
                            mapOf(ACMAEventMetricSegmentationKey.TAP_DETAIL.getKey() to "like"),
                    )
                } else {
                    logCountlyTapMetricWithSegmentations(
                        ACMATapName.CW_ALARM_RELATED_LOGS_SUMMARY_THUMBS_UP,
                        segmentation,
                    )
                }
            }
            CustomerRating.Dislike -> {
                if (isAutoSummary) {
                    logCountlyTapMetricWithSegmentations(
                        ACMATapName.CW_ALARM_RELATED_LOGS_AUTO_SUMMARY_RATING,
                        segmentation +
                            mapOf(ACMAEventMetricSegmentationKey.TAP_DETAIL.getKey() to "dislike"),
                    )
                } else {
                    logCountlyTapMetricWithSegmentations(
                        ACMATapName.CW_ALARM_RELATED_LOGS_SUMMARY_THUMBS_DOWN,
                        segmentation,
                    )
                }
            }
            else -> {}
        }
    }

    fun handleLogsShare(text: String) {
        // Sharing is launched on the main dispatcher because the platform share UI is shown from
        // this call.
        viewModelScope.launch(Dispatchers.Main) {
            shareManager.shareText(text)
        }
    }

    fun handleOpenAlarmInBrowser() {
        viewModelScope.launch(Dispatchers.Main) {
            // Nothing is opened when there is no alarm or the alarm has no ARN; the action
            // silently does nothing.
            getDataState().value.alarm?.let { safeAlarm ->
                safeAlarm.alarmArn?.let { alarmArn ->
                    val platform = when (getPlatform()) {
                        Platform.IOS -> "ios"
                        Platform.Android -> "android"
                    }
                    openUrl(
                        URLs.cloudWatchAlarmArnUrl(
                            alarmArn,
                            regionManager.getCurrentRegionForKMP().id,
                            platform,
                        ),
                    )
                }
            }
        }
    }

    fun handleQueryGeneratorRating(rating: CustomerRating) {
        // Tapping the rating that is already selected clears it, so the same control both sets and
        // unsets the choice.
        _uiState.update { state ->
            state.copy(
                queryGeneratorRating = if (state.queryGeneratorRating == rating) {
                    null // Clear selection if clicking the same rating
                } else {
                    rating
                },
            )
        }
    }

    /**
     * This builds the same link as opening the alarm in the browser but hands it to the share
     * sheet instead.
     */
    fun handleShareAlarmArn() {
        viewModelScope.launch(Dispatchers.Main) {
            getDataState().value.alarm?.let { safeAlarm ->
                safeAlarm.alarmArn?.let { alarmArn ->
                    val platform = when (getPlatform()) {
                        Platform.IOS -> "ios"
                        Platform.Android -> "android"
                    }
                    val shareUrl = URLs.cloudWatchAlarmArnUrl(
                        alarmArn,
                        regionManager.getCurrentRegionForKMP().id,
                        platform,
                    )
                    shareManager.shareText(shareUrl)
                }
            }
        }
    }

    fun hideRelatedLogsSettingsSheet() {
        _uiState.update { it.copy(relatedLogsSettingsVisible = false) }
    }

    /**
     * Dismisses the log group picker sheet and commits the user's selection.
     *
     * When auto-summarization is enabled and at least one log group is selected, the related-logs
     * query runs after the commit.
     */
    fun hideLogGroupSelectionSheet() {
        // The snapshot is read before the sheet is hidden, so the loading flag and staged
        // selection reflect the picker as the user left it, not any state written afterwards.
        val snapshot = getUiState().value
        // Close the picker before the selection is committed.
        _uiState.update { it.copy(logGroupSelectionSheetVisible = false) }

        if (snapshot.isLoadingAvailableLogGroups) {
            // The picker was closed while log groups were still loading; don't persist an incomplete selection.
            return
        }

        val stagedCount = snapshot.userSelectedLogGroups.size
        // The query only runs after commit when auto-summarization is on and something was staged;
        // with zero log groups there is nothing to query, so the commit happens without a
        // follow-up run.
        val allowRunAfterCommit = snapshot.autoSummarizationToggleEnabled && stagedCount > 0
        if (allowRunAfterCommit) {
            logRelatedLogsTapMetric(
                ACMATapName.CW_ALARM_RELATED_LOGS_RUN_QUERY_WITH_SELECTED_LOG_GROUPS,
                "auto_on_back:selected=$stagedCount",
            )
        }
        // The follow-up is passed as a callback rather than called here so the related-logs query
        // runs only after the selection has been committed.
        commitSelectedLogGroups(
            if (allowRunAfterCommit) ({ getRelatedLogsIfAvailable(autoSummarize = true) }) else null,
        )
    }

    fun hideQueryGeneratorSheet() {
        // Closing the query generator resets it to its first step and drops any in-flight flag and
        // rating, so reopening starts fresh.
        _uiState.update {
            it.copy(
                queryGeneratorSheetVisible = false,
                queryGeneratorStep = 0,
                isGeneratingQuery = false,
                queryGeneratorRating = null,
            )
        }
    }
}
