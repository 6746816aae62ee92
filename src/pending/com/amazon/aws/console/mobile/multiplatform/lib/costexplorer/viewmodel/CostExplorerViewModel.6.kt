package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.LocalDate
import ht.Clock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDateInterval
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostTwoLevelFilter
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostCategoriesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostForecastRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetTagsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.network.CostExplorerApi
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface

class CostExplorerViewModel : ViewModel(), KoinComponent {

    /** Kind of failure a failed load maps to. */
    enum class CostErrorKind { GENERIC, NO_CONNECTION, TIMEOUT }

    private var credentials: ACMACredentials? = null

    /** Tag or cost-category values for a two-level filter. */
    private val _twoLevelValues = MutableStateFlow<SectionState<List<String>>>(
        SectionState.Success(emptyList())
    )

    /**
     * Job fetching two-level filter values, and a cache keyed by (filter, prefix, request interval)
     * so repeated requests reuse earlier results.
     */
    private var twoLevelValuesJob: Job? = null
    /**
     * Keys include the request interval, so values fetched for one period are never reused after
     * the period changes.
     */
    private val twoLevelValuesCache = mutableMapOf<Triple<CostTwoLevelFilter, String, CostDateInterval?>, List<String>>()
    private val twoLevelCacheLock = Mutex()

    private fun fetchTwoLevelValues(filter: CostTwoLevelFilter, prefix: String): Unit {
        // Only the latest (filter, prefix) request may publish to _twoLevelValues; cancelling the
        // previous job keeps a slower, older response from overwriting a newer one.
        twoLevelValuesJob?.cancel()
        // The interval is captured before launching, so the cache key and the request both reflect
        // granularity and delta at call time, even if they change while the job runs.
        val interval = CostExplorerUtils.buildRequestInterval(
            granularity = _granularity.value,
            deltaFromCurrent = _delta.value,
            clock = clock,
        )
        twoLevelValuesJob = viewModelScope.launch(dispatcher) {
            val cacheKey = Triple(filter, prefix, interval)

            // The cache is read and written under the mutex because jobs on the injected
            // dispatcher may run on different threads. A hit publishes immediately and skips the
            // Loading state.
            val cached = twoLevelCacheLock.withLock { twoLevelValuesCache[cacheKey] }
            if (cached != null) {
                _twoLevelValues.value = SectionState.Success(cached)
                return@launch
            }
            _twoLevelValues.value = SectionState.Loading

            try {
                val credentials = cachedCredentials()
                // Missing credentials report a generic error without calling the API or logging a
                // failure metric.
                if (credentials == null) {
                    _twoLevelValues.value = SectionState.Error(CostErrorKind.GENERIC)
                    return@launch
                }

                val keys = when (filter) {
                    CostTwoLevelFilter.TAG -> {
                        api.getTags(
                            credentials,
                            GetTagsRequest(interval, tagKeyPrefix = prefix),
                        ).also { logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_TAGS, it) }.getOrThrow().tags
                    }
                    CostTwoLevelFilter.COST_CATEGORY -> {
                        api.getCostCategories(
                            credentials,
                            GetCostCategoriesRequest(interval, costCategoryPrefix = prefix),
                        ).also { logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_COST_CATEGORIES, it) }.getOrThrow().costCategoryValues
                    }
                }
                // A copy is cached and published, so later changes to the list returned by the API
                // cannot change cached or emitted values.
                val immutableKeys = keys.toList()
                // Only successful results are cached; errors and missing credentials leave no
                // entry, so the same key is retried next time.
                twoLevelCacheLock.withLock { twoLevelValuesCache[cacheKey] = immutableKeys }
                _twoLevelValues.value = SectionState.Success(immutableKeys)
            } catch (e: CancellationException) {
                // Superseded by a newer (filter, prefix) fetch; leave state untouched.
                throw e
            } catch (e: Throwable) {
                // Rethrows cancellation that was caught in a wrapped form, so a fetch cancelled by
                // a newer one never writes an error state over the newer fetch's result.
                coroutineContext.ensureActive()
                logCountMetric("dt_error_cex_filter_values", failureDetail(e))
                handleExpiredSessionIfNeeded(e)
                _twoLevelValues.value = SectionState.Error(errorKind(e))
            }
        }
    }

    /**
     * Forecasts always use monthly granularity and net unblended cost, whatever granularity is
     * currently selected. Dates are sent in LocalDate's string form.
     */
    internal fun forecastRequest(
        startDate: LocalDate,
        endDate: LocalDate,
    ): GetCostForecastRequest {
        return GetCostForecastRequest(
            timePeriod = CostDateInterval(
                start = startDate.toString(),
                end = endDate.toString(),
            ),
            granularity = CostGranularity.MONTHLY.apiValue,
            metric = CostMetric.NetUnblendedCost.forecastApiValue,
        )
    }

    // region — Dependencies

    internal val api: CostExplorerApi by inject()
    private val authenticationManager: KMPAuthenticationManagerInterface by inject()
    private val acmaMetricService: MetricServiceDelegate by inject()
    private val networkingInterceptor: KMPNetworkingInterceptorDelegate by inject()
    private val identityService: IdentityServiceDelegate by inject()

    private val regionManager: KMPRegionManagerInterface by inject()

    private val reachabilityService: KMPReachabilityServiceInterface by inject()
    // endregion

    // region — Private properties

    private var dispatcher: CoroutineDispatcher = inject<CoroutineDispatcher>().value
    private var clock: Clock = inject<Clock>().value

    /**
     * The default view is daily at the current period; _delta is an offset from it, with 0 meaning
     * current.
     */
    private val _granularity = MutableStateFlow(CostGranularity.DAILY)
    private val _delta = MutableStateFlow(0)

    private var sessionExpiryHandled = false

    // endregion

    // region — Private methods

    /**
     * Reports the first expired-session failure to the networking interceptor; later failures
     * are ignored.
     */
    private fun handleExpiredSessionIfNeeded(f: Throwable) {
        // An expired session comes back as InvalidRequest, not an Authentication failure,
        // so it is detected by its message.
        if (f !is NetworkException.InvalidRequest ||
            !CostExplorerUtils.isExpiredSessionError(f.message) || sessionExpiryHandled
        ) return

        // Set before notifying the interceptor, so overlapping failures from concurrent loads
        // trigger onUnauthorizedForKMP only once per view model.
        sessionExpiryHandled = true
        logCountMetric("dt_cex_session_expired")
        // With no current identity nothing is reported, but the flag stays set, so later
        // expired-session errors are ignored too.
        identityService.currentIdentityForKMP?.let {
            networkingInterceptor.onUnauthorizedForKMP(it, "")
        }
    }

    private fun httpDetailFor(f: NetworkException): String? {
        // Only API, InvalidRequest and Authentication failures get an HTTP detail; other network
        // failures return null.
        if (f !is NetworkException.API && f !is NetworkException.InvalidRequest &&
            f !is NetworkException.Authentication
        ) return null
        // A response code of 0 yields no detail, so an error without an HTTP status is never
        // labelled "Http0". For example, 403 yields "Http403".
        return responseCodeFor(f).takeUnless { it == 0 }?.let { "Http$it" }
    }

    // endregion
}
