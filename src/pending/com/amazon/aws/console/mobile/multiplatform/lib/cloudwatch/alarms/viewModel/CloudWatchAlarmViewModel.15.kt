package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsDataState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsUIState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import dev.icerock.moko.permissions.DeniedAlwaysException
import dev.icerock.moko.permissions.DeniedException
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionsController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pw.a_2

open class CloudWatchAlarmViewModel(
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), a_2 {

    /**
     * Passed to Logs Insights so it can pick up the query that is already running.
     */
    private var activeQueryId: String? = null

    private var navigateToLogsInsights: ((String, List<String?>?, String?, String?, String?, String?, String?) -> Unit)? = null

    private var permissionsController: PermissionsController? = null

    private lateinit var openUrlInAppBrowser: (String) -> Unit

    /**
     * Emit CloudWatchMetric object to the metric service
     */
    fun logCWMetric(metric: CloudWatchMetric) {
        acmaMetricService.putLogEvent(metric)
    }

    /**
     * Sends an EMF metric named by messageKey, with an optional detail message.
     */
    fun logCWMetrics(messageKey: String, detailMessage: String? = null) {
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                emf = EMFMetric(
                    metricName = messageKey
                ),
                message = detailMessage
            )
        )
    }

    /**
     * The account type comes from the current identity and is null when there is none.
     */
    fun logCountlyTapMetric(name: ACMATapName, detail: String? = null, tapTarget: String? = null) {
        val metric = ACMAMetricHelper.tapMetric(
            name = name,
            feature = ACMAFeature.CLOUDWATCH,
            view = ACMAViewName.VIEW_CW_ALARM.viewName,
            detail = detail,
            tapTarget = tapTarget,
            accountType = identityService.getCurrentIdentityForKMP()?.type?.displayName
        )
        acmaMetricService.recordEvent(metric)
    }

    fun logCountlyTapMetricWithSegmentations(
        name: ACMATapName,
        segmentations: Map<String, Any>,
        feature: ACMAFeature = ACMAFeature.CLOUDWATCH,
        tapTarget: String? = null
    ) {
        val metric = ACMAMetricHelper.tapMetric(
            name = name,
            feature = feature,
            view = ACMAViewName.VIEW_CW_ALARM.viewName,
            tapTarget = tapTarget,
            accountType = identityService.getCurrentIdentityForKMP()?.type?.displayName,
            segmentations = segmentations
        )
        acmaMetricService.recordEvent(metric)
    }

    fun logCountlyViewMetric(name: ACMAViewName) {
        val metric = ACMAMetricHelper.viewMetric(
            name = name.viewName,
            accountType = identityService.getCurrentIdentityForKMP()?.type?.displayName,
            viewType = ACMAViewType.KMP,
            feature = ACMAFeature.CLOUDWATCH.feature
        )
        acmaMetricService.recordEvent(metric)
    }

    fun logCountlyViewMetricWithDetail(viewName: ACMAViewName, detail: String) {
        val metric = ACMAMetricHelper.viewMetric(
            name = viewName.viewName,
            detail = detail,
            accountType = identityService.getCurrentIdentityForKMP()?.type?.displayName,
            viewType = ACMAViewType.KMP,
            feature = ACMAFeature.CLOUDWATCH.feature
        )
        acmaMetricService.recordEvent(metric)
    }

    fun logCountlyViewMetricWithSegmentations(
        name: ACMAViewName,
        segmentations: Map<String, Any>,
        feature: ACMAFeature,
        tapTarget: String? = null
    ) {
        val metric = ACMAMetricHelper.viewMetric(
            name = name.viewName,
            accountType = identityService.getCurrentIdentityForKMP()?.type?.displayName,
            tapTarget = tapTarget,
            viewType = ACMAViewType.KMP,
            feature = feature.feature,
            segmentations = segmentations
        )
        acmaMetricService.recordEvent(metric)
    }

    fun logGraphTap() {
        logCountlyTapMetric(
            name = ACMATapName.CW_ALARM_GRAPH_TAP
        )
    }

    fun logRelatedLogsTapMetric(tapName: ACMATapName, detail: String? = null) {
        logCountlyTapMetricWithSegmentations(
            name = tapName,
            segmentations = cloudWatchAlarmSegmentations +
                    detail?.let { mapOf(ACMAEventMetricSegmentationKey.TAP_DETAIL.key to detail) }.orEmpty()
        )
    }

    fun logRelatedResourceNavigate() {
        // These casts assume the state flows hold these concrete types; any other value throws
        // ClassCastException.
        val alarm = (dataState.value as CloudWatchAlarmsDataState).alarm
        // Missing values are reported as "-". For example, dimensions named InstanceId and
        // AutoScalingGroupName give the detail "InstanceId | AutoScalingGroupName".
        val metricNamespace = alarm?.namespace ?: "-"
        val dimensionNames = alarm?.dimensions?.mapNotNull { it.name }
            ?.joinToString(separator = " | ") ?: "-"
        logCountlyTapMetric(
            name = ACMATapName.CW_ALARM_GO_TO_RESOURCE,
            detail = dimensionNames,
            tapTarget = metricNamespace
        )
    }

    fun openInLogsInsights() {
        val hasLogGroups = (dataState.value as CloudWatchAlarmsDataState)
            .relatedLogGroups.orEmpty().isNotEmpty()
        val hasLogsInsightsError = (uiState.value as CloudWatchAlarmsUIState)
            .logsError != null
        // The segmentation records whether the button had usable log groups: at least one group
        // and no logs error.
        val enabled = hasLogGroups && !hasLogsInsightsError

        logCountlyTapMetricWithSegmentations(
            name = ACMATapName.CW_ALARM_RELATED_LOGS_VIEW_IN_LOGS_INSIGHTS,
            segmentations = cloudWatchAlarmSegmentations + mapOf(
                ACMAEventMetricSegmentationKey.TAP_DETAIL.key to if (enabled) "log_groups_available" else "log_groups_not_available"
            )
        )

        // A blank generated query falls back to a default that lists the newest 10000 events with
        // timestamp, message, stream and log fields.
        val query = (uiState.value as CloudWatchAlarmsUIState).queryGeneratorQuery.takeIf {
            !it.isBlank()
        } ?: "fields @timestamp, @message, @logStream, @log\n| sort @timestamp desc\n| limit 10000"

        val relatedLogGroupArns = (dataState.value as CloudWatchAlarmsDataState)
            .relatedLogGroups?.map { it.arn }

        val relatedLogsSummary = (uiState.value as CloudWatchAlarmsUIState)
            .relatedLogsSummary

        // Blank query text is sent as null rather than as an empty string.
        val logsQueryText = (uiState.value as CloudWatchAlarmsUIState)
            .logsQueryText
            .takeIf { it.isNotBlank() }

        val queryGeneratorQuery = (uiState.value as CloudWatchAlarmsUIState)
            .queryGeneratorQuery

        // A serialization failure is logged and passed on as a null time range, so navigation
        // still happens without the selected timeframe.
        val timeRangeJson = try {
            val state = customTimeRangeSelectionState.value
            json.encodeToString(CustomTimeRangeSelectionState.serializer(), state)
        } catch (e: Exception) {
            logCWMetrics(
                messageKey = "CW-alarm-serialize-timeframe-error",
                detailMessage = e.message
            )
            null
        }

        // Nothing happens if no navigation callback has been set; the metric above is still
        // recorded.
        navigateToLogsInsights?.invoke(
            query,
            relatedLogGroupArns,
            relatedLogsSummary,
            timeRangeJson,
            activeQueryId,
            logsQueryText,
            queryGeneratorQuery
        )
    }

    fun openUrl(url: String) {
        // On iOS the URL goes to the callback set on this instance; openUrlInAppBrowser is
        // lateinit, so calling this before it is set throws.
        if (getPlatform() == Platform.IOS) {
            openUrlInAppBrowser(url)
        } else {
            sharedUtilitiesDelegate.openInAppBrowser(url)
        }
    }

    fun provideOrRequestMicrophonePermission(onGranted: () -> Unit, onDenied: () -> Unit) {
        permissionsController?.let { controller ->
            viewModelScope.launch {
                try {
                    controller.providePermission(Permission.RECORD_AUDIO)
                    onGranted()
                } catch (_: DeniedAlwaysException) {
                    onDenied()
                } catch (_: DeniedException) {
                }
            }
        } ?: run {
            // This is a fallback in case permissionsController is not available
            // Assume permission is granted
            onGranted()
        }
    }

    fun refreshAlarmData() {
        val alarmName = (dataState.value as CloudWatchAlarmsDataState)
            .alarm?.alarmName ?: return

        // Does nothing when no alarm is loaded: the name is the only key used to re-describe the
        // alarm.
        viewModelScope.launch(ioDispatcher) {
            // Signal start of refresh
            withContext(Dispatchers.Main) {
                refreshAlarmDataStart()
            }

            try {
                logCWMetrics("api_cw_alarms_describe")
                val updatedAlarm = repository.describeAlarmByName(alarmName)
                logCWMetrics("api_cw_alarms_describe_s")

                withContext(Dispatchers.Main) {
                    refreshAlarmDataAlarm(updatedAlarm)
                }
            } catch (e: Exception) {
                // Gracefully handle any failed refresh
                logCWMetrics(
                    messageKey = "api_cw_alarms_describe_f",
                    detailMessage = "source: refresh, error: ${e.message}"
                )
                // Returning here skips the metric and related-logs reload, so a failed describe
                // leaves the previous data in place; the finally block still runs and ends the
                // refresh state.
                return@launch
            } finally {
                // Signal end of refresh
                withContext(Dispatchers.Main) {
                    // Runs on success and failure alike, so the refresh indicator is always
                    // cleared once the describe call completes or throws.
                    refreshAlarmDataFailure()
                }
            }
            // Reached only after a successful describe, reloading metrics for the time window
            // already held in the data state.
            loadMetricData(
                startMillis = (dataState.value as CloudWatchAlarmsDataState).startTimeMillis,
                endMillis = (dataState.value as CloudWatchAlarmsDataState).endTimeMillis,
            )
            initializeRelatedLogsData()
        }
    }
}
