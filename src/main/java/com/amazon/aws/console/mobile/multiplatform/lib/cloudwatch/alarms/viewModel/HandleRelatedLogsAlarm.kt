package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchUtils
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricAlarm
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import kotlinx.coroutines.flow.update

/**
 * Clear related log groups when the alarm has none and log the no-log-groups view.
 */
internal suspend fun CloudWatchAlarmViewModel.handleRelatedLogsAlarm(alarm: KMPCWMetricAlarm) {
    // Clearing state and logging the origin metric only happen when canUpdateLogsError allows it.
    if (canUpdateLogsError()) {
        dataStateFlow.update { it.copy(relatedLogGroups = emptyList(), logGroupTags = emptyMap()) }
        _uiState.update { it.copy(logsSummarizationPending = false) }
        // An empty set means no log groups start out selected for later summarization.
        preselectedLogGroupArns = emptySet()
        logCWMetrics("CW-alarm-related-logs-loggroups-origin", "preselected=false, count=0")
    }
    val namespace = CloudWatchUtils.getNamespaceForLogging(getNamespaceFromAlarm(alarm))
    // Custom metrics report the namespace label instead of the metric name; empty names are logged as "null"
    val metricName = if (namespace == CloudWatchUtils.CUSTOM_METRIC) {
        CloudWatchUtils.CUSTOM_METRIC
    } else {
        // An empty metric name is logged as the literal "null" so the segmentation value is never
        // blank.
        getMetricNameFromAlarm(alarm).takeIf { it.isNotEmpty() } ?: "null"
    }
    // The no-log-groups view metric is logged on every call, whether or not the state was cleared.
    logCountlyViewMetricWithSegmentations(
        name = ACMAViewName.VIEW_CW_ALARM_RELATED_LOGS_NO_LOG_GROUPS,
        mapOf(
            ACMAEventMetricSegmentationKey.NAMESPACE.getKey() to namespace,
            ACMAEventMetricSegmentationKey.METRIC_NAME.getKey() to metricName
        )
    )
}
