package app.cloudwatch.dashboard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.time.TimeZoneOption
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/*
 * Declared by no file: the small UI helpers the dashboard's composables (CloudWatchScreens.kt)
 * name (another version's app.theme.Dimens, app.ui.ActionContainer / rememberFlowWithLifecycle,
 * RangeSelectableDates).
 */

/** The dashboard screen's spacings and sizes (values chosen to match the app theme's paddings). */
object Dimens {
    val spacingXSmall = 4.dp
    val spacingSmall = 8.dp
    val spacingMedium = 16.dp
    val spacingLarge = 24.dp
    val iconSize = 24.dp
    val borderDefault = 1.dp
    val borderSelected = 2.dp
}

/** A row of header actions, centred vertically. */
@Composable
fun ActionContainer(content: @Composable RowScope.() -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, content = content)
}

/** [flow], collected only while the composition's lifecycle is at least started. */
@Composable
fun <T> rememberFlowWithLifecycle(flow: Flow<T>): Flow<T> {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    return remember(flow, lifecycle) { flow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED) }
}

/**
 * The date picker's selectable days for a range's end ([rangeStart] given) or start: this
 * version's DateSelectableDates, with the UTC switch as its time zone.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RangeSelectableDates(
    viewModel: CloudWatchDashboardViewModel,
    useUtc: MutableState<Boolean>,
    rangeStart: MutableState<LocalDateTime>?,
): SelectableDates {
    val timeZone = remember(useUtc) { derivedStateOf { if (useUtc.value) TimeZoneOption.UTC else TimeZoneOption.LOCAL } }
    return remember(viewModel, timeZone, rangeStart) { DateSelectableDates(viewModel, timeZone, rangeStart) }
}
