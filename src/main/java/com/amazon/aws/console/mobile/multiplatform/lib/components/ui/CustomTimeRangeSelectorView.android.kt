package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.AbsoluteTimeRange
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAFilledButtonTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/*
 * Composable UI for choosing a custom time range: a dialog top bar, an absolute/relative segmented
 * picker and a time-zone menu. Kotlin callers call these as composables; the JVM signatures stay
 * those the Java callers use.
 */

/**
 * Renders the Cancel / Apply row. Apply is enabled only when applyEnabled is true.
 */
@Composable
fun CustomDialogTopBar(onCancel: () -> Unit, onApply: () -> Unit, applyEnabled: Boolean) {
    AcmaTheme {
        Row(
            modifier = Modifier.fillMaxWidth(1.0f).padding(Dp(SpacesKt.getPADDING_M())),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The test tag "custom_time_range_cancel_button" is a lookup key for UI tests, so
            // renaming it breaks any test that finds the button by this tag.
            IconButton(
                onClick = onCancel,
                modifier = Modifier.size(Dp(SpacesKt.getPADDING_XL())).testTag("custom_time_range_cancel_button"),
            ) {
                Icon(Icons.Filled.Close, Strings.CUSTOM_TIME_RANGE_MODEL_CLOSE.localized())
            }
            // Filled Apply button. It receives the click handler and the enabled flag.
            ACMAFilledButtonTheme {
                Button(onClick = onApply, modifier = Modifier, enabled = applyEnabled) {
                    Text(
                        Strings.CUSTOM_TIME_RANGE_MODEL_APPLY.localized(),
                        modifier = Modifier.padding(start = Dp(SpacesKt.getPADDING_M()), end = Dp(SpacesKt.getPADDING_M())),
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
    }
}

/**
 * Segmented absolute/relative editor. It holds its own editing copies of the incoming selection
 * and pushes both ranges back through onRangesChanged. optionEnabled defaults to false and
 * onApplyEnabledChanged to a no-op.
 */
@Composable
fun CustomTimeRangeComponent(
    state: CustomTimeRangeSelectionState,
    timeZoneState: MutableState<TimeZoneType>,
    optionEnabled: Boolean = false,
    onRangesChanged: (AbsoluteTimeRange, RelativeTimeRange) -> Unit,
    onSegmentTypeChanged: (CustomTimeRangeType) -> Unit,
    onApplyEnabledChanged: (Boolean) -> Unit = {},
) {
    // Editing state, seeded once from the incoming selection. Later changes to the state argument
    // do not reset it.
    val segmentTypeState = remember { mutableStateOf(state.segmentType) }
    val absoluteState = remember { mutableStateOf(state.absoluteTimeRange) }
    // A missing relative range starts as 0 minutes, so the relative editor always receives a
    // non-null value.
    val relativeState = remember {
        mutableStateOf(state.relativeTimeRange ?: RelativeTimeRange(0, RelativeTimeUnit.MINUTES))
    }
    // Segment order follows CustomTimeRangeType.entries. Button labels and the index-to-type
    // lookup both depend on this single array.
    val types = CustomTimeRangeType.entries.toTypedArray()
    Column(modifier = Modifier.fillMaxWidth(1.0f)) {
        val selectedIndex = types.indexOf(segmentTypeState.value)
        // Labels are built in the same order as types, so button i corresponds to types[i].
        acmaSegmentedButtons(
            selectedIndex = selectedIndex,
            // index must be in the range [0, types.size). The caller is notified before the local
            // segment state changes.
            onSelect = { index ->
                val type = types[index]
                onSegmentTypeChanged(type)
                segmentTypeState.value = type
            },
            modifier = Modifier
                .padding(top = Dp(SpacesKt.getPADDING_L()), bottom = Dp(SpacesKt.getPADDING_L()))
                .align(Alignment.CenterHorizontally),
            labels = types.map { it.displayText },
        )
        Row {
            // Switching segments disposes one editor's composition state instead of reusing it
            // for the other.
            if (segmentTypeState.value == CustomTimeRangeType.ABSOLUTE) {
                AbsoluteTimeSpanComponent(
                    range = absoluteState.value,
                    timeZone = timeZoneState,
                    enforceTimeRangeLimit = optionEnabled,
                    onStartDateSelected = { range -> absoluteState.value = range },
                    isValidSelection = onApplyEnabledChanged,
                )
            } else {
                RelativeTimeRangeComponent(
                    relativeTime = relativeState.value,
                    enforceTimeRangeLimit = optionEnabled,
                    onRelativeTimeRangeChange = { range -> relativeState.value = range },
                    isValidInput = onApplyEnabledChanged,
                )
            }
        }
        // Report the current ranges to the caller on every composition.
        onRangesChanged(absoluteState.value, relativeState.value)
    }
}

/**
 * Full-screen selector dialog. It owns the editing state for segment, both ranges, time zone and
 * Apply enablement, and it calls onApply with a new CustomTimeRangeSelectionState only when Apply
 * is tapped. optionEnabled defaults to false.
 */
@Composable
fun CustomTimeRangeSelectorView(
    modifier: Modifier = Modifier,
    state: CustomTimeRangeSelectionState,
    optionEnabled: Boolean = false,
    onDismiss: () -> Unit,
    onApply: (CustomTimeRangeSelectionState) -> Unit,
) {
    // Editing state, seeded once from the incoming selection.
    val segmentTypeState = remember { mutableStateOf(state.segmentType) }
    val absoluteState = remember { mutableStateOf(state.absoluteTimeRange) }
    // Unlike the inner component, a null relative range is stored as-is here. The inner
    // component's onRangesChanged then overwrites it with a non-null value.
    val relativeState = remember { mutableStateOf(state.relativeTimeRange) }
    val timeZoneState = remember { mutableStateOf(state.timeZone) }
    // Apply starts disabled until the child editor reports that the current input is usable.
    val applyEnabledState = remember { mutableStateOf(false) }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // Card filling the whole screen, with its background taken from a theme colour.
        Card(
            modifier = Modifier.fillMaxSize(1.0f),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceBright),
        ) {
            Column {
                CustomDialogTopBar(
                    onCancel = onDismiss,
                    // A new selection is built from the current editing state. The incoming state
                    // object is not modified.
                    onApply = {
                        onApply(
                            CustomTimeRangeSelectionState(
                                segmentTypeState.value,
                                timeZoneState.value,
                                relativeState.value,
                                absoluteState.value,
                            )
                        )
                    },
                    applyEnabled = applyEnabledState.value,
                )
                Text(
                    Strings.CUSTOM_TIME_RANGE_TITLE.localized(),
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .padding(top = Dp(SpacesKt.getPADDING_M()), bottom = Dp(SpacesKt.getPADDING_M())),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
                CustomTimeRangeComponent(
                    state = state,
                    timeZoneState = timeZoneState,
                    optionEnabled = optionEnabled,
                    onRangesChanged = { absoluteRange, relativeRange ->
                        absoluteState.value = absoluteRange
                        relativeState.value = relativeRange
                    },
                    onSegmentTypeChanged = { type -> segmentTypeState.value = type },
                    onApplyEnabledChanged = { enabled -> applyEnabledState.value = enabled },
                )
                // Only TimeZoneType entries are offered, which keeps the cast in the selection
                // handler valid.
                acmaMenuSelector(
                    modifier = Modifier.padding(Dp(SpacesKt.getPADDING_L())),
                    selectedItem = timeZoneState.value,
                    onSelect = { localized -> timeZoneState.value = localized as TimeZoneType },
                    items = TimeZoneType.entries,
                )
            }
        }
    }
}
