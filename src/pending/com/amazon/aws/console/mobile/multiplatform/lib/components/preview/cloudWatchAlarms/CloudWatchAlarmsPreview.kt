/*
 * Preview composables that feed fixed sample CloudWatch alarm data into the alarm page and its
 * section composables, with every callback a no-op or a local state setter. Each preview stands
 * alone and shares no state with the others. Most section previews render two or three instances
 * in a padded, full-width Column separated by PADDING_L spacers, so a populated or expanded case
 * sits next to an empty, collapsed or differently configured one. Only the view model and the
 * log-group text fields hold state, and each uses remember so that it survives recomposition.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.cloudWatchAlarms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.AlarmDetailsData
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsDataState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsUIState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWDimension
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricAlarm
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.AlarmDetails
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.CloudWatchAlarmsPage
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.RelatedLogs
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.RelatedResources
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.RelatedResourcesData
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.KMPChartPoint
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ComposeChartWithDatePicker
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L

/**
 * Renders the full alarm page from a dummy view model that is seeded with one alarm, its metric
 * points and the one-hour time frame; the banner callback ignores all three of its arguments.
 */
@Composable
fun CloudWatchAlarmsPagePreview() {
    // Time values step by about 3600 units. The Float type rounds values of this size to multiples
    // of 128, so the steps are not exact. Only the fifth point (72) is above the alarm's 70
    // threshold.
    val chartPoints = listOf(
        KMPChartPoint(1.63E9f, 45.0f),
        KMPChartPoint(1.6300036E9f, 52.0f),
        KMPChartPoint(1.6300072E9f, 38.0f),
        KMPChartPoint(1.6300108E9f, 65.0f),
        KMPChartPoint(1.6300145E9f, 72.0f),
        KMPChartPoint(1.630018E9f, 58.0f),
        KMPChartPoint(1.6300216E9f, 43.0f),
        KMPChartPoint(1.6300252E9f, 67.0f)
    )
    // State "ALARM" agrees with the sample data, where 72 exceeds the 70 threshold. The period is
    // 300 and the single dimension names one EC2 instance.
    val alarm = KMPCWMetricAlarm(
        alarmName = "High CPU Utilization",
        dimensions = listOf(KMPCWDimension("InstanceId", "i-1234567890abcdef0")),
        metricName = "CPUUtilization",
        namespace = "AWS/EC2",
        period = 300,
        stateValue = "ALARM",
        statistic = "Average",
        threshold = 70.0f
    )
    // remember builds the dummy view model once per composition, so a recomposition reuses the
    // same data and UI state instead of resetting them.
    val viewModel = remember {
        DummyCloudWatchAlarmViewModel(
            CloudWatchAlarmsDataState(
                selectedAlarm = alarm,
                metricDataPoints = chartPoints,
                selectedTimeFrame = TimeFrameSelection.HOUR_1
            ),
            CloudWatchAlarmsUIState(false)
        )
    }
    // The page reads everything from the view model; only the banner callback is passed
    // separately.
    CloudWatchAlarmsPage(
        viewModel = viewModel,
        onAlarmsBannerShown = { _, _, _ -> }
    )
}

/**
 * Shows the chart-with-date-picker in three configurations: one with a threshold line, one with a
 * custom time frame, and one with no data points.
 */
