/*
 * Models the alarms screen as exactly one of three states: loading, an error message, or loaded
 * alarms with optional chart data and a chart-loading flag.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm

sealed class AlarmsScreenUiState {
    object Loading : AlarmsScreenUiState()

    data class Error(
        val message: String,
    ) : AlarmsScreenUiState()

    /**
     * By default the state has no chart data and is not loading charts.
     */
    data class Success(
        val alarms: List<CWMetricAlarm>,
        val chartData: List<AlarmChartData> = emptyList(),
        val isLoadingCharts: Boolean = false,
    ) : AlarmsScreenUiState()
}
