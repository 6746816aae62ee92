/*
 * Lets a user enter a relative time range as a whole-number amount plus a unit and reports both
 * the range and its validity to the caller. The outer composable keeps the typed text and chosen
 * unit as local state, seeded from the incoming range and resynced when it changes. An effect
 * recomputes the limit error and validity whenever the text, unit or enforcement flag changes. The
 * private text field filters what is typed, and a shared check caps days, weeks and months.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Validity goes out through isValidInput from the effect and the text field, while accepted ranges
 * go out through onRelativeTimeRangeChange during composition, so the two callbacks fire at
 * different moments.
 */
@Composable
fun RelativeTimeRangeComponent(
    relativeTime: RelativeTimeRange,
    enforceTimeRangeLimit: Boolean = false,
    onRelativeTimeRangeChange: ((range: RelativeTimeRange) -> Unit),
    isValidInput: ((isValid: Boolean) -> Unit) = { },
) {
    // Seeded once from the incoming value; later changes to relativeTime reach this state only
    // through the effect keyed on relativeTime below.
    var enteredRelativeTime by remember {
        mutableStateOf(
            relativeTime.timeValue.toString()
        )
    }

    var selectedRelativeTimeUnit by remember {
        mutableStateOf(
            relativeTime.timeUnit
        )
    }

    var showTimeRangeLimitError by remember {
        mutableStateOf(false)
    }

    // Text that does not parse counts as 0, which is never over a limit for any unit.
    LaunchedEffect(key1 = enteredRelativeTime, selectedRelativeTimeUnit, enforceTimeRangeLimit) {
        if (enteredRelativeTime.isEmpty()) {
            // Empty input is invalid but shows no limit error
            showTimeRangeLimitError = false
            isValidInput(false)
        } else {
            // Show an error if the entered range exceeds the limit for the selected unit
            val enteredRelativeTimeAsInt = (enteredRelativeTime.toIntOrNull() ?: 0)

            fun isEnforceTimeRangeEnabledAndTimeRangeOverLimit() =
                isOverTimeRangeLimit(enteredRelativeTimeAsInt, selectedRelativeTimeUnit)

            showTimeRangeLimitError = if (enforceTimeRangeLimit) {
                isEnforceTimeRangeEnabledAndTimeRangeOverLimit()
            } else {
                false
            }

            isValidInput(
                !(showTimeRangeLimitError && enforceTimeRangeLimit)
            )
        }
    }

    // A zero value becomes empty text, so the placeholder shows, and the effect above then reports
    // the input as invalid.
    LaunchedEffect(key1 = relativeTime) {
        enteredRelativeTime =
            if (relativeTime.timeValue == 0) "" else relativeTime.timeValue.toString()

        selectedRelativeTimeUnit = relativeTime.timeUnit
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(PADDING_L),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RelativeTimeRangeAmountOfTimeTextField(
            amountOfTime = enteredRelativeTime,
            onValueChange = { amountOfTime ->
                enteredRelativeTime = amountOfTime
            },
            onTimeRangeLimitErrorChanged = {
                if (!it) {
                    isValidInput(false)
                }
            },
            timeRangeLimitError = showTimeRangeLimitError && enforceTimeRangeLimit
        )

        acmaMenuSelector(
            selectedItem = selectedRelativeTimeUnit,
            onSelect = {
                selectedRelativeTimeUnit = it as RelativeTimeUnit
            },
            items = RelativeTimeUnit.entries
        )

        // Runs on every recomposition, so the change callback fires repeatedly while input is
        // valid. The limit is checked here directly, as the effect sets the error flag only
        // after composition.
        if (enteredRelativeTime.isNotEmpty() &&
            !(enforceTimeRangeLimit && isOverTimeRangeLimit(enteredRelativeTime.toInt(), selectedRelativeTimeUnit))
        ) {
            onRelativeTimeRangeChange(
                RelativeTimeRange(
                    timeValue = enteredRelativeTime.toInt(),
                    timeUnit = selectedRelativeTimeUnit
                )
            )
        }
    }
}

@Composable
private fun RelativeTimeRangeAmountOfTimeTextField(
    amountOfTime: String,
    onValueChange: (String) -> Unit,
    onTimeRangeLimitErrorChanged: (Boolean) -> Unit = { },
    timeRangeLimitError: Boolean = false
) {
    // Accepts 1 to 9999 with no leading zero: "0" and "05" fail, "9999" passes and "10000" fails.
    val regex = remember { Regex("^[1-9][0-9]{0,3}\$") }
    // Set when the field is emptied or a keystroke is rejected, and cleared by the next accepted
    // value.
    var hasError by remember { mutableStateOf(false) }

    val errorText = if (timeRangeLimitError) {
        Strings.TIME_RANGE_ERROR_MESSAGE.localized()
    } else {
        Strings.RELATIVE_TIME_RANGE_SUPPORTING_TEXT.localized()
    }

    val isError = hasError || timeRangeLimitError

    // After every change, onTimeRangeLimitErrorChanged gets the inverse of the limit error from
    // the last composition, not one computed from the new text.
    acmaTextField(
        value = amountOfTime,
        onValueChange = {
            if (it.isEmpty()) {
                // Empty text is still passed up so the user can clear the field, but it is flagged
                // as an error.
                hasError = true
                onValueChange(it)
            } else if (regex.matches(it)) {
                hasError = false
                onValueChange(it)
            } else {
                // Rejected text is not passed to onValueChange, so the field keeps showing the
                // previous amount.
                hasError = true
            }

            onTimeRangeLimitErrorChanged(!timeRangeLimitError)
        },
        supportingText = errorText,
        isError = isError,
        label = Strings.RELATIVE_TIME_RANGE_AMOUNT_OF_TIME_LABEL.localized(),
        modifier = Modifier.fillMaxWidth().padding(bottom = PADDING_L),
        placeHolder = "0",
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done
        ),
    )
}

/**
 * Caps are inclusive: 30 days passes and 31 fails, 4 weeks passes and 5 fails, 1 month passes and
 * 2 fails; any other unit is never over a limit.
 */
private fun isOverTimeRangeLimit(value: Int, unit: RelativeTimeUnit) = when (unit) {
    RelativeTimeUnit.DAYS -> value > 30
    RelativeTimeUnit.WEEKS -> value > 4
    RelativeTimeUnit.MONTHS -> value > 1
    else -> false
}
