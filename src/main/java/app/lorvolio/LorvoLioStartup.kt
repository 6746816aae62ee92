package app.lorvolio

import analytics.AnalyticsEventFactory
import analytics.AnalyticsEvents
import analytics.ViewName
import androidx.room.util.performSuspending
import app.analytics2.AnalyticsManager
import app.cookies.IdentityManager
import app.identity.store.findRegion
import app.region2.RegionManager
import com.amazon.aws.console.mobile.model.AwsService
import kotlinx.coroutines.flow.update

/*
 * The shell's start check: the first function of the first commit's LorvoLioStartupCoroutine.kt, with its names
 * pointed at the built ones (that file stays pending: it also holds MetricsFragment.loadMetrics, of the left-out
 * classic service page). LorvoLioScreen runs it on the view model's dispatcher (MultiCaseSuspendLambda case 1).
 */
suspend fun LorvoLioViewModel.LorvoLioStartupCoroutine() {
    val koinRegion = (regionSetting as Lazy<*>).value as RegionManager
    // Resets the page to the default state before any check, so an earlier error page does not
    // persist.
    pageState.update { ErrorPageType.DEFAULT }
    selectedRegion = koinRegion.currentRegionOrDefault()
    val serviceId = AwsService.CLOUD_SHELL.serviceId
    val regions = koinRegion.getRegionStrings(serviceId)
    if (regions.isEmpty()) {
        LorvoLioViewModel.logMetric(this, "ui_cs_empty_regions", 0.0, null, 6)
    } else {
        for (regionId in regions) {
            // The stored region of each id (setCurrentRegion(String): Region? is declared nowhere); ids with no row
            // are left out of the cache.
            val region = performSuspending(koinRegion.repository.regionDao.database, true, false) { findRegion(it, regionId) }
            if (region != null) {
                regionStatusCache[regionId] = region.location
            }
        }
    }
    // Both network and region support must hold; otherwise nothing is tracked.
    if (isNetworkAvailable() && isRegionSupported()) {
        LorvoLioViewModel.logMetric(this, "ui_cs_show_web", 0.0, null, 6)
        val client = (metricsClient as Lazy<*>).value as AnalyticsManager
        val identity = ((identityProvider as Lazy<*>).value as IdentityManager).identityLiveData.value
        // A null identity gives the text "null" as the identity type.
        val identityType = identity?.type.toString()
        val regionId = selectedRegion.id
        val event = AnalyticsEventFactory.`buildServiceViewEvent$default`(
            AnalyticsEvents.Companion, ViewName.VIEW_LORVOLIO_TERMINAL.label, null, identityType, regionId, null, 18,
        )
        client.trackEvent(event)
        // runCircuit() is declared nowhere and no caller shows its work: not called
    }
}
