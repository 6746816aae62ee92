/*
 * Lets the user pick an absolute start and end date-time, shown as two rows of tappable date and
 * time labels that open Material 3 dialogs. AbsoluteTimeSpanComponent parses the incoming range
 * strings into two local date-time states and passes each one to a DateTimePicker. Each picker
 * sends a confirmed edit back through its callback. The parent then stores the value, checks the
 * order of start and end, toggles a red warning and tells the caller through isValidSelection.
 * While no warning is shown, each composition formats both values back into strings for
 * onStartDateSelected. The end picker also gets the current start, which limits its calendar, and
 * both pickers read the shared timeZone state when deciding which days can be picked.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.AbsoluteTimeRange
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccessTime
import androidx.compose.material.icons.filled.Keyboard
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime
import kotlinx.datetime.Instant

/**
 * Used when the date dialog's confirmed millis become a calendar date, so the chosen day does not
 * shift with the device's offset.
 */
val UTC_TIME_ZONE: FixedOffsetTimeZone = TimeZone.UTC

/**
 * A composable for selecting an absolute time range.
 */
@Composable
fun AbsoluteTimeSpanComponent(
    range: AbsoluteTimeRange,
    timeZone: MutableState<TimeZoneType>,
    enforceTimeRangeLimit: Boolean = false,
    onStartDateSelected: (AbsoluteTimeRange) -> Unit,
    isValidSelection: (Boolean) -> Unit = {}
) {
    // Parsed only on first composition. remember has no key here, so a later range argument with
    // different strings does not reset these states.
    val startDateTime = remember {
        mutableStateOf(
            DateTimeFormatter().parseDateTime(range.start, "yyyy-MM-dd'T'HH:mm:ss")
        )
    }
    val endDateTime = remember {
        mutableStateOf(
            DateTimeFormatter().parseDateTime(range.end, "yyyy-MM-dd'T'HH:mm:ss")
        )
    }

    // True while the last edit left the start after the end. It shows the red warning and also
    // stops the range from reaching onStartDateSelected.
    var showPicker = remember { mutableStateOf(false) }

    // This runs once, on first composition, to report whether the starting range is valid. Edits
    // made afterwards are reported by the pickers' callbacks instead.
    LaunchedEffect(Unit) {
        val isValidRange = startDateTime.value < endDateTime.value
        if (isValidRange) {
            isValidSelection(true)
        } else {
            isValidSelection(false)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = PADDING_L,
                end = PADDING_L,
                bottom = PADDING_L
            ),
        horizontalAlignment = Alignment.Start
    ) {

        // The order on screen is the title, the start row, the end row, then the optional warning.
        StartEndDateTitle()
        // Date Time Pickers container
        DateTimePicker(
            dateTime = startDateTime.value,
            timeZone = timeZone,
            enforceTimeRangeLimit = enforceTimeRangeLimit,
            onSelectedDateTime = {
                startDateTime.value = it

                // Flag the range as invalid when the start moves past the end
                if (startDateTime.value > endDateTime.value) {
                    // When the start moves past the end, the warning is shown and the range is
                    // reported as invalid.
                    showPicker.value = true
                    // A start equal to the end is not greater, so it takes the valid branch.
                    // Moving the start past the end leaves the end unchanged, and only a later
                    // edit of either picker re-checks the order.
                    isValidSelection(false)
                } else {
                    showPicker.value = false
                    isValidSelection(true)
                }
            },
        )

        // Passing the current start makes this picker disable calendar days before the start's
        // day. The start picker above gets null and has no such bound. An end on the same day but
        // at an earlier time is caught only by the comparison below.
        DateTimePicker(
            startDateState = startDateTime.value,
            dateTime = endDateTime.value,
            timeZone = timeZone,
            enforceTimeRangeLimit = enforceTimeRangeLimit,
            onSelectedDateTime = { selectedDate ->
                endDateTime.value = selectedDate
                if (endDateTime.value < startDateTime.value) {
                    // This is the same rule as the start picker's, checked from the other side, so
                    // equal times count as valid here too.
                    showPicker.value = true
                    isValidSelection(false)
                } else {
                    showPicker.value = false
                    isValidSelection(true)
                }
            }
        )

        // Appears only after an edit puts the range out of order. It stays until a later edit
        // restores the order.
        if (showPicker.value) {
            Snackbar(
                modifier = Modifier.padding(top = PADDING_XXL),
                containerColor = Color.Red
            ) {
                Text(text = "The start time must be before the end time")
            }
        }

        // This block runs during composition, so onStartDateSelected fires on every recomposition
        // of this Column while the warning is hidden, not only after an edit, and the caller may
        // receive an unchanged range again.
        if (!showPicker.value) {
            // Reports the current start/end values while the range is valid
            val prevTimeRange = AbsoluteTimeRange(
                DateTimeFormatter().getFormat("yyyy-MM-dd'T'HH:mm:ss").format(startDateTime.value),
                DateTimeFormatter().getFormat("yyyy-MM-dd'T'HH:mm:ss").format(endDateTime.value)
            )
            // The strings use the same pattern that parsed range.start and range.end above.
            onStartDateSelected(prevTimeRange)
        }
    }
}

