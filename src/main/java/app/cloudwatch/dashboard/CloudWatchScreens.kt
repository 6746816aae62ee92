/*
 * Builds the Compose screens for a CloudWatch dashboard shown in a web view, with a row of
 * time-span presets and a full-screen dialog for a custom absolute or relative time range.
 * CloudWatchDashboardsScreen owns the screen state and passes callbacks down. Picking a preset or
 * applying a custom range goes to the view model, and each emission of its timeRangeSettings flow
 * sets isRefreshing, which WebViewRoute's update block turns into a page reload. The custom dialog
 * keeps its own copies of mode, ranges and UTC flag. TimeRangeContent and its absolute and
 * relative editors report their current values upward during composition, and only the Apply
 * button hands the assembled settings back. Date and time rows open pickers whose confirmed values
 * replace only the date, or only the hour and minute, of the existing time.
 */
package app.cloudwatch.dashboard

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.time.AbsoluteTimeRange
import app.time.RelativeTime
import app.time.LabelProvider as LabeledOption
import app.time.TimeUnit as RelativeTimeUnit
import app.time.TimeRangeMode
import app.time.TimeRangePreset
import androidx.compose.material.icons.filled.DateRange
import analytics.ViewName
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.webview.ACMAWebView
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * Edits a start and end LocalDateTime and reports them as an AbsoluteTimeRange while start is not
 * after end. Both values are remembered without a key, so they are seeded from range only on first
 * composition, and later changes to range do not reset them.
 */
@Composable
fun AbsoluteTimeRangeContent(
    range: AbsoluteTimeRange,
    useUtc: MutableState<Boolean>,
    onRangeChange: (AbsoluteTimeRange) -> Unit
) {
    val startTime = remember { mutableStateOf(range.start) }
    val endTime = remember { mutableStateOf(range.end) }
    // Becomes true after an edit that leaves start after end, for example start 10:00 and end
    // 09:00 on the same day. Equal start and end count as valid.
    val showInvalidRange = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Dimens.spacingMedium, end = Dimens.spacingMedium, bottom = Dimens.spacingMedium)
    ) {
        AbsoluteRangeTitle()
        // Start row: after a pick, the error flag compares the new start with the current end.
        DateTimeRow(
            time = startTime.value,
            useUtc = useUtc,
            dateTestTag = "cloud_watch_dashboards_absolute_start_date",
            timeTestTag = "cloud_watch_dashboards_absolute_start_time",
            onDateTimeChange = {
                startTime.value = it
                showInvalidRange.value = it.isAfter(endTime.value)
            }
        )
        // End row: passes the start state as rangeStart so the date picker's selectable-dates rule
        // can read the current start. The start row passes none.
        DateTimeRow(
            rangeStart = startTime,
            time = endTime.value,
            useUtc = useUtc,
            dateTestTag = "cloud_watch_dashboards_absolute_end_date",
            timeTestTag = "cloud_watch_dashboards_absolute_end_time",
            onDateTimeChange = {
                endTime.value = it
                showInvalidRange.value = startTime.value.isAfter(it)
            }
        )
        // Dismissing only hides the message. The guard below checks the range itself, so an
        // out-of-order range is still not reported.
        if (showInvalidRange.value) {
            // Shown inline below the rows with a transparent container, not through a
            // SnackbarHost.
            Snackbar(
                modifier = Modifier.padding(top = Dimens.spacingLarge),
                action = {
                    TextButton(onClick = { showInvalidRange.value = false }) {
                        Text(text = "Dismiss")
                    }
                },
                containerColor = Color.Transparent
            ) {
                Text(text = "The start time must be before the end time.")
            }
        }
        // The range is only reported while it is valid
        if (!startTime.value.isAfter(endTime.value)) {
            // Runs during composition, so the callback fires on every recomposition of this
            // content while the range is valid, not only after an edit. Callers receive repeated
            // identical reports.
            onRangeChange(AbsoluteTimeRange(startTime.value, endTime.value))
        }
    }
}

/**
 * Shows the text in the container-content color, cut with an ellipsis after three lines.
 */