@Composable
fun ComposeChartWithDatePickerPreview() {
    Column(
        modifier = Modifier
            .padding(PADDING_L)
            .fillMaxWidth()
    ) {
        // Builds the same eight points as the page preview, locally, so this preview does not
        // depend on the other one.
        val sampleDataPoints = listOf(
            KMPChartPoint(1.63E9f, 45.0f),
            KMPChartPoint(1.6300036E9f, 52.0f),
            KMPChartPoint(1.6300072E9f, 38.0f),
            KMPChartPoint(1.6300108E9f, 65.0f),
            KMPChartPoint(1.6300145E9f, 72.0f),
            KMPChartPoint(1.630018E9f, 58.0f),
            KMPChartPoint(1.6300216E9f, 43.0f),
            KMPChartPoint(1.6300252E9f, 67.0f)
        )

        // Only this chart passes a threshold (70). With it, the 72 reading at the fifth point is
        // the one value above the line.
        ComposeChartWithDatePicker(
            title = "CPU Utilization",
            description = null,
            dataPoints = sampleDataPoints,
            threshold = 70f,
            yAxisLabel = "CPU %",
            selectedTimeFrame = TimeFrameSelection.HOUR_1,
            customTimeRangeState = CustomTimeRangeSelectionState(),
            onTimeFrameSelected = {},
            onCustomTimeRangeChanged = {}
        )

        Spacer(modifier = Modifier.height(PADDING_L))

        // Each value is scaled by 0.8 and times are kept. For example, 72 becomes 57.6 and 45
        // becomes 36. Selecting CUSTOM with a default CustomTimeRangeSelectionState shows the
        // custom-range state with no range chosen.
        ComposeChartWithDatePicker(
            title = "Memory Usage",
            description = null,
            dataPoints = sampleDataPoints.map { KMPChartPoint(it.time, it.value * 0.8f) },
            yAxisLabel = "Memory %",
            selectedTimeFrame = TimeFrameSelection.CUSTOM,
            customTimeRangeState = CustomTimeRangeSelectionState(),
            onTimeFrameSelected = {},
            onCustomTimeRangeChanged = {}
        )

        Spacer(modifier = Modifier.height(PADDING_L))

        // An empty list exercises how the chart handles having no data under the 12-hour time
        // frame.
        ComposeChartWithDatePicker(
            title = "Network I/O",
            description = null,
            dataPoints = emptyList(),
            yAxisLabel = "Bytes/sec",
            selectedTimeFrame = TimeFrameSelection.HOUR_12,
            customTimeRangeState = CustomTimeRangeSelectionState(),
            onTimeFrameSelected = {},
            onCustomTimeRangeChanged = {}
        )
    }
}

/**
 * Compares the related-resources section for a namespace with one dimension against a namespace
 * with none.
 */
@Composable
fun RelatedResourcesPreview() {
    Column(
        modifier = Modifier
            .padding(PADDING_L)
            .fillMaxWidth()
    ) {
        // Expanded with one InstanceId dimension, passed as a map rather than as the
        // KMPCWDimension list that the page preview uses.
        RelatedResources(
            relatedResourcesData = RelatedResourcesData(
                namespace = "AWS/EC2",
                dimensions = mapOf("InstanceId" to "i-1234567890abcdef0")
            ),
            isExpanded = true
        )

        Spacer(modifier = Modifier.height(PADDING_L))

        // Collapsed with an empty dimension map, the boundary case for a resource list that has no
        // identifying dimensions.
        RelatedResources(
            relatedResourcesData = RelatedResourcesData(
                namespace = "AWS/Lambda",
                dimensions = emptyMap()
            ),
            isExpanded = false
        )
    }
}

/**
 * Two alarm-details cards show how the same layout handles full and sparse data.
 */
@Composable
fun AlarmDetailsPreview() {
    Column(
        modifier = Modifier
            .padding(PADDING_L)
            .fillMaxWidth()
    ) {
        // Expanded, fully populated case. The state reason's 85.5 exceeds the 80.0 threshold,
        // which matches "> 80.0" and the ALARM state. It has one action and standard monitoring
        // on.
        AlarmDetails(
            alarmDetails = AlarmDetailsData(
                name = "High CPU Utilization",
                state = "ALARM",
                stateReason = "Threshold Crossed: 1 out of the last 1 datapoints [85.5] was greater than the threshold (80.0)",
                description = "Alert when CPU usage exceeds 80%",
                thresholdDisplay = "> 80.0",
                hasStandardMonitoring = true,
                metricName = "CPUUtilization",
                namespace = "AWS/EC2",
                dimensions = mapOf("InstanceId" to "i-1234567890abcdef0"),
                statistic = "Average",
                period = "5 minutes",
                evaluationPeriods = "1",
                alarmActions = listOf("testArn")
            ),
            isExpanded = true
        )

        Spacer(modifier = Modifier.height(PADDING_L))

        // Collapsed sparse case: null description, no dimensions, no alarm actions and standard
        // monitoring off. Period and evaluationPeriods are display strings here, not numbers.
        AlarmDetails(
            alarmDetails = AlarmDetailsData(
                name = "Low Memory Warning",
                state = "OK",
                stateReason = "OK",
                description = null,
                thresholdDisplay = "< 20.0",
                hasStandardMonitoring = false,
                metricName = "MemoryUtilization",
                namespace = "AWS/EC2",
                dimensions = emptyMap(),
                statistic = "Minimum",
                period = "1 minute",
                evaluationPeriods = "3",
                alarmActions = emptyList()
            ),
            isExpanded = false
        )
    }
}

/**
 * Shows related logs while loading and expanded with no rating, next to loaded, collapsed and
 * rated Like.
 */
