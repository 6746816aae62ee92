/*
 * Shows a screen of alarm charts that is driven by AlarmsScreenViewModel. The composable hands the
 * alarms string and the optional namespace to the view model. It then collects the view model's
 * state and draws a loading, error or success body under a fixed header. In the success case, each
 * chart entry becomes a card and is paired with an alarm by its name. While more charts are still
 * arriving, a loading row sits at the end of the list. buildChartSubtitle composes the small
 * caption shown on each card.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ComposeChartMetricUI
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.LoadingIndicator
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_IOS_BOTTOM_NAV
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platform
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import kotlinx.datetime.TimeZone

// ========================= Layout Components =========================

@Composable
fun AlarmsScreenUI(
    alarms: String,
    alarmNamespace: String? = null,
    title: String = Strings.ALARMS.localized(),
    subtitle: String = "",
    onAlarmSelected: ((CWMetricAlarm) -> Unit)? = null
) {
    // remember keeps one view model across recompositions, and it is not keyed on the parameters,
    // so new arguments reach the same instance only through the LaunchedEffect below.
    val viewModel = remember { AlarmsScreenViewModel() }
    // Each emission of viewState recomposes this function, which is how state changes from
    // initialize become visible.
    val uiState = viewModel.viewState.collectAsState()

    // Initialize the view model when the alarms or the namespace change
    LaunchedEffect(alarms, alarmNamespace) {
        // This runs on first composition and again whenever alarms or alarmNamespace changes; a
        // key change cancels the running effect and restarts it with the new values.
        viewModel.initialize(alarms, alarmNamespace)
    }

    AcmaTheme {
        // The scaffold uses insets built from PADDING_NONE instead of its default system-bar
        // insets, so pad carries only what the scaffold itself reserves.
        Scaffold(contentWindowInsets = WindowInsets(PADDING_NONE)) { pad ->
            Column(
                modifier = Modifier.fillMaxWidth(1f)
                    .background(colorScheme().material.background)
                    .padding(pad),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header is drawn before the state switch, so the title stays visible during
                // loading and error states too.
                HeaderSection(
                    title = title,
                    subtitle = subtitle,
                    modifier = Modifier.padding(PADDING_L)
                )

                // Binding the state in the when subject lets each branch smart-cast it and read
                // message, alarms or chartData directly.
                when (val state = uiState.value) {
                    is AlarmsScreenUiState.Loading -> {
                        LoadingState()
                    }

                    is AlarmsScreenUiState.Error -> {
                        ErrorState(
                            message = state.message
                        )
                    }

                    is AlarmsScreenUiState.Success -> {
                        SuccessState(
                            alarms = state.alarms,
                            chartData = state.chartData,
                            isLoadingCharts = state.isLoadingCharts,
                            onAlarmSelected = onAlarmSelected
                        )
                    }
                }
            }
        }
    }
}

// ========================= Header Section =========================

@Composable
private fun HeaderSection(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The subtitle line is drawn above the title only when it is non-empty, so the default ""
        // hides it entirely.
        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                color = colorScheme().material.onSurfaceVariant,
                style = ACMATypography.bodyMedium
            )
        }
        Text(
            text = title,
            color = colorScheme().material.onSurface,
            fontWeight = FontWeight.SemiBold,
            style = ACMATypography.headlineMedium
        )
    }
}

// ========================= State Components =========================

@Composable
private fun LoadingState() {
    // The Box spans the full width so the indicator is centred horizontally under the header.
    Box(
        modifier = Modifier.fillMaxWidth(1f),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator()
    }
}

/**
 * The message is shown exactly as the view model supplies it, centred and in the theme's error
 * colour.
 */
@Composable
private fun ErrorState(message: String) {
    Box(
        modifier = Modifier.fillMaxWidth(1f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = message,
            color = colorScheme().material.error,
            style = ACMATypography.bodyLarge
        )
    }
}

@Composable
private fun SuccessState(
    alarms: List<CWMetricAlarm>,
    chartData: List<AlarmChartData>,
    isLoadingCharts: Boolean,
    onAlarmSelected: ((CWMetricAlarm) -> Unit)?
) {
    // The empty message appears only when no charts exist and none are pending. An empty chartData
    // with isLoadingCharts true still goes to AlarmsList, which then shows just the loading row
    // and the spacer.
    if (chartData.isEmpty() && !isLoadingCharts) {
        EmptyState()
    } else {
        AlarmsList(
            alarms = alarms,
            chartData = chartData,
            isLoadingCharts = isLoadingCharts,
            onAlarmSelected = onAlarmSelected
        )
    }
}

