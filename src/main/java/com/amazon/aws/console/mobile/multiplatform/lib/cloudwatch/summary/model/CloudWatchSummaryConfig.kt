package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model

/**
 * Configuration object for CloudWatch summary widget.
 *
 * @property cloudWatchIconUrl Optional URL to a custom CloudWatch icon.
 * @property onDashboardsClick Action to perform when Dashboards navigation button is clicked
 * @property onLogInsightsClick Action to perform when Log Insights navigation button is clicked
 * @property onLogsClick Action to perform when Logs navigation button is clicked
 * @property onAlarmsClick Action to perform when Alarms navigation button is clicked
 * @property onInAlarmClick Action to perform when "In Alarm" chevron is clicked
 * @property onInsufficientClick Action to perform when "Insufficient" chevron is clicked
 * @property onHeaderClick Action to perform when the header chevron is clicked
 *
 */
data class CloudWatchSummaryConfig(
    val cloudWatchIconUrl: String? = null,
    val onDashboardsClick: () -> Unit = {},
    val onLogInsightsClick: () -> Unit = {},
    val onLogsClick: () -> Unit = {},
    val onAlarmsClick: () -> Unit = {},
    val onInAlarmClick: () -> Unit = {},
    val onInsufficientClick: () -> Unit = {},
    val onHeaderClick: () -> Unit = {},
)
