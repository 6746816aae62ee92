/*
 * Two suspend helpers drive region changes from the main screen. selectRegion makes a region
 * current and reports metrics. showRegionStatus records the tap and ignores a null or
 * already-current region. For an opt-in region it checks the opt-in status, then either shows the
 * region or opens a status dialog. Both work through the activity's console view model, and the
 * region manager decides what counts as current.
 */
package app.navigation2

import analytics.AnalyticsEventFactory
import analytics.ElementName
import analytics.FeatureArea
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.ui.MainActivity
import app.cookies.IdentityManager
import app.identity.RegionStatus
import app.region2.RegionManager
import app.region3.RegionSelectorFactory
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.get

suspend fun selectRegion(activity: MainActivity, region: Region) {
    (activity.consoleViewModel.regionProvider as RegionManager).setCurrentRegion(region, true)
    activity.consoleViewModel.sendMetricEvent("ap_ev_reg_ch")
    // The metric name carries the region id; for example, id "x" yields "ui_n_rg_x".
    activity.consoleViewModel.sendMetricEvent("ui_n_rg_" + region.id)
}

suspend fun showRegionStatus(activity: MainActivity, region: Region?) {
    // The tap is logged before any check, so it is recorded even when the region is null or
    // unchanged.
    activity.eventRecorder.trackEvent(
        AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEventFactory(),
            ElementName.REGION,
            FeatureArea.GENERAL,
            "App bar",
            region?.name, null, null,
            (activity.identityViewModel as IdentityManager).identityLiveData.value?.type.toString(),
            region?.id, null, 304
        )
    )

    // Comparison is by id against the current region or its default, so picking the active region
    // does nothing further.
    if (region == null || activity.regionManager.currentRegionOrDefault().id == region.id) {
        return
    }

    if (region.optIn) {
        activity.consoleViewModel.sendMetricEvent("ui_n_rg_optIn")
        val status = activity.consoleViewModel.repository.getOptInStatus(region)
        // Enabled shows the region at once. InProgress and Disabled fall through to the dialog.
        // Any other status only logs an error metric and stops.
        when (status) {
            RegionStatus.Enabled -> {
                activity.showRegion(region)
                activity.consoleViewModel.sendMetricEvent("ui_n_rg_enabled")
                return
            }

            RegionStatus.InProgress, RegionStatus.Disabled -> {}

            else -> {
                activity.consoleViewModel.sendMetricEvent("ui_n_rg_optin_error")
                return
            }
        }
        // The dialog receives the region as JSON plus the status's apiValue and is shown under a
        // fixed tag.
        RegionSelectorFactory.newInstance(
            activity.get<Json>().encodeToString(Region.serializer(), region),
            status.apiValue
        ).show(activity.supportFragmentManager, "REGION_STATUS_DIALOG")
    } else {
        activity.showRegion(region)
    }
}
