package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api.ResourceExplorerApi
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.CancellationException

/**
 * Options of the Resource Explorer filter pickers and search suggestions: the regions (with their
 * names), the services and resource types that Resource Explorer supports (with the service names
 * of the service catalog). Until the supported types are fetched, the fixed option lists of
 * [ResourceFilter] are offered. Written from its callers (RedesignedResourcesScreen, the quick
 * filter screens); the fragment creates it with the default factory, so its services come from Koin.
 */
class FilterViewModel : ViewModel(), KoinComponent {

    private val resourceExplorerApi: ResourceExplorerApi by inject()
    private val authenticationManager: KMPAuthenticationManagerInterface by inject()
    private val regionManager: KMPRegionManagerInterface by inject()
    private val serviceCatalogRepository: ServiceCatalogRepository by inject()
    private val metricService: MetricServiceDelegate by inject()
    private val identityService: IdentityServiceDelegate by inject()

    /** Region code to its name, e.g. "us-east-1" to "US East (N. Virginia)". */
    private val _regionDisplayMap = MutableStateFlow<Map<String, String>>(emptyMap())
    val regionDisplayMap: StateFlow<Map<String, String>> = _regionDisplayMap.asStateFlow()

    private val _supportedRegionIds = MutableStateFlow(ResourceFilter.REGION_OPTIONS)
    val supportedRegionIds: StateFlow<List<String>> = _supportedRegionIds.asStateFlow()

    private val _serviceOptions = MutableStateFlow(ResourceFilter.SERVICE_OPTIONS)
    val serviceOptions: StateFlow<List<String>> = _serviceOptions.asStateFlow()

    private val _supportedServiceIds = MutableStateFlow(ResourceFilter.SERVICE_OPTIONS)
    val supportedServiceIds: StateFlow<List<String>> = _supportedServiceIds.asStateFlow()

    /** Service code to the catalog's service name, e.g. "s3" to "S3". */
    private val _serviceDisplayMap = MutableStateFlow<Map<String, String>>(emptyMap())
    val serviceDisplayMap: StateFlow<Map<String, String>> = _serviceDisplayMap.asStateFlow()

    private val _resourceTypeOptions = MutableStateFlow(ResourceFilter.RESOURCE_TYPE_OPTIONS)
    val resourceTypeOptions: StateFlow<List<String>> = _resourceTypeOptions.asStateFlow()

    init {
        viewModelScope.launch { loadRegions() }
        viewModelScope.launch { loadSupportedTypes() }
        viewModelScope.launch {
            runCatching { serviceCatalogRepository.fetchIfNeeded() }
            serviceCatalogRepository.services.collect { services ->
                if (services == null) return@collect
                _serviceDisplayMap.value = services.flatMap { service ->
                    (service.arnServiceIds + service.serviceId).map { it.lowercase() to service.serviceName }
                }.toMap()
            }
        }
    }

    private suspend fun loadRegions() {
        try {
            val regions = regionManager.getListOfRegionsForKMP()
            _regionDisplayMap.value = regions.associate { it.id to "${it.name} (${it.location})" }
            _supportedRegionIds.value = regions.map { it.id }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.e(TAG, "Failed to load regions: ${e.message}")
        }
    }

    private suspend fun loadSupportedTypes() {
        try {
            val credentials = authenticationManager.getACMACredentialsForKMP()
            val region = regionManager.getCurrentRegionForKMP().id
            resourceExplorerApi.listSupportedResourceTypes(credentials, region)
                .onSuccess { response ->
                    val types = response.resourceTypes.orEmpty()
                    if (types.isEmpty()) return@onSuccess
                    val services = types.map { it.service }.distinct().sorted()
                    _serviceOptions.value = services
                    _supportedServiceIds.value = services
                    _resourceTypeOptions.value = types.map { it.resourceType }.distinct().sorted()
                }
                .onFailure { AppLogger.e(TAG, "Failed to load supported resource types: ${it.message}") }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.e(TAG, "Failed to load supported resource types: ${e.message}")
        }
    }

    /** Logs the dimensions of an applied filter (CloudWatch metric and Countly filter event). */
    fun logFilterApply(filter: ResourceFilter) {
        val dimensions = buildList {
            if (filter.regionGroups.isNotEmpty()) add("region")
            if (filter.serviceGroups.isNotEmpty()) add("service")
            if (filter.resourceTypeGroups.isNotEmpty()) add("resourcetype")
            if (filter.accountIdGroups.isNotEmpty()) add("accountid")
            if (filter.tagKeyGroups.isNotEmpty()) add("tag.key")
            if (filter.tagValueGroups.isNotEmpty()) add("tag.value")
        }
        metricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric("ui_resource_explorer_filters_applied"),
                detail = dimensions.joinToString(",")
            )
        )
        metricService.recordEvent(
            ACMAMetricHelper.resourceExplorerFilterMetric(
                name = ACMATapName.RE_FILTERS_APPLIED,
                feature = ACMAFeature.RESOURCE_EXPLORER,
                viewName = ACMAViewName.VIEW_RE_MAIN_SCREEN.viewName,
                tapDetail = filter.getFilterString(),
                identityType = runCatching { identityService.getCurrentIdentityForKMP()?.type?.displayName }.getOrNull(),
                selectedRegion = runCatching { regionManager.getCurrentRegionForKMP().id }.getOrNull(),
                filterType = dimensions.joinToString(","),
                serviceType = filter.serviceGroups.flatten().joinToString(",").ifEmpty { null },
                resourceType = filter.resourceTypeGroups.flatten().joinToString(",").ifEmpty { null },
                accountSelected = filter.accountIdGroups.flatten().joinToString(",").ifEmpty { null }
            )
        )
    }

    companion object {
        private const val TAG = "FilterViewModel"
    }
}
