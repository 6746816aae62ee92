/*
 * A view model for a recent-resources list: it exposes the manager's recents and load counter,
 * builds a map from region id to display label, holds an optional dark-mode override, and turns
 * user actions into metric events. Call initialize first. If the manager is enabled, it loads
 * recents, fills the region map, then keeps syncing icons from the catalog within the view model
 * scope. Tap and widget handlers only send metrics, while onWebFallback and recordVisit also
 * record the resource through the manager.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.util.toRecentResourceMetricSlug
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecentResourcesViewModel(
    private val manager: RecentResourceManager,
) : ViewModel(), KoinComponent {

    /**
     * Koin resolves these lazily on first use; only the manager is passed in through the
     * constructor.
     */
    private val acmaMetricService: MetricServiceDelegate by inject()
    private val identityService: IdentityServiceDelegate by inject()
    private val regionManager: KMPRegionManagerInterface by inject()
    private val serviceCatalogLookup: ServiceCatalogRepository by inject()

    val recents = manager.recents
    val loadCounter = manager.loadCounter

    private val _regionDisplayMap = MutableStateFlow<Map<String, String>>(emptyMap())
    val regionDisplayMap = _regionDisplayMap.asStateFlow()

    // null = no explicit override; true/false = explicit override
    private val _isDarkModeOverride = MutableStateFlow<Boolean?>(null)
    val isDarkModeOverride = _isDarkModeOverride.asStateFlow()

    fun initialize() {
        viewModelScope.launch {
            // The enabled flag is read once per launch, so when it is false nothing loads and no
            // icon sync starts.
            if (!manager.enabled.value) return@launch
            // runCatching swallows failures from both calls. A failed region fetch leaves the map
            // empty, and the icon sync below still starts.
            runCatching { manager.load() }
            // For example, id "us-east-1" with location "US East (N. Virginia)" becomes "US East
            // (N. Virginia) (us-east-1)".
            runCatching { regionManager.getListOfRegionsForKMP() }.onSuccess { regions ->
                _regionDisplayMap.value = regions.associate { it.id to "${it.location} (${it.id})" }
            }
            // collect suspends until the flow completes, so any step added after it would wait
            // until then.
            serviceCatalogLookup.iconIndex.collect { index ->
                manager.syncIconsFromCatalog(index)
            }
        }
    }

    /**
     * Sends two CloudWatch events and one tap event; the visit itself is not recorded here.
     */
    fun onResourceTapped(resource: RecentResource, position: Int) {
        recordCloudWatchTap(resource, position)
        recordCountlyTap(resource, position)
    }

    fun onWebFallback(resource: RecentResource) {
        // record runs on a coroutine, so the metric below is usually sent before recording
        // finishes.
        viewModelScope.launch {
            manager.record(resource)
        }
        acmaMetricService.putLogEvent(
            metric = CloudWatchMetric(
                metric = EMFMetric(name = "ui_recent_resource_web_fallback"),
                detail = resource.resourceType
            )
        )
    }

    /**
     * The count is sent as the detail string, for example "5".
     */
    fun onWidgetShown(count: Int) {
        acmaMetricService.putLogEvent(
            metric = CloudWatchMetric(
                metric = EMFMetric(name = "ui_recent_resource_show_list"),
                detail = count.toString()
            )
        )
    }

    fun recordVisit(resource: RecentResource) {
        viewModelScope.launch {
            manager.record(resource)
        }
    }

    fun setIsDarkMode(isDark: Boolean) {
        _isDarkModeOverride.value = isDark
    }

    private fun recordCloudWatchTap(resource: RecentResource, position: Int) {
        acmaMetricService.putLogEvent(
            metric = CloudWatchMetric(
                metric = EMFMetric("ui_recent_resource_t_${resource.resourceType.toRecentResourceMetricSlug()}"),
                detail = resource.resourceType
            )
        )
        // Each position gets its own metric name, for example 3 gives
        // "ui_recent_resource_index_t_3".
        acmaMetricService.putLogEvent(
            metric = CloudWatchMetric(
                metric = EMFMetric("ui_recent_resource_index_t_$position")
            )
        )
    }

    private fun recordCountlyTap(resource: RecentResource, position: Int) {
        val currentIdentity = identityService.getCurrentIdentityForKMP()
        // With no current identity, identityType is passed as null.
        val userRole = currentIdentity?.type?.toString()
        // third ARN component (service part)
        val service = resource.arn.split(":").getOrNull(2) ?: ""
        val segmentation = mapOf(SEGMENTATION_KEY_POSITION to position)

        acmaMetricService.recordEvent(
            ACMAMetricHelper.tapMetric(
                name = ACMATapName.RECENT_RESOURCE,
                feature = ACMAFeature.RECENT_RESOURCES,
                viewName = ACMAViewName.VIEW_RECENT_RESOURCE.viewName,
                service = resource.resourceType,
                tapDetail = service,
                identityType = userRole,
                selectedRegion = resource.region,
                extraProperties = segmentation
            )
        )
    }

    companion object {
        /**
         * This key carries the tap position in the tap event's extra properties.
         */
        const val SEGMENTATION_KEY_POSITION = "Position"
    }
}
