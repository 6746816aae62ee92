package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDateInterval
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGroupDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostTwoLevelFilter
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetDimensionValuesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewDetail
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.acmaMetricApiEvent
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpResponseCode
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDate

class CostExplorerViewModel : ViewModel(), pw.a_2 {

    private var hasLoadedChartOnce = false

    internal var dispatcher: CoroutineDispatcher = Dispatchers.Default

    private val _groupDimension = MutableStateFlow(CostGroupDimension.NONE)
    private val _resourceFilter = MutableStateFlow<Set<String>>(emptySet())
    private val _resourceFilterSheet = MutableStateFlow(false)
    private val _resourceFilterDrillService = MutableStateFlow<String?>(null)
    private val _resourceFilterServices = MutableStateFlow<SectionState<List<String>>>(SectionState.Loading)
    private val _resourceFilterValues = MutableStateFlow<SectionState<List<String>>>(SectionState.Loading)

    /** Region id to "location (name)". */
    private val _regionNames = MutableStateFlow<Map<String, String>>(emptyMap())

    /** Linked account id to its description. */
    private val _accountNames = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Shared rather than state flow so each error message is a one-shot event and is not replayed
     * to a new collector.
     */
    private val _bannerMessage = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Adds the non-blank linked-account descriptions of [interval] to the known account names. */
    internal suspend fun loadAccountNames(credentials: ACMACredentials, interval: CostDateInterval) {
        getApi().getDimensionValues(
            credentials,
            GetDimensionValuesRequest(interval, CostGroupDimension.LINKED_ACCOUNT.apiValue),
        ).onSuccess { response ->
            val names = response.dimensionValues.mapNotNull { value ->
                value.attributes["description"]?.takeIf { !it.isBlank() }?.let { value.value to it }
            }
            if (names.isNotEmpty()) {
                // New names are merged over the existing map, so a later interval overwrites the
                // descriptions of ids it shares and keeps all others.
                _accountNames.value = _accountNames.value + names
            }
        }
    }

    /** Loads the region display names once; failures are ignored. */
    private fun loadRegionNames() {
        // Skips the fetch once names are present; an empty result or a failure leaves the map
        // empty, so the next call tries again.
        if (_regionNames.value.isNotEmpty()) return
        viewModelScope.launch(dispatcher) {
            // runCatching keeps a failing region lookup from reaching the coroutine scope; without
            // onFailure the error is dropped.
            runCatching { getRegionManager().getListOfRegionsForKMP() }
                .onSuccess { regions ->
                    _regionNames.value = regions.associate { it.id to "${it.location} (${it.name})" }
                }
        }
    }

    /** Sends a count metric as an EMF log event. */
    private fun logCountMetric(metricName: String, detail: String? = null) {
        getAcmaMetricService().putLogEvent(
            com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric(
                metric = com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric(metricName),
                detail = detail,
            ),
        )
    }

    /** Logs a failed fetch, counts it under [metricName] and shows the AWS error message, if any. */
    private fun logError(throwable: Throwable, metricName: String) {
        // Prefers the message of a NetworkException and falls back to the throwable's own message;
        // an empty string keeps the later extraction and banner check working when neither exists.
        val message = (throwable as? NetworkException)?.message ?: throwable.message ?: ""
        AppLogger.e("CostExplorerViewModel", "Cost fetch failed: $message")
        logCountMetric(metricName, failureDetail(throwable))
        val awsMessage = CostExplorerUtils.extractAwsErrorMessage(message)
        // A banner is shown only when an AWS error message could be extracted, so failures without
        // one are logged and counted but stay silent.
        if (!awsMessage.isBlank()) {
            // tryEmit never suspends; with one slot of extra buffer the latest message is kept
            // while no collector is waiting, and further messages are dropped while that slot is
            // full.
            _bannerMessage.tryEmit(awsMessage)
        }
    }

    /** Reports a lost network connection on the cost explorer screen. */
    private fun reportNetworkLoss() {
        logCountMetric("ui_n_cex_ntw")
        getAcmaMetricService().recordEvent(
            ACMAMetricHelper.nativeViewMetric(
                viewName = ACMAViewName.VIEW_FULL_PAGE_ERROR,
                viewDetail = ACMAViewDetail.NO_NETWORK.viewDetail,
                signupType = getIdentityService().currentIdentityForKMP?.type?.displayName,
                feature = ACMAFeature.COST_EXPLORER,
            ),
        )
    }

