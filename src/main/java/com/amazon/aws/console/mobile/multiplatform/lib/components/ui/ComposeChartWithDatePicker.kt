package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.KMPChartPoint
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ZERO
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone

/**
 * The time frame
 * selector above a metric chart, with the custom range picker card shown while CUSTOM is being
 * chosen. Explicit start and end times take precedence over the range derived from the selection;
 * with just one of them given, the range is derived from the selection instead.
 */
@Composable
fun ComposeChartWithDatePicker(
    title: String?,
    subtitle: String?,
    chartPoints: List<KMPChartPoint>?,
    threshold: Float? = null,
    baseUnit: String?,
    selectedTimeFrame: TimeFrameSelection?,
    customTimeRangeState: CustomTimeRangeSelectionState,
    startTimeMillis: Long? = null,
    endTimeMillis: Long? = null,
    onTimeFrameSelected: (TimeFrameSelection) -> Unit,
    onCustomTimeRangeApplied: (CustomTimeRangeSelectionState) -> Unit,
    modifier: Modifier = Modifier,
    onBackClick: (() -> Unit)? = null,
    onError: ((String, String?) -> Unit)? = null,
    onAnalytics: ((ACMATapName, String) -> Unit)? = null,
) {
    // Picker visibility starts hidden and is remembered across recompositions.
    val showDatePicker = remember { mutableStateOf(false) }
    val timeRange = if (startTimeMillis != null && endTimeMillis != null) {
        Pair(startTimeMillis, endTimeMillis)
    } else {
        // The derived range is recomputed only when the selection or the custom state changes. A
        // relative range keeps the "now" of that moment, so recomposing for other reasons does not
        // slide the window forward.
        remember(selectedTimeFrame, customTimeRangeState) {
            calculateTimeRange(selectedTimeFrame, customTimeRangeState, onError)
        }
    }
    Column(
        Modifier.fillMaxWidth(1f).then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        timeFrameSelectionComponent(
            Modifier.fillMaxWidth(1f).padding(horizontal = ZERO),
            selectedTimeFrame,
            { handleTimeFrameSelection(onAnalytics, onTimeFrameSelected, showDatePicker, it) },
            TimeFrameSelection.graphValues()
        )
        // The date picker card appears only while the remembered flag is true. Choosing CUSTOM
        // sets it; dismiss, apply or a preset choice clears it.
        if (showDatePicker.value) {
            Surface(Modifier.fillMaxWidth(1f).padding(PADDING_M), shape = RoundedCornerShape(PADDING_M)) {
                CustomTimeRangeSelectorView(
                    Modifier,
                    customTimeRangeState,
                    true,
                    { showDatePicker.value = false },
                    { applied ->
                        // The picker is hidden before the callback runs.
                        showDatePicker.value = false
                        onCustomTimeRangeApplied(applied)
                    }
                )
            }
        }
        // The zone is resolved again only when the user switches between UTC and LOCAL.
        val timeZone = remember(customTimeRangeState.timeZone.ordinal) {
            when (customTimeRangeState.timeZone) {
                TimeZoneType.UTC -> TimeZone.UTC
                TimeZoneType.LOCAL -> TimeZone.currentSystemDefault()
            }
        }
        ComposeChartMetricUI(
            title,
            subtitle,
            chartPoints,
            threshold,
            baseUnit,
            timeZone = timeZone,
            minX = timeRange?.first,
            maxX = timeRange?.second,
            onChartClick = onBackClick
        )
    }
}

/**
 * CUSTOM only opens the picker and logs a tap; onTimeFrameSelected is not called until a range is
 * applied. Any other choice closes the picker and forwards the selection directly.
 */
private fun handleTimeFrameSelection(
    onAnalytics: ((ACMATapName, String) -> Unit)?,
    onTimeFrameSelected: (TimeFrameSelection) -> Unit,
    showDatePicker: MutableState<Boolean>,
    selection: TimeFrameSelection
) {
    if (selection == TimeFrameSelection.CUSTOM) {
        showDatePicker.value = true
        // Analytics is optional and is recorded only for the CUSTOM choice.
        onAnalytics?.invoke(ACMATapName.CW_ALARM_TIME_SELECTOR, "CUSTOM")
    } else {
        showDatePicker.value = false
        onTimeFrameSelected(selection)
    }
}

// A month is counted as a flat 30 days. seconds is an Int, so the product must fit in 2^31 - 1.
private fun RelativeTimeUnit.seconds(value: Int): Int = when (this) {
    RelativeTimeUnit.MINUTES -> value * 60
    RelativeTimeUnit.HOURS -> value * 3600
    RelativeTimeUnit.DAYS -> value * 86400
    RelativeTimeUnit.WEEKS -> value * 604800
    RelativeTimeUnit.MONTHS -> value * 2592000
}

/**
 * Returns null for a null selection, for a preset without a relative time, and for a CUSTOM
 * relative segment with no relative range. Any exception is reported through onError, when one is
 * given, and also yields null.
 */
private fun calculateTimeRange(
    selection: TimeFrameSelection?,
    customTimeRangeState: CustomTimeRangeSelectionState,
    onError: ((String, String?) -> Unit)?
): Pair<Long, Long>? {
    try {
        if (selection == TimeFrameSelection.CUSTOM) {
            return when (customTimeRangeState.segmentType) {
                CustomTimeRangeType.RELATIVE -> customTimeRangeState.relativeTimeRange?.let { relative ->
                    // Start is now minus the span, end is now.
                    val nowMillis = Clock.System.now().toEpochMilliseconds()
                    Pair(nowMillis - relative.timeUnit.seconds(relative.timeValue) * 1000L, nowMillis)
                }
                // The absolute range is converted using the chosen time zone.
                CustomTimeRangeType.ABSOLUTE ->
                    customTimeRangeState.absoluteTimeRange.calculateEpochTimeRange(customTimeRangeState.timeZone)
            }
        }
        // Preset selections carry their own relative time. Presets without one give null.
        val relativeTime = selection?.relativeTime ?: return null
        val nowMillis = Clock.System.now().toEpochMilliseconds()
        return Pair(nowMillis - relativeTime.timeUnit.seconds(relativeTime.timeValue) * 1000L, nowMillis)
    } catch (e: Exception) {
        // The error key and the exception message are passed as they are; the message may be null.
        onError?.invoke("CW-alarm-time-range", e.message)
        return null
    }
}
