package app.cloudwatch.dashboard

import analytics.ElementName
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.region2.RegionManager
import app.time.AbsoluteTimeRange
import app.time.RefreshTrigger
import app.time.RelativeTime
import app.time.TimeRangeMode
import app.time.TimeRangePreset
import app.time.TimeUnit
import app.time.TimeZoneOption
import com.amazon.aws.console.mobile.webview.ACMAWebView
import java.util.Locale
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/*
 * Declared by no file: the members the dashboard's composables (CloudWatchScreens.kt) call on
 * CloudWatchDashboardViewModel under another version's names, over this version's fields
 * (dashboardState, rangeState, refreshEvents, loadDashboard, checkNetwork, the log calls).
 */

/**
 * The custom time range dialog's choice: the mode, both ranges it keeps, and whether absolute
 * times are read in UTC. The defaults are CustomTimeScreenState's: the last 3 hours, in UTC, with the prepared absolute range.
 */
data class TimeRangeSettings(
    val mode: TimeRangeMode = TimeRangeMode.RELATIVE,
    val absoluteRange: AbsoluteTimeRange = AbsoluteTimeRange(CustomTimeDefaults.absoluteStart, CustomTimeDefaults.absoluteEnd),
    val relativeRange: RelativeTime = RelativeTime(3, TimeUnit.HOURS),
    val useUtc: Boolean = true,
)

/** The current region's id, from the view model's region provider (the console URL's region). */
fun CloudWatchDashboardViewModel.currentRegionId(): String =
    ((accountState as Lazy<*>).value as RegionManager).currentRegionOrDefault().id

fun CloudWatchDashboardViewModel.isDashboardVisible(): Boolean = dashboardVisible

fun CloudWatchDashboardViewModel.setDashboardVisible(visible: Boolean) {
    dashboardVisible = visible
}

/**
 * Shows [webView] the dashboard: the console's user agent, a client that reports loading (to
 * [onLoadingChanged]) and readiness (to [onReady]), and the dashboard's URL, loaded again whenever
 * the dashboard state's URL changes and reloaded on each refresh request. [url], when given,
 * replaces the state's URL. Offline, nothing is loaded and [onError] hides the dashboard (false).
 * Attaching another web view stops the previous one's updates.
 */
fun CloudWatchDashboardViewModel.attachWebView(
    webView: ACMAWebView,
    @Suppress("UNUSED_PARAMETER") state: CloudWatchDashboardState,
    userAgent: String?,
    url: String?,
    isRefreshing: MutableState<Boolean>,
    onLoadingChanged: (Boolean) -> Unit,
    onReady: (() -> Unit)?,
    onError: (Boolean) -> Unit,
) {
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    if (userAgent != null) webView.settings.userAgentString = userAgent
    webView.webViewClient = DashboardWebViewClient(onLoadingChanged, isRefreshing, onReady ?: {})
    webViewJob?.cancel()
    // The state the screen composes with may still be the flow's placeholder, so the URL is read
    // from the view model's own state.
    webViewJob = viewModelScope.launch {
        launch { refreshEvents.collect { webView.reload() } }
        dashboardState
            .map { url ?: it.buildUrl(true) }
            .distinctUntilChanged()
            .collect { dashboardUrl ->
                if (checkNetwork()) webView.loadUrl(dashboardUrl) else onError(false)
            }
    }
}

/**
 * A user refresh: offline nothing is refreshed; otherwise the dashboard is visible again (shown once
 * the page has loaded), it is logged and the web view reloads.
 */
fun CloudWatchDashboardViewModel.refresh() {
    if (!checkNetwork()) return
    dashboardVisible = true
    logEvent("ui_cwd_reload")
    logDashboardEvent(ElementName.CWD_DASHBOARD_REFRESH, null)
    do {
        val value = dashboardState.value
    } while (!dashboardState.compareAndSet(value, value.copy(updateType = RefreshTrigger.USER_REFRESH)))
    viewModelScope.launch { refreshEvents.emit(RefreshTrigger.USER_REFRESH) }
}

/**
 * A quick pick: logged by its label; a preset with a relative time moves the dashboard to it
 * (CUSTOM has none: its dialog applies the range).
 */
fun CloudWatchDashboardViewModel.selectTimeRange(preset: TimeRangePreset) {
    logEvent("ui_cwd_tr_${preset.label.lowercase(Locale.ROOT)}")
    logDashboardEvent(ElementName.CWD_DASHBOARD_QUICK_PICK, preset.label)
    val relativeTime = preset.relativeTime ?: return
    val current = rangeState.value as CustomTimeScreenState
    loadDashboard(current.copy(segmentType = TimeRangeMode.RELATIVE, relativeTime = relativeTime), RefreshTrigger.URL_UPDATE)
}

/**
 * The custom dialog's Apply: the settings are kept for the dialog and become the dashboard's range
 * (a changed time zone is a time zone update), then logged.
 */
fun CloudWatchDashboardViewModel.applyTimeRange(settings: TimeRangeSettings) {
    timeRangeSettings.value = settings
    val timeZone = if (settings.useUtc) TimeZoneOption.UTC else TimeZoneOption.LOCAL
    val trigger = if (timeZone != (rangeState.value as CustomTimeScreenState).timeZone) {
        RefreshTrigger.TIMEZONE_UPDATE
    } else {
        RefreshTrigger.URL_UPDATE
    }
    loadDashboard(CustomTimeScreenState(settings.mode, timeZone, settings.relativeRange, settings.absoluteRange), trigger)
    logEvent("ui_cwd_apply_custom")
    logEvent("ui_cwd_tz_" + timeZone.zoneId.lowercase(Locale.ROOT) + applySuffix)
    logDashboardEvent(ElementName.CWD_DASHBOARD_CUSTOM_APPLY, settings.toString())
}

/** The custom dialog's mode switch (DashboardEventHandler's variant 1 logs). */
fun CloudWatchDashboardViewModel.selectTimeRangeMode(mode: TimeRangeMode) {
    if (mode == TimeRangeMode.ABSOLUTE) {
        logEvent("ui_cwd_c_abs_t")
        logDashboardEvent(ElementName.CWD_DASHBOARD_CUSTOM_ABSOLUTE, null)
    } else {
        logEvent("ui_cwd_c_rel_t")
        logDashboardEvent(ElementName.CWD_DASHBOARD_CUSTOM_RELATIVE, null)
    }
}

/** The custom dialog's relative unit choice (DashboardEventHandler's variant 3 logs). */
fun CloudWatchDashboardViewModel.selectRelativeUnit(unit: TimeUnit) {
    logEvent("ui_cwd_c_rel_t_" + unit.suffix)
    logDashboardEvent(ElementName.CWD_DASHBOARD_CUSTOM_RELATIVE_FREQUENCY, unit.suffix)
}