@Composable
fun RelatedLogsPreview() {
    Column(
        modifier = Modifier
            .padding(PADDING_L)
            .fillMaxWidth()
    ) {
        // Both RelatedLogs calls below share one remembered painter, so it is not rebuilt on each
        // recomposition.
        val icon = rememberVectorPainter(Icons.Outlined.AutoAwesome)
        // Each card gets its own remembered string so that typing in one log-group field does not
        // change the other. Without remember, every edit would be lost on the next recomposition.
        var firstLogGroupName by remember { mutableStateOf("") }
        var secondLogGroupName by remember { mutableStateOf("") }

        // The log-group field is hoisted. Its value comes from firstLogGroupName and its change
        // callback writes back to it, so edits in the preview persist. Every other callback does
        // nothing.
        RelatedLogs(
            generatedAnalysis = "The logs show a pattern of increasing CPU utilization over the past hour, \nwith several spikes reaching above 85%. The highest recorded value was 85.5% \nat 14:30 UTC, which triggered the alarm threshold of 80%.",
            onRelatedLogsRatingUpdated = { _ -> },
            currentCustomerRating = null,
            icon = icon,
            onManualLogsQueryChanged = {},
            onShowAskQScreen = {},
            logGroupName = firstLogGroupName,
            onLogGroupNameChanged = { firstLogGroupName = it },
            onDismiss = {},
            isRelatedLogsQueryLoading = true,
            onRelatedLogsQueryChanged = {},
            isExpanded = true,
            onRetry = {},
            onViewLogsClicked = {}
        )

        Spacer(modifier = Modifier.height(PADDING_L))

        // Same analysis text as the first card. It differs only by the Like rating, the finished
        // loading state, being collapsed and using its own log-group state.
        RelatedLogs(
            generatedAnalysis = "The logs show a pattern of increasing CPU utilization over the past hour, \nwith several spikes reaching above 85%. The highest recorded value was 85.5% \nat 14:30 UTC, which triggered the alarm threshold of 80%.",
            onRelatedLogsRatingUpdated = { _ -> },
            currentCustomerRating = CustomerRating.Like,
            icon = icon,
            onManualLogsQueryChanged = {},
            onShowAskQScreen = {},
            logGroupName = secondLogGroupName,
            onLogGroupNameChanged = { secondLogGroupName = it },
            onDismiss = {},
            isRelatedLogsQueryLoading = false,
            onRelatedLogsQueryChanged = {},
            isExpanded = false,
            onRetry = {},
            onViewLogsClicked = {}
        )
    }
}

/**
 * Renders two loading, collapsed RelatedLogs instances with empty analysis and no icon. They
 * differ only in selectedTabIndex (0 versus 3) and in which remembered string backs the log-group
 * field.
 */
@Composable
fun RelatedLogsManualLogGroupSelectionPreview() {
    Column(
        modifier = Modifier
            .padding(PADDING_L)
            .fillMaxWidth()
    ) {
        // manualQuery backs the first card's log-group field and manualLogGroup backs the second.
        // Neither one is connected to onManualLogsQueryChanged.
        var manualQuery by remember { mutableStateOf("") }
        var manualLogGroup by remember { mutableStateOf("") }

        // Tab index 0 is passed, and typed log-group text is stored through a named lambda
        // parameter into manualQuery.
        RelatedLogs(
            generatedAnalysis = "",
            onRelatedLogsRatingUpdated = { _ -> },
            currentCustomerRating = null,
            icon = null,
            onManualLogsQueryChanged = {},
            onShowAskQScreen = {},
            logGroupName = manualQuery,
            onLogGroupNameChanged = { newValue -> manualQuery = newValue },
            onDismiss = {},
            isRelatedLogsQueryLoading = true,
            onRelatedLogsQueryChanged = {},
            isExpanded = false,
            onRetry = {},
            onViewLogsClicked = {},
            selectedTabIndex = 0
        )

        // Identical to the call above except for tab index 3 and its own state. There is no spacer
        // between the two calls, so they render directly adjacent.
        RelatedLogs(
            generatedAnalysis = "",
            onRelatedLogsRatingUpdated = { _ -> },
            currentCustomerRating = null,
            icon = null,
            onManualLogsQueryChanged = {},
            onShowAskQScreen = {},
            logGroupName = manualLogGroup,
            onLogGroupNameChanged = { newValue -> manualLogGroup = newValue },
            onDismiss = {},
            isRelatedLogsQueryLoading = true,
            onRelatedLogsQueryChanged = {},
            isExpanded = false,
            onRetry = {},
            onViewLogsClicked = {},
            selectedTabIndex = 3
        )
    }
}