    /** Counts the parameters of a cost request; the first request of this view model is marked as the initial one. */
    private fun logApiCallParameters(
        granularity: CostGranularity,
        group: CostGroupDimension,
        metric: CostMetric,
        services: Set<CostFilterDimension>,
        twoLevel: Set<CostTwoLevelFilter> = emptySet(),
    ) {
        // "1" marks the first cost request of this view model and "0" every later one; the flag is
        // set right after, so only one call ever reports "1".
        val initMonth = if (hasLoadedChartOnce) "0" else "1"
        hasLoadedChartOnce = true
        // Granularity names are lower-cased for the metric name, e.g. MONTHLY becomes
        // "api_cex_gra_monthly".
        logCountMetric("api_cex_gra_" + granularity.apiValue.lowercase(), "isInit:" + initMonth)
        logCountMetric("api_cex_group_" + group.apiValue)
        logCountMetric("api_cex_type_" + metric.apiValue)
        services.forEach { logCountMetric("api_cex_filter_" + it.apiValue) }
        twoLevel.forEach { logCountMetric("api_cex_filter_" + it.name) }
    }

    /** Records an API event for the result of a Cost Explorer call. */
    private fun <T> logApiEvent(key: ACMAAPIKey, result: Result<T>) {
        val throwable = result.exceptionOrNull()
        getAcmaMetricService().recordEvent(
            acmaMetricApiEvent {
                apiKey(key)
                // A successful result always records the OK code; a failure records the code
                // derived from its throwable, falling back to OK when none is found.
                responseCode(throwable?.let { responseCodeFor(it) } ?: HttpResponseCode.Ok.code)
                feature(ACMAFeature.COST_EXPLORER)
                detail(throwable?.let { failureDetail(it) })
                extraDetail(
                    throwable?.let {
                        // Only the redacted form of the raw body is attached to the event, and
                        // only for the API, authentication and invalid-request failures that
                        // rawBodyOf recognises.
                        rawBodyOf(it)?.let { body -> CostExplorerUtils.redactedAwsErrorMessage(body) }
                    },
                )
            },
        )
    }

    private fun logFilterApply(filterType: String, count: Int) {
        logTap(
            ACMATapName.COST_EXPLORER_FILTER_APPLY,
            "$filterType:$count",
            mapOf(ACMAEventMetricSegmentationKey.FILTER_TYPE.key to filterType),
        )
    }

    private fun logResourceModalAction(modal: ResourceModal, action: String, fromFilter: Boolean) {
        logTap(
            ACMATapName.COST_EXPLORER_RESOURCE_MODAL,
            modal.metricName + ":" + action,
            mapOf(ACMAEventMetricSegmentationKey.COST_MODAL_SOURCE.key to resourceModalSource(fromFilter)),
        )
        // The action is counted under its own metric name with the modal as detail, beside the tap
        // event that carries the source.
        logCountMetric("ui_cex_t_resource_modal_" + action, modal.metricName)
    }

    private fun logTap(name: ACMATapName, detail: String? = null, segmentation: Map<String, Any>? = null) {
        getAcmaMetricService().recordEvent(
            ACMAMetricHelper.tapMetric(
                name,
                ACMAFeature.COST_EXPLORER,
                ACMAViewName.VIEW_COST_EXPLORER.viewName,
                detail,
                segmentation = segmentation,
            ),
        )
    }

    /**
     * monthNumber runs from 1 to 12, so subtracting one indexes the list; for example month 3
     * gives "March".
     */
    private fun monthName(date: LocalDate): String =
        listOf(
            "January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December",
        )[date.monthNumber - 1]

    /**
     * Dates are sent in their ISO form, e.g. 2024-01-01; the interval is one monthly,
     * unblended-cost request with no grouping or filter.
     */
    internal fun monthlyUnblendedRequest(start: LocalDate, end: LocalDate): GetCostAndUsageRequest =
        GetCostAndUsageRequest(
            CostDateInterval(start.toString(), end.toString()),
            CostGranularity.MONTHLY.apiValue,
            listOf(CostMetric.UnblendedCost.apiValue),
        )

    /** Clears the resource filter and leaves the resource grouping. */
    private fun dropResource() {
        // The resource grouping needs a resource filter, so it is reset to NONE together with the
        // filter; any other grouping is left as it is.
        if (_groupDimension.value == CostGroupDimension.RESOURCE) {
            _groupDimension.value = CostGroupDimension.NONE
        }
        _resourceFilter.value = emptySet()
    }

    private fun openResourceFilterSheet() {
        _resourceFilterSheet.value = true
        // Reopening the sheet always starts at the service list, not inside a previously drilled
        // service.
        _resourceFilterDrillService.value = null
        // Both sections go back to Loading before the fetch so stale lists from an earlier opening
        // are not shown.
        _resourceFilterServices.value = SectionState.Loading
        _resourceFilterValues.value = SectionState.Loading
        fetchResourceServices()
    }

    private fun rawBodyOf(throwable: Throwable): String? = when (throwable) {
        is NetworkException.API -> throwable.message
        is NetworkException.Authentication -> throwable.message
        is NetworkException.InvalidRequest -> throwable.message
        else -> null
    }

    /**
     * Tells whether the resource modal was opened from the filter or from the grouping control.
     */
    private fun resourceModalSource(fromFilter: Boolean): String = if (fromFilter) "filter" else "group"
}