@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    text: String
) {
    Row(modifier = modifier.padding(Dimens.spacingMedium)) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Top bar with a back arrow that runs onBackClick and a menu icon that requests dashboard
 * visibility false. In CloudWatchDashboardsScreen, that swaps the dashboard for the header-only
 * view.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardTopAppBar(
    modifier: Modifier = Modifier,
    onDashboardVisibilityChange: (Boolean) -> Unit,
    onBackClick: () -> Unit
) {
    TopAppBar(
        title = { Text(text = "Dashboards") },
        modifier = modifier.testTag("cloud_watch_dashboard_top_app_bar"),
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = { onDashboardVisibilityChange(false) }) {
                Icon(imageVector = Icons.Filled.Menu, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
            actionIconContentColor = MaterialTheme.colorScheme.onSurface
        )
    )
}

/**
 * Hosts the dashboard ACMAWebView in Compose and reloads it when asked through isRefreshing.
 */
@Composable
fun WebViewRoute(
    webView: ACMAWebView?,
    screenType: CloudWatchDashboardState,
    initialUrl: String?,
    isRefreshing: MutableState<Boolean>,
    appRegion: String?,
    onEvent: (() -> Unit)?,
    sendEvent: (Boolean) -> Unit,
    onError: (Boolean) -> Unit
) {
    // Resolved here through Koin, as a separate lookup from the viewModel parameter of the screen.
    val viewModel: CloudWatchDashboardViewModel = koinViewModel()

    // The factory runs when the AndroidView is first created. It reuses the given webView or
    // builds a new one, then hands it to the view model with all callbacks, so attachWebView sees
    // the view once per creation.
    AndroidView(
        factory = { context ->
            (webView ?: ACMAWebView(context, null)).also {
                viewModel.attachWebView(it, screenType, initialUrl, appRegion, isRefreshing, sendEvent, onEvent, onError)
            }
        },
        update = { view ->
            if (isRefreshing.value) {
                isRefreshing.value = false
                view.reload()
            }
        }
    )
}

/**
 * Top-level dashboard screen. While showDashboards is true, it shows the top bar, preset chips,
 * and web view with a progress bar. Otherwise it shows only the cancel/apply header, where Apply
 * calls viewModel.refresh and cancel or a back press returns to the dashboard.
 */
@Composable
fun CloudWatchDashboardsScreen(
    webView: ACMAWebView?,
    initialUrl: String?,
    viewModel: CloudWatchDashboardViewModel
) {
    // Saveable so the highlighted preset survives configuration changes; the other flags here
    // reset to their initial values.
    val selectedTimeRange = rememberSaveable { mutableStateOf(TimeRangePreset.HOUR_3) }
    // Starts true so the progress bar shows until the web view reports false through setLoading.
    val isLoading = remember { mutableStateOf(true) }
    val isRefreshing = remember { mutableStateOf(false) }
    val showCustomTimeRange = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Null when no back-dispatcher owner is provided; the back arrow then does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // `CloudWatchDashboardState()` and `TimeRangeSettings()` are placeholders used until the flows
    // emit their first values.
    val screenType = rememberFlowWithLifecycle(viewModel.dashboardState.asStateFlow())
        .collectAsState(CloudWatchDashboardState())
    val timeRangeSettings = rememberFlowWithLifecycle(viewModel.timeRangeSettings.asStateFlow())
        .collectAsState(TimeRangeSettings())
    // Seeded from the view model so the chosen view is restored when the screen is recreated.
    // Later changes go through onDashboardVisibilityChange or onCancel, which update both the
    // local flag and the view model.
    val showDashboards = remember { mutableStateOf(viewModel.isDashboardVisible()) }
    val currentUrl = remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so one collector lives as long as this screen. Every emitted settings value
    // clears currentUrl and raises isRefreshing, which WebViewRoute turns into a reload.
    LaunchedEffect(Unit) {
        viewModel.timeRangeSettings.collect {
            currentUrl.value = null
            isRefreshing.value = true
        }
    }

    val onDashboardVisibilityChange: (Boolean) -> Unit = { visible ->
        showDashboards.value = visible
        viewModel.setDashboardVisible(visible)
    }
    val onCancel: () -> Unit = {
        showDashboards.value = true
        viewModel.setDashboardVisible(true)
    }
    val onRefresh: () -> Unit = { viewModel.refresh() }
    // Passed to the web view as onEvent. It clears currentUrl and re-reads visibility from the
    // view model, picking up any change made there.
    val onPageLoaded: () -> Unit = {
        currentUrl.value = null
        showDashboards.value = viewModel.isDashboardVisible()
    }
    val onDismissCustomTimeRange: () -> Unit = {
        showCustomTimeRange.value = false
    }
    // Choosing CUSTOM opens the custom range dialog; any other preset closes it. The view model is
    // told about every choice, CUSTOM included.
    val onTimeRangeSelected: (TimeRangePreset) -> Unit = { preset ->
        selectedTimeRange.value = preset
        showCustomTimeRange.value = preset == TimeRangePreset.CUSTOM
        viewModel.selectTimeRange(preset)
    }
    // Hides the keyboard and closes the dialog before handing the settings to the view model, then
    // reloads the given web view, if any.
    val onApplyCustomTimeRange: (TimeRangeSettings) -> Unit = { settings ->
        keyboardController?.hide()
        showCustomTimeRange.value = false
        viewModel.applyTimeRange(settings)
        webView?.reload()
    }
    val setLoading: (Boolean) -> Unit = { loading ->
        isLoading.value = loading
    }

    if (showDashboards.value) {
        Scaffold(
            topBar = {
                Column {
                    DashboardTopAppBar(
                        onDashboardVisibilityChange = onDashboardVisibilityChange,
                        onBackClick = { backDispatcher?.onBackPressed() }
                    )
                    TimeSpanSelector(
                        selectedPreset = selectedTimeRange.value,
                        onPresetSelected = onTimeRangeSelected
                    )
                }
            },
            containerColor = MaterialTheme.colorScheme.surfaceBright
        ) { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // onError reuses onDashboardVisibilityChange, so an error callback with false
                // hides the dashboard the same way the menu icon does, and true shows it.
                WebViewRoute(
                    webView = webView,
                    screenType = screenType.value,
                    initialUrl = initialUrl,
                    isRefreshing = isRefreshing,
                    appRegion = currentUrl.value,
                    onEvent = onPageLoaded,
                    sendEvent = setLoading,
                    onError = onDashboardVisibilityChange
                )
                // Drawn after the web view inside the Box, so it sits on top along the upper edge.
                if (isLoading.value) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
            }
        }
        if (showCustomTimeRange.value) {
            // The effect runs once each time the dialog opens, not on every recomposition.
            LaunchedEffect(Unit) {
                viewModel.logPageEvent(ViewName.VIEW_CLOUDWATCH_DASHBOARDS_CUSTOM)
            }
            // Gets the latest collected settings. The dialog copies them into local state when it
            // first composes, so an emission while it is open does not change its fields.
            CustomTimeRangeDialog(
                settings = timeRangeSettings.value,
                onDismiss = onDismissCustomTimeRange,
                onApply = onApplyCustomTimeRange
            )
        }
    } else {
        // Header-only view with an empty body. Its Apply calls refresh, not applyTimeRange, and
        // does not itself bring the dashboard back.
        Scaffold(
            topBar = {
                CustomTimeRangeHeader(onCancel = onCancel, onApply = onRefresh)
            },
            containerColor = MaterialTheme.colorScheme.surfaceBright
        ) { _ ->
            BackHandler(onBack = onCancel)
        }
    }
}