@Composable
private fun EmptyState() {
    // This is only reached from SuccessState, so it means loading finished with zero charts, not
    // that loading failed.
    Box(
        modifier = Modifier.fillMaxWidth(1f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = Strings.NO_ALARMS_FOUND.localized(),
            color = colorScheme().material.onSurfaceVariant,
            style = ACMATypography.bodyLarge
        )
    }
}

// ========================= List Content =========================

@Composable
private fun AlarmsList(
    alarms: List<CWMetricAlarm>,
    chartData: List<AlarmChartData>,
    isLoadingCharts: Boolean,
    onAlarmSelected: ((CWMetricAlarm) -> Unit)?
) {
    // On iOS the list gets extra bottom content padding so its last rows can scroll clear of the
    // bottom navigation.
    val bottomPadding = if (platform == Platform.IOS) PADDING_IOS_BOTTOM_NAV else PADDING_NONE

    LazyColumn(
        modifier = Modifier.fillMaxWidth(1f),
        contentPadding = PaddingValues(bottom = bottomPadding)
    ) {
        // Rows come from chartData, not alarms, so an alarm with no chart entry is never shown.
        // For each row, find scans alarms linearly and takes the first one with the same name, and
        // it yields null when nothing matches.
        items(chartData) { chart ->
            val alarm = alarms.find { it.alarmName == chart.alarmName }
            AlarmChartCard(
                data = chart,
                alarm = alarm,
                onAlarmSelected = onAlarmSelected,
                modifier = Modifier.padding(
                    horizontal = PADDING_L,
                    vertical = PADDING_M
                )
            )
        }

        // Loading indicator while further charts are loading
        if (isLoadingCharts) {
            // This row is added after all loaded cards, so the spinner sits below whatever has
            // already arrived.
            item {
                LoadingIndicator()
            }
        }

        // Spacer at the bottom of the list
        item {
            // The trailing spacer is always present and is separate from the iOS bottom padding
            // above.
            Spacer(modifier = Modifier.height(PADDING_L))
        }
    }
}

// ========================= Card Components =========================

@Composable
private fun AlarmChartCard(
    data: AlarmChartData,
    alarm: CWMetricAlarm?,
    onAlarmSelected: ((CWMetricAlarm) -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The alarm matched from the list wins, and the one carried by the chart data is the fallback.
    // If both are null, the card cannot be tapped.
    val selectedAlarm = alarm ?: data.alarm
    Column(
        modifier = modifier.then(
            if (onAlarmSelected != null && selectedAlarm != null) {
                // clickable is attached only when both a callback and an alarm exist; otherwise
                // plain Modifier is used, so the card gets no click handling at all.
                Modifier.clickable {
                    onAlarmSelected(selectedAlarm)
                }
            } else Modifier
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty subtitle becomes null through ifEmpty below, so the chart receives no compare
        // title rather than a blank one.
        val subtitle = buildChartSubtitle(data)

        // The series label falls back to the alarm name when metricName is null. The time zone is
        // fixed to UTC, and the x-axis is bounded by the chart's start and end millis.
        ComposeChartMetricUI(
            metricTitle = data.alarmName,
            compareMetricTitle = subtitle.ifEmpty { null },
            points = data.chartPoints,
            threshold = data.threshold,
            seriesLabel = data.metricName ?: data.alarmName,
            primaryMetric = true,
            timeZone = TimeZone.UTC,
            minX = data.startTimeMillis,
            maxX = data.endTimeMillis,
            onChartClick = null
        )

        Spacer(modifier = Modifier.height(PADDING_L)) // Extra space after chart
    }
}

// ========================= Helper Functions =========================

private fun buildChartSubtitle(data: AlarmChartData): String {
    // For example, metricName "CPUUtilization", namespace "AWS/EC2" and unit "Percent" give
    // "CPUUtilization (AWS/EC2) • Percent". A unit alone gives just "Percent", and both null give
    // "".
    return buildString {
        data.metricName?.let { metricName ->
            append("$metricName (${data.namespace})")
        }
        // The bullet separator is appended only when the metric text came first, so a unit alone
        // has no leading separator.
        data.unit?.let { unit ->
            if (isNotEmpty()) append(" • ")
            append(unit)
        }
    }
}
