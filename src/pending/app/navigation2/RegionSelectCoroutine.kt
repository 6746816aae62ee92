package app.navigation2

import analytics.AnalyticsEventFactory
import analytics.ElementName
import analytics.FeatureArea
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.ui.MainActivity
import app.identity.RegionStatus
import app.region3.RegionStatusDialog

/**
 * Selects the region first, then sends the change event and the region-specific event.
 */
suspend fun selectRegion(activity: MainActivity, region: Region) {
    activity.getConsoleActionViewModel().getRegionProvider().selectRegion(region)
    activity.getConsoleActionViewModel().sendUiEvent("ap_ev_reg_ch")
    activity.getConsoleActionViewModel().sendUiEvent("ui_n_rg_" + region.id)
}

suspend fun showRegionStatus(activity: MainActivity, region: Region?) {
    activity.getAnalytics().trackEvent(
        AnalyticsEventFactory.buildTapEvent(
            ElementName.REGION,
            FeatureArea.GENERAL,
            "App bar",
            region?.name,
            identityType = activity.getIdentityViewModel().identity.value?.type.toString(),
            regionId = region?.id
        )
    )

    // A null region or the region already shown only records the tap; no other event is sent.
    if (region == null || activity.getRegionManager().currentRegion() == region) {
        return
    }

    if (region.optIn) {
        activity.getConsoleActionViewModel().sendUiEvent("ui_n_rg_optIn")
        val status = activity.getConsoleActionViewModel().getConsoleRepository().regionStatus(region)
        // Only ENABLED opens the region at once. PENDING and DISABLED go on to the status dialog.
        // Any other status sends an error event and shows nothing.
        when (status) {
            RegionStatus.ENABLED -> {
                activity.showRegion(region)
                activity.getConsoleActionViewModel().sendUiEvent("ui_n_rg_enabled")
                return
            }

            RegionStatus.PENDING, RegionStatus.DISABLED -> {}

            else -> {
                activity.getConsoleActionViewModel().sendUiEvent("ui_n_rg_optin_error")
                return
            }
        }
        // The region is passed to the dialog as a JSON string.
        RegionStatusDialog.newInstance(
            activity.json.encodeToString(Region.serializer(), region),
            status.message
        ).show(activity.supportFragmentManager, "REGION_STATUS_DIALOG")
    } else {
        // Regions that are not opt-in are shown without a status lookup.
        activity.showRegion(region)
    }
}