/**
 * Cancel icon on the left and Apply text button on the right. It is shared by the custom range
 * dialog and the header-only view, which pass different handlers.
 */
@Composable
fun CustomTimeRangeHeader(
    onCancel: () -> Unit,
    onApply: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.spacingSmall),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onCancel,
            modifier = Modifier
                .size(Dimens.iconSize)
                .testTag("cloud_watch_dashboards_custom_cancel_button")
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
        ActionContainer {
            TextButton(onClick = onApply) {
                Text(text = "Apply")
            }
        }
    }
}

/**
 * Mode switch plus the editor for the selected mode. Both ranges are kept here, so switching mode
 * keeps the other mode's last values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeRangeContent(
    settings: TimeRangeSettings,
    useUtc: MutableState<Boolean>,
    onTimeRangeChange: (AbsoluteTimeRange, RelativeTime) -> Unit,
    onModeChange: (TimeRangeMode) -> Unit
) {
    val mode = remember { mutableStateOf(settings.mode) }
    val absoluteRange = remember { mutableStateOf(settings.absoluteRange) }
    val relativeRange = remember { mutableStateOf(settings.relativeRange) }
    // One segmented button per enum value, in declaration order. index and count give each button
    // its end or middle shape, and the label is the enum name as written.
    val modes = TimeRangeMode.values()
    Column {
        SingleChoiceSegmentedButtonRow(
            modifier = Modifier
                .padding(top = Dimens.spacingMedium, bottom = Dimens.spacingMedium)
                .align(Alignment.CenterHorizontally)
        ) {
            modes.forEachIndexed { index, option ->
                SegmentedButton(
                    selected = mode.value == option,
                    onClick = {
                        mode.value = option
                        onModeChange(option)
                    },
                    shape = SegmentedButtonDefaults.itemShape(index = index, count = modes.size)
                ) {
                    Text(text = option.name)
                }
            }
        }
        Row {
            // Only one editor is in composition at a time, so switching away discards that
            // editor's remembered state. It is seeded again from the kept range when it is shown
            // again.
            if (mode.value == TimeRangeMode.ABSOLUTE) {
                AbsoluteTimeRangeContent(
                    range = absoluteRange.value,
                    useUtc = useUtc,
                    onRangeChange = { absoluteRange.value = it }
                )
            } else {
                RelativeTimeRangeContent(
                    range = relativeRange.value,
                    onRangeChange = { relativeRange.value = it }
                )
            }
        }
    }
    // Called during composition, after the editors. The dialog's copies of both ranges are
    // therefore refreshed with the latest values on every recomposition, whichever mode is
    // showing.
    onTimeRangeChange(absoluteRange.value, relativeRange.value)
}

/**
 * Full-screen dialog that edits copies of settings. Nothing is reported while editing. Apply
 * builds a new TimeRangeSettings from settings with mode, UTC flag and both ranges replaced, while
 * cancel or an outside dismiss only calls onDismiss.
 */
