/*
 * Turns a metrics JSON payload into a scrolling list of chart cards, with time-frame controls
 * above it. MetricsScreenUI keeps one view model, starts it with the payload, and renders a
 * loading, error or success branch from its collected uiState. In the success branch,
 * MetricsContent shows the time-frame selector, an optional custom-range panel and the chart list.
 * Selections reach the view model through updateTimeFrame and confirmCustomTimeRange, and it then
 * emits a new state. Whether the custom panel is shown lives only in local Compose state, never in
 * the view model.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ChartConstants
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ComposeChartMetricUI
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.CustomTimeRangeSelectorView
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.LoadingIndicator
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.timeFrameSelectionComponent
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_IOS_BOTTOM_NAV
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.datetime.TimeZone

@Composable
fun MetricsScreenUI(
    metricsPayloadJsonString: String,
    title: String = Strings.CLOUDWATCH_METRICS.localized(),
    subtitle: String = "",
) {
    // remember keeps a single view model across recompositions; without it, every recomposition
    // would build a fresh model and drop its state.
    val model = remember { MetricsScreenViewModel() }
    val uiState by model.uiState.collectAsState()

    // Keyed on the payload string, so initialize runs again only when a different string arrives,
    // not on every recomposition.
    LaunchedEffect(metricsPayloadJsonString) { model.initialize(metricsPayloadJsonString) }

    AcmaTheme {
        // Passing PADDING_NONE insets stops Scaffold from padding for system bars. With no top or
        // bottom bar set, paddingValues adds nothing here.
        Scaffold(contentWindowInsets = WindowInsets(PADDING_NONE)) { paddingValues ->
            Column(
                modifier =
                    Modifier.fillMaxSize()
                        .background(colorScheme().material.background)
                        .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HeaderSection(
                    title = title,
                    subtitle = subtitle,
                    modifier = Modifier.padding(PADDING_L),
                )

                // uiState is a delegated property, so Kotlin cannot smart-cast it inside the
                // branches; each branch casts it explicitly instead.
                when (uiState) {
                    is MetricsScreenUiState.Loading -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            LoadingIndicator()
                        }
                    }
                    is MetricsScreenUiState.Error -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(
                                text = (uiState as MetricsScreenUiState.Error).message,
                                style = ACMATypography.bodyLarge,
                                color = colorScheme().material.error,
                            )
                        }
                    }
                    is MetricsScreenUiState.Success -> {
                        val success = uiState as MetricsScreenUiState.Success
                        MetricsContent(
                            charts = success.charts,
                            isLoadingMore = success.isLoadingMore,
                            selectedTimeFrame = success.selectedTimeFrame,
                            customRangeState = success.customTimeRangeState,
                            startTimeMillis = success.startTimeMillis,
                            endTimeMillis = success.endTimeMillis,
                            onTimeFrameSelected = { frame -> model.updateTimeFrame(frame) },
                            onCustomRangeConfirmed = { state -> model.confirmCustomTimeRange(state) },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun MetricsContent(
    charts: List<MetricsChartData>,
    isLoadingMore: Boolean,
    selectedTimeFrame: TimeFrameSelection,
    customRangeState: CustomTimeRangeSelectionState,
    startTimeMillis: Long?,
    endTimeMillis: Long?,
    onTimeFrameSelected: (TimeFrameSelection) -> Unit,
    onCustomRangeConfirmed: (CustomTimeRangeSelectionState) -> Unit,
) {
    // This flag is remembered inside MetricsContent. If the state leaves Success, for example
    // during Loading, the flag is discarded and the panel starts hidden again.
    var showCustomRange by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize()) {
        // Every selection goes through onTimeFrameChanged, which decides between opening the
        // custom panel and telling the view model.
        timeFrameSelectionComponent(
            modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L),
            selectedTimeFrame = selectedTimeFrame,
            timeFrameSelectionChange = { timeFrame ->
                onTimeFrameChanged(timeFrame, onTimeFrameSelected) { showCustomRange = it }
            },
            timeFrames = TimeFrameSelection.graphValues(),
        )

        if (showCustomRange) {
            Surface(
                modifier = Modifier.fillMaxWidth().padding(PADDING_L, PADDING_L),
                shape = RoundedCornerShape(PADDING_M),
            ) {
                CustomTimeRangeSection(customRangeState, onCustomRangeConfirmed) {
                    showCustomRange = it
                }
            }
        }
        // On iOS, PADDING_IOS_BOTTOM_NAV is applied as bottom content padding; other platforms get
        // none. Because it is content padding, it scrolls with the last item rather than shrinking
        // the list's viewport.
        val bottomPadding =
            if (getPlatform() == Platform.IOS) PADDING_IOS_BOTTOM_NAV else PADDING_NONE
        LazyColumn(
            modifier = Modifier.padding(horizontal = PADDING_L),
            contentPadding = PaddingValues(bottom = bottomPadding),
        ) {
            // The whole custom-range state is passed as timeZone, but lazyChartList reads only its
            // timeZone field.
            lazyChartList(
                charts = charts,
                isLoadingMore = isLoadingMore,
                timeZone = customRangeState,
                startTimeMillis = startTimeMillis,
                endTimeMillis = endTimeMillis,
            )
        }
    }
}

/**
 * CUSTOM only opens the panel and does not call onTimeFrameSelected, so the view model hears of a
 * custom range only once it is applied. Any other frame closes the panel and is forwarded at once.
 * Picking CUSTOM again while the panel is open just keeps it open.
 */
