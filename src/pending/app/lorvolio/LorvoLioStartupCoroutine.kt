/*
 * Prepares the terminal page, then sets up and runs a metrics load over the last three hours.
 */
package app.lorvolio

import com.amazon.aws.console.mobile.model.AwsService
import com.amazon.aws.console.mobile.ui.metrics.MetricsFragment
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import analytics.AnalyticsEventFactory
import analytics.MetricEvent

suspend fun LorvoLioViewModel.LorvoLioStartupCoroutine() {
    // Resets the page state before any region lookup.
    pageState.update { ErrorPageType.DEFAULT }
    // Saved so the region can be restored after the loop switches through every region.
    currentRegion = koinRegion.value.getCurrentRegion()
    val serviceId = AwsService.CLOUD_SHELL.serviceId
    val regions = koinRegion.value.getRegionStrings(serviceId)
    // With no regions, nothing is cached, only a metric is recorded, and the current region is
    // left untouched.
    if (regions.isEmpty()) {
        recordMetric("ui_cs_empty_regions")
    } else {
        for (regionId in regions) {
            // Each id is passed to setCurrentRegion; ids it returns null for are left out of the
            // cache, and afterwards the region read above is set current again.
            val region = koinRegion.value.setCurrentRegion(regionId)
            if (region != null) {
                regionStatusCache[regionId] = region.location
            }
        }
        koinRegion.value.setCurrentRegion(currentRegion.id)
    }
    // The view metric, the analytics event and runCircuit all happen only when both checks pass.
    if (isNetworkAvailable() && isRegionSupported()) {
        recordMetric("ui_cs_show_web")
        val client = metricsClient.value
        val identity = identityProvider.value.currentIdentity.value
        // With no identity, the safe call yields null, and toString turns it into the text "null".
        val identityType = identity?.type.toString()
        val regionId = currentRegion.id
        val event = AnalyticsEventFactory.buildServiceViewEvent(
            MetricEvent.VIEW_LORVOLIO_TERMINAL,
            identityType = identityType,
            regionId = regionId,
        )
        client.trackEvent(event)
        runCircuit()
    }
}

suspend fun MetricsFragment.loadMetrics() {
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    // metrics cover the last three hours
    calendar.add(Calendar.HOUR, -3)
    val startDate = calendar.time
    // All payloads share one start date. Each load runs on the IO dispatcher in turn, since
    // withContext suspends until it returns.
    for (payload in metricsPayload) {
        withContext(Dispatchers.IO) {
            loadMetricData(payload, startDate)
        }
    }
}