@Composable
fun CustomTimeRangeDialog(
    modifier: Modifier = Modifier,
    settings: TimeRangeSettings,
    onDismiss: () -> Unit,
    onApply: (TimeRangeSettings) -> Unit
) {
    val mode = remember { mutableStateOf(settings.mode) }
    val absoluteRange = remember { mutableStateOf(settings.absoluteRange) }
    val relativeRange = remember { mutableStateOf(settings.relativeRange) }
    // Passed through TimeRangeContent to each DateTimeRow and its selectable-dates rule.
    val useUtc = remember { mutableStateOf(settings.useUtc) }
    val viewModel: CloudWatchDashboardViewModel = koinViewModel()
    // usePlatformDefaultWidth is off so the Surface can fill the whole screen instead of a
    // dialog-width window.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column {
                CustomTimeRangeHeader(
                    onCancel = onDismiss,
                    onApply = {
                        onApply(
                            settings.copy(
                                mode = mode.value,
                                useUtc = useUtc.value,
                                relativeRange = relativeRange.value,
                                absoluteRange = absoluteRange.value
                            )
                        )
                    }
                )
                // The view model hears about a mode switch immediately, even if the dialog is
                // later cancelled.
                TimeRangeContent(
                    settings = settings,
                    useUtc = useUtc,
                    onTimeRangeChange = { absolute, relative ->
                        absoluteRange.value = absolute
                        relativeRange.value = relative
                    },
                    onModeChange = {
                        mode.value = it
                        viewModel.selectTimeRangeMode(it)
                    }
                )
            }
        }
    }
}