/**
 * Shows one date-time as a date label and an hour:minute label, each opening its own dialog.
 * Confirmed choices leave through onSelectedDateTime as a new LocalDateTime and are not stored
 * here, so the labels change only when the caller passes a new dateTime. When startDateState is
 * given, it limits which days and years the calendar offers.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
@Composable
fun DateTimePicker(
    startDateState: LocalDateTime? = null,
    dateTime: LocalDateTime,
    timeZone: MutableState<TimeZoneType>,
    enforceTimeRangeLimit: Boolean = false,
    onSelectedDateTime: (LocalDateTime) -> Unit
) {
    // Keyed on dateTime, so the label is rebuilt when the value changes. The enum names are cut to
    // three letters and the day is padded to two digits, so a Friday in January on day 5 reads
    // "FRI, JAN 05, " followed by the year.
    val startDatePickIcon = remember(dateTime) {
        derivedStateOf {
            val dayOfWeek = dateTime.date
            val startDayOfWeek = dayOfWeek.dayOfWeek.name.take(3)
            val endDayOfWeek = dayOfWeek.month.name.take(3)
            val timeComponent = dayOfWeek
            "$startDayOfWeek, $endDayOfWeek ${timeComponent.dayOfMonth.toString().padStart(2, '0')}, ${timeComponent.year}"
        }
    }
    // Hour and minute are padded to two digits, so 9 and 5 give "09:05". Seconds are not shown,
    // but edits keep them.
    val endTimePickIcon = remember(dateTime) {
        derivedStateOf {
            "${dateTime.hour.toString().padStart(2, '0')}:${dateTime.minute.toString().padStart(2, '0')}"
        }
    }

    // The SelectableDates object below is created once, together with the remembered picker state.
    // It reads the start through this holder so it sees the latest start rather than the one from
    // first composition.
    val currentStartDateState = rememberUpdatedState(startDateState)
    val datePickerState = rememberDatePickerState(
        selectableDates = object : SelectableDates {
            // utcTimeMillis is the picker's UTC midnight for a calendar day. timeZone is read from
            // the MutableState on every call, so switching the zone changes the result without
            // rebuilding the state.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                val selectedTimeZone = if (timeZone.value == TimeZoneType.UTC) {
                    TimeZone.UTC
                } else {
                    TimeZone.currentSystemDefault()
                }
                val date = Instant.fromEpochMilliseconds(utcTimeMillis)
                val now = Clock.System.now()
                // The limit compares the day's UTC midnight with the instant 30 days before now.
                // In UTC mode with now at 10:00, the day 30 days back starts at 00:00, before the
                // cutoff, so it is excluded, while the day 29 days back is kept.
                val earliestDate = now.minus(30, DateTimeUnit.DAY, selectedTimeZone)
                val dateInUtc = date.toLocalDateTime(TimeZone.UTC)
                val nowInTimeZone = now.toLocalDateTime(selectedTimeZone)
                // Future dates are never selectable; older dates only when the limit is not enforced
                val isNotInFuture = if (timeZone.value == TimeZoneType.UTC) {
                    // Today's midnight is at or before now, so today is selectable and tomorrow is
                    // not.
                    date <= now
                } else {
                    // The picker's UTC calendar day is compared with today's date in the device
                    // zone, so the device's own today stays selectable whether it is ahead of or
                    // behind UTC.
                    dateInUtc.date <= nowInTimeZone.date
                }
                // With enforceTimeRangeLimit false, only the future check applies.
                val isSelectable = isNotInFuture && (date >= earliestDate || !enforceTimeRangeLimit)
                val start = currentStartDateState.value
                if (start != null) {
                    // For the end picker, only dates from the start onward are allowed. The start
                    // is read as UTC to match the picker's UTC midnight millis, and its day is
                    // taken from midnight, so the start's own day stays selectable whatever its
                    // time of day.
                    return isSelectable && date >= start.date.atStartOfDayIn(TimeZone.UTC).minus(1.milliseconds)
                }
                // Reached for the start picker, which has no lower bound from another value.
                return isSelectable
            }

            // Years run from the year 30 days ago through the current year, both taken in the
            // device zone whatever timeZone holds, and this range holds whether or not
            // enforceTimeRangeLimit is set. Early in January the previous year is therefore still
            // offered, but later in the year only the current year is.
            override fun isSelectableYear(year: Int): Boolean {
                val currentYear = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).year
                val earliestYear = Clock.System.now()
                    .minus(30, DateTimeUnit.DAY, TimeZone.currentSystemDefault())
                    .toLocalDateTime(TimeZone.currentSystemDefault()).year
                val isSelectable = earliestYear <= year && year <= currentYear
                val start = currentStartDateState.value
                if (start != null) {
                    // With a start given, years before the start's year are dropped.
                    return isSelectable && start.year <= year
                }
                return isSelectable
            }
        }
    )
    // The initial hour and minute are used only when the state is first remembered. Later dateTime
    // values do not reset it, so reopening the dialog shows the last entered values, including
    // ones left after Cancel.
    val timePickerState = rememberTimePickerState(
        initialHour = dateTime.hour,
        initialMinute = dateTime.minute
    )

    // These flags are set by tapping the labels and cleared by the dialogs' buttons or by
    // dismissal.
    val showDate = remember { mutableStateOf(false) }
    val showTime = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier.padding(top = PADDING_L, bottom = PADDING_L),
        horizontalArrangement = Arrangement.spacedBy(PADDING_L),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(PADDING_XL))
        Text(text = startDatePickIcon.value,
            modifier = Modifier.clickable { showDate.value = true },
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge)
        // The weighted spacer pushes the time label toward the end of the row.
        Spacer(modifier = Modifier.weight(0.8f))
        Text(text = endTimePickIcon.value,
            modifier = Modifier.clickable { showTime.value = true },
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge)
    }

    // The date confirm clears the dialog flag first, then reads and sends the selection from a
    // coroutine launched in this scope.
    val coroutineScope = rememberCoroutineScope()

    // Date Picker Dialog
    if (showDate.value) {
        DatePickerDialog(
            onDismissRequest = { showDate.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDate.value = false
                        coroutineScope.launch {
                            // selectedDateMillis stays null until the user taps a day, so OK with
                            // nothing chosen closes the dialog without a callback. Reading the
                            // millis in UTC turns the picker's UTC midnight back into the same
                            // calendar day.
                            datePickerState.selectedDateMillis?.let { millis ->
                                val selectedDate = Instant.fromEpochMilliseconds(millis)
                                    .toLocalDateTime(UTC_TIME_ZONE).date
                                // Keep the previously selected time of day
                                onSelectedDateTime(
                                    LocalDateTime(
                                        selectedDate.year,
                                        selectedDate.monthNumber,
                                        selectedDate.dayOfMonth,
                                        dateTime.hour,
                                        dateTime.minute,
                                        dateTime.second,
                                        dateTime.nanosecond
                                    )
                                )
                            }
                        }
                    }
                ) {
                    Text(text = "OK")
                }
            },
            dismissButton = {
                TextButton(onClick = { showDate.value = false }) {
                    Text(text = "Cancel")
                }
            }
        ) {
            // The same datePickerState is kept across openings, so the last chosen day stays
            // highlighted the next time.
            DatePicker(state = datePickerState)
        }
    }

    // Time Picker Dialog
    if (showTime.value) {
        // This flag is remembered inside the dialog branch, so it is dropped when the dialog
        // closes and each opening starts on the dial.
        val showDial = remember { mutableStateOf(true) }
        // A DatePickerDialog serves only as the frame, with empty button slots. The time dialog's
        // own buttons are in the Row below.
        DatePickerDialog(
            onDismissRequest = { showTime.value = false },
            confirmButton = {},
            dismissButton = {}
        ) {
            Column(
                modifier = Modifier.padding(PADDING_L),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = Strings.CUSTOM_ENTER_TIME.localized(),
                    modifier = Modifier
                        .padding(bottom = PADDING_L)
                        .align(Alignment.Start),
                    style = MaterialTheme.typography.labelLarge
                )
                // TimePicker and TimeInput share timePickerState, so switching between them keeps
                // the entered hour and minute.
                if (showDial.value) {
                    TimePicker(state = timePickerState)
                } else {
                    TimeInput(state = timePickerState)
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = { showDial.value = !showDial.value }) {
                        // The icon shows the mode the button switches to: a keyboard while the
                        // dial is visible, a clock while text entry is.
                        Icon(
                            imageVector = if (showDial.value) Icons.Filled.Keyboard else Icons.Outlined.AccessTime,
                            contentDescription = Strings.CUSTOM_TIME_PICKER_ICONS.localized()
                        )
                    }
                    Spacer(modifier = Modifier.weight(FLOAT_XXS))
                    // Closes without a callback. timePickerState keeps whatever was entered.
                    TextButton(onClick = { showTime.value = false }) {
                        Text(text = "Cancel")
                    }
                    // The new value is sent before the dialog closes, and the caller's order check
                    // runs on it.
                    TextButton(
                        onClick = {
                            // Keep the date and replace only the hour and minute
                            onSelectedDateTime(
                                LocalDateTime(
                                    dateTime.year,
                                    dateTime.monthNumber,
                                    dateTime.dayOfMonth,
                                    timePickerState.hour,
                                    timePickerState.minute,
                                    dateTime.second,
                                    dateTime.nanosecond
                                )
                            )
                            showTime.value = false
                        }
                    ) {
                        Text(text = "OK")
                    }
                }
            }
        }
    }
}

/**
 * Get title for start and end date selectors
 */
@Composable
fun StartEndDateTitle() {
    // Header above the two picker rows: a clock icon, sized with PADDING_XL, beside the localized
    // title.
    Row(
        modifier = Modifier.padding(top = PADDING_L, bottom = PADDING_L),
        horizontalArrangement = Arrangement.spacedBy(PADDING_L),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Outlined.AccessTime,
            contentDescription = null,
            modifier = Modifier.size(PADDING_XL),
            tint = MaterialTheme.colorScheme.onSurface
        )
        Text(text = Strings.CUSTOM_ABSOLUTE_TITLE.localized(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge)
    }
}