private fun onTimeFrameChanged(
    timeFrame: TimeFrameSelection,
    onTimeFrameSelected: (TimeFrameSelection) -> Unit,
    setShowCustomRange: (Boolean) -> Unit,
) {
    if (timeFrame == TimeFrameSelection.CUSTOM) {
        setShowCustomRange(true)
    } else {
        setShowCustomRange(false)
        onTimeFrameSelected(timeFrame)
    }
}

@Composable
private fun CustomTimeRangeSection(
    customRangeState: CustomTimeRangeSelectionState,
    onCustomRangeConfirmed: (CustomTimeRangeSelectionState) -> Unit,
    setShowCustomRange: (Boolean) -> Unit,
) {
    // Dismissing only hides the panel and never calls the view model, so the earlier time frame
    // stays in effect. Applying hides the panel first, then hands the chosen state to
    // onCustomRangeConfirmed.
    CustomTimeRangeSelectorView(
        modifier = Modifier,
        state = customRangeState,
        onDismiss = { setShowCustomRange(false) },
        onApply = { state ->
            setShowCustomRange(false)
            onCustomRangeConfirmed(state)
        },
    )
}

/**
 * Renders the list of chart cards, and adds a trailing item while more charts are loading.
 */
private fun LazyListScope.lazyChartList(
    charts: List<MetricsChartData>,
    isLoadingMore: Boolean,
    timeZone: CustomTimeRangeSelectionState,
    startTimeMillis: Long?,
    endTimeMillis: Long?,
) {
    // Each list item is a fixed-height card followed by a PADDING_M spacer, so even the last chart
    // carries trailing space.
    items(charts) { chart ->
        Box(
            modifier = Modifier.fillMaxWidth().height(ChartConstants.RELATED_METRICS_CARD_HEIGHT)
        ) {
            // Every card is drawn as a primary metric. Its title and compare title come from the
            // chart's title and subtitle.
            ComposeChartMetricUI(
                metricTitle = chart.title,
                compareMetricTitle = chart.subtitle,
                points = chart.points,
                threshold = chart.threshold,
                seriesLabel = chart.dataLabel,
                primaryMetric = true,
                timeZone =
                    when (timeZone.timeZone) {
                        // The device's default zone is read on each composition, so a change to
                        // the system zone takes effect at the next recomposition.
                        TimeZoneType.LOCAL -> TimeZone.currentSystemDefault()
                        TimeZoneType.UTC -> TimeZone.UTC
                    },
                minX = startTimeMillis,
                maxX = endTimeMillis,
            ) {}
        }

        Spacer(modifier = Modifier.height(PADDING_M))
    }

    // The indicator is appended after all charts, and only while isLoadingMore is true. An empty
    // chart list with isLoadingMore false renders nothing below the selector.
    if (isLoadingMore) {
        item { LoadingIndicator() }
    }
}

@Composable
private fun HeaderSection(title: String, subtitle: String, modifier: Modifier = Modifier) {
    // Stacks the optional subtitle above the title, both left-aligned.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With the default empty subtitle, only the title is shown, and no blank line is reserved
        // for the subtitle.
        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                style = ACMATypography.bodyMedium,
                color = colorScheme().material.onSurfaceVariant,
            )
        }
        Text(
            text = title,
            fontWeight = FontWeight.Bold,
            style = ACMATypography.headlineMedium,
            color = colorScheme().material.onSurface,
        )
    }
}