/**
 * Shows a date and a time as tappable text and opens a picker for each. A confirmed pick is merged
 * into time and passed to onDateTimeChange, and the caller decides whether to store it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateTimeRow(
    rangeStart: MutableState<LocalDateTime>? = null,
    time: LocalDateTime,
    useUtc: MutableState<Boolean>,
    dateTestTag: String,
    timeTestTag: String,
    onDateTimeChange: (LocalDateTime) -> Unit
) {
    // Keyed on the date part, so the text is rebuilt only when the date changes; the time line
    // below is keyed the same way on the time part. LocalTime.toString omits zero seconds, giving
    // 09:30 rather than 09:30:00.
    val dateText = remember(time.toLocalDate()) { derivedStateOf { time.toLocalDate().toString() } }
    val timeText = remember(time.toLocalTime()) { derivedStateOf { time.toLocalTime().toString() } }
    val viewModel: CloudWatchDashboardViewModel = koinViewModel()
    // The picker starts with no selected date. RangeSelectableDates receives the view model, the
    // UTC flag and, for the end row, the start state.
    val datePickerState = rememberDatePickerState(
        selectableDates = RangeSelectableDates(viewModel, useUtc, rangeStart)
    )
    // Created with the picker's defaults rather than from time, so it does not open at the current
    // value.
    val timePickerState = rememberTimePickerState()
    val showDatePicker = remember { mutableStateOf(false) }
    val showTimePicker = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.padding(top = Dimens.spacingMedium, bottom = Dimens.spacingMedium),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(Dimens.iconSize))
        Text(
            text = dateText.value,
            modifier = Modifier
                .clickable { showDatePicker.value = true }
                .testTag(dateTestTag),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.weight(0.8f))
        Text(
            text = timeText.value,
            modifier = Modifier
                .clickable { showTimePicker.value = true }
                .testTag(timeTestTag),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )
    }
    // Confirming a date launches a coroutine in this scope, which is cancelled if the row leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    if (showDatePicker.value) {
        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        coroutineScope.launch {
                            // With no selected date, OK just closes the dialog. The picker's
                            // millis mark midnight UTC of the chosen day, so converting at UTC
                            // gives that same day in any device zone. time.with(date) then swaps
                            // only the date and keeps the time of day.
                            datePickerState.selectedDateMillis?.let { millis ->
                                val date = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
                                onDateTimeChange(time.with(date))
                            }
                            showDatePicker.value = false
                        }
                    }
                ) {
                    Text(text = "OK")
                }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker.value = false }) {
                    Text(text = "Cancel")
                }
            }
        ) {
            DatePicker(state = datePickerState)
        }
    }
    if (showTimePicker.value) {
        // Remembered inside the if, so it is created again each time the picker opens.
        val showClockDial = remember { mutableStateOf(true) }
        val configuration = LocalConfiguration.current
        // A DatePickerDialog with empty button slots serves as the container; the Cancel and OK
        // row below takes the place of its buttons.
        DatePickerDialog(
            onDismissRequest = { showTimePicker.value = false },
            confirmButton = {},
            dismissButton = {}
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Landscape gets the text-entry TimeInput. Other orientations get the clock dial
                // while showClockDial is true.
                if (showClockDial.value && configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    TimePicker(state = timePickerState)
                } else {
                    TimeInput(state = timePickerState)
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    TextButton(onClick = { showTimePicker.value = false }) {
                        Text(text = "Cancel")
                    }
                    // OK replaces only hour and minute, keeping date, seconds and nanoseconds. For
                    // example, 08:15:30 picked as 14:45 becomes 14:45:30 on the same day.
                    TextButton(
                        onClick = {
                            onDateTimeChange(time.withHour(timePickerState.hour).withMinute(timePickerState.minute))
                            showTimePicker.value = false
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
 * Read-only text field showing the selected option's label, with a drop-down menu listing every
 * option by its string resource. Picking an item reports it and closes the menu. The field only
 * changes when the caller passes a new selected value.
 */
@Composable
fun <T : LabeledOption> OptionDropdown(
    modifier: Modifier = Modifier,
    selected: T,
    onSelected: (T) -> Unit,
    options: List<T>
) {
    val expanded = remember { mutableStateOf(false) }
    val label = stringResource(selected.labelResId)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacingSmall, bottom = Dimens.spacingMedium)
    ) {
        // Min intrinsic height makes the Box as tall as the text field, so the fillMaxSize overlay
        // covers exactly the field.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            OutlinedTextField(
                value = stringResource(selected.labelResId),
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                trailingIcon = {
                    Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
                }
            )
            // Transparent overlay that opens the menu over the read-only field
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(MaterialTheme.shapes.extraSmall)
                    .clickable { expanded.value = true }
                    .semantics(mergeDescendants = true) { contentDescription = label },
                color = Color.Transparent
            ) {}
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant)
        ) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = stringResource(option.labelResId)) },
                    onClick = {
                        onSelected(option)
                        expanded.value = false
                    }
                )
            }
        }
    }
}

/**
 * Amount text field with a numeric keypad. Done hides the keyboard and clears focus.
 */
@Composable
fun RelativeAmountField(
    value: String,
    onValueChange: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.spacingMedium),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Matches 1 to 9999 with no leading zero. '42' passes, while '0', '007', '12345' and ''
        // are flagged.
        val amountPattern = remember { Regex("^[1-9][0-9]{0,3}$") }
        val isError = remember { mutableStateOf(false) }
        // The error flag is updated on each edit, but every input is forwarded, flagged or not.
        // The flag stays false until the first edit.
        OutlinedTextField(
            value = value,
            onValueChange = { input ->
                isError.value = !amountPattern.matches(input)
                onValueChange(input)
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = "Amount") },
            placeholder = { Text(text = "1") },
            supportingText = { Text(text = "Enter a whole number") },
            isError = isError.value,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
            )
        )
    }
}

/**
 * Edits a RelativeTime as amount text plus a unit. The unit goes to the view model as soon as it
 * is chosen.
 */
@Composable
fun RelativeTimeRangeContent(
    range: RelativeTime,
    onRangeChange: (RelativeTime) -> Unit
) {
    // Held as text so partial or empty input can be shown while typing.
    val amount = remember { mutableStateOf(range.timeValue.toString()) }
    val unit = remember { mutableStateOf(range.timeUnit) }
    val viewModel: CloudWatchDashboardViewModel = koinViewModel()
    // Seeds both fields again whenever the passed range changes, replacing what is on screen.
    LaunchedEffect(range) {
        amount.value = range.timeValue.toString()
        unit.value = range.timeUnit
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.spacingMedium)
    ) {
        RelativeAmountField(
            value = amount.value,
            onValueChange = { amount.value = it }
        )
        OptionDropdown(
            selected = unit.value,
            onSelected = {
                unit.value = it
                viewModel.selectRelativeUnit(it)
            },
            options = RelativeTimeUnit.values().toList()
        )
    }
    // Runs during composition. Empty text reports nothing, and text that parses as an Int is
    // reported with the current unit, so '15' gives RelativeTime(15, unit). Text such as '1a'
    // reports nothing, and the last reported range stays.
    if (amount.value.isNotEmpty()) {
        amount.value.toIntOrNull()?.let { onRangeChange(RelativeTime(it, unit.value)) }
    }
}

/**
 * Calendar icon and heading shown above the absolute start and end rows.
 */
@Composable
fun AbsoluteRangeTitle() {
    Row(
        modifier = Modifier.padding(top = Dimens.spacingMedium, bottom = Dimens.spacingMedium),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.DateRange,
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.onSurface
        )
        Text(
            text = stringResource(R.string.cw_custom_absolute_title),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Chip for one preset. Only the selected chip gets a filled container, a visible outline and the
 * selected test tag; the others stay transparent with an empty tag. The visible text is the preset
 * label, while the description string is set as the content description.
 */
@Composable
fun TimeSpanChip(
    selected: Boolean,
    timeSpan: TimeRangePreset,
    onClick: (TimeRangePreset) -> Unit
) {
    val description = stringResource(timeSpan.descriptionResId)
    val containerColor = if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent
    val borderColor = if (selected) MaterialTheme.colorScheme.outline else Color.Transparent
    // clickable comes before padding, so the tap area includes the padding around the label.
    Box(
        modifier = Modifier
            .background(containerColor, RoundedCornerShape(Dimens.spacingSmall))
            .border(
                if (selected) Dimens.borderSelected else Dimens.borderDefault,
                borderColor,
                RoundedCornerShape(Dimens.spacingSmall)
            )
            .clickable { onClick(timeSpan) }
            .padding(horizontal = Dimens.spacingSmall, vertical = Dimens.spacingXSmall)
            .testTag(if (selected) "cloud_watch_dashboards_selected_time_span" else "")
    ) {
        Text(
            text = timeSpan.label,
            modifier = Modifier.semantics { contentDescription = description },
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Lays out one chip for every preset value, spaced evenly. The chip matching selectedPreset is
 * highlighted, and a tap on any chip is passed to onPresetSelected.
 */
@Composable
fun TimeSpanSelector(
    modifier: Modifier = Modifier,
    selectedPreset: TimeRangePreset,
    onPresetSelected: (TimeRangePreset) -> Unit
) {
    val presets = TimeRangePreset.values()
    Row(
        modifier = modifier
            .padding(Dimens.spacingSmall)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        presets.forEach { preset ->
            TimeSpanChip(
                selected = selectedPreset == preset,
                timeSpan = preset,
                onClick = { onPresetSelected(it) }
            )
        }
    }
}
