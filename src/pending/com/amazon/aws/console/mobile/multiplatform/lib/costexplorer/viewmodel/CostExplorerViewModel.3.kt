package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey
import ht.Clock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pw.KoinComponent

class CostExplorerViewModel : ViewModel(), KoinComponent {
    private var credentials: ACMACredentials? = null
    private lateinit var dispatcher: CoroutineDispatcher
    private lateinit var clock: Clock
    private val _granularity = MutableStateFlow<CostGranularity?>(null)

    private val _resourceEnabled = MutableStateFlow<Boolean?>(null)
    private val _resourceFilterServices = MutableStateFlow<SectionState<*>?>(null)
    private val _resourceFilterValues = MutableStateFlow<SectionState<*>?>(null)
    private var resourcePrefsJob: Job? = null
    private var resourceServicesJob: Job? = null
    private var resourceValuesJob: Job? = null
    private val _metric = MutableStateFlow<CostMetric?>(null)
    private val _delta = MutableStateFlow<Number?>(null)
    // Fetches whether resource-level costs are enabled, unless that is already known.
    private fun fetchResourceEnablement() {
        // Enablement is fetched at most once per view model; a known value, true or false, is
        // never refreshed.
        if (_resourceEnabled.value != null) return
        // Skip if a fetch is already in flight.
        if (resourcePrefsJob?.isActive == true) return
        resourcePrefsJob =
            viewModelScope.launch(dispatcher) {
                // Without credentials the state stays null, so a later call tries again.
                val creds = cachedCredentials() ?: return@launch
                val api = getApi()
                val services = api.getResourceLevelServices(creds)
                logApiEvent(
                    ACMAAPIKey.COST_EXPLORER_GET_PREFERENCES_INTERNAL,
                    services,
                )
                // Resource-level costs count as enabled when the preference list is non-empty;
                // a failed call leaves the state unknown.
                val enabledServices = services.getOrNull()
                // A failed call leaves the state null, so the next call retries.
                if (enabledServices != null) {
                    _resourceEnabled.value = enabledServices.isNotEmpty()
                }
            }
    }
    // Loads the services that have cost data for the current interval and metric,
    // cancelling any earlier load.
    private fun fetchResourceServices() {
        // Only the latest request may publish; the old job is cancelled before a new interval is
        // built so its result cannot land after this one's.
        resourceServicesJob?.cancel()
        // Built on the caller's thread before launch, so the interval reflects granularity, delta
        // and clock at request time; the !! calls throw here if granularity or delta has not been
        // set yet.
        val interval =
            CostExplorerUtils.buildRequestInterval(
                _granularity.value!!,
                _delta.value!!.toInt(),
                clock,
            )
        resourceServicesJob =
            viewModelScope.launch(dispatcher) {
                // Set inside the coroutine, so observers see Loading only once the new job starts.
                _resourceFilterServices.value = SectionState.Loading
                try {
                    val creds = cachedCredentials()
                    if (creds == null) {
                        // Missing credentials give a generic error rather than leaving the section
                        // stuck in Loading.
                        _resourceFilterServices.value = SectionState.Error(CostErrorKind.GENERIC)
                        return@launch
                    }
                    val api = getApi()
                    val result =
                        api.getServiceValues(creds, interval, _metric.value!!.apiValue)
                    logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_DIMENSION_VALUES, result)
                    // getOrThrow sends a failed result into the catch below, after the call has
                    // already been logged.
                    _resourceFilterServices.value = SectionState.Success(result.getOrThrow())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // A cancellation that arrives wrapped in another exception skips this block,
                    // so a superseded load never overwrites the state of the load that replaced
                    // it.
                    ensureActive()
                    AppLogger.e("CostExplorerViewModel", "Resource services fetch failed: ${e.message}")
                    logCountMetric("dt_error_cex_filter_values", failureDetail(e))
                    // Called before the error state is published, for any non-cancellation
                    // failure.
                    handleExpiredSessionIfNeeded(e)
                    _resourceFilterServices.value = SectionState.Error(errorKind(e))
                }
            }
    }
    // Loads the resource IDs with cost data for the given service, cancelling any earlier load.
    private fun fetchResourceValues(service: String) {
        // Cancels any load for a previously chosen service, so values for an old service never
        // replace those of the current one.
        resourceValuesJob?.cancel()
        val interval =
            CostExplorerUtils.buildRequestInterval(
                _granularity.value!!,
                _delta.value!!.toInt(),
                clock,
            )
        resourceValuesJob =
            viewModelScope.launch(dispatcher) {
                _resourceFilterValues.value = SectionState.Loading
                try {
                    val creds = cachedCredentials()
                    if (creds == null) {
                        _resourceFilterValues.value = SectionState.Error(CostErrorKind.GENERIC)
                        return@launch
                    }
                    val api = getApi()
                    val result =
                        api.getResourceIdsForService(
                            creds,
                            interval,
                            service,
                            _metric.value!!.apiValue,
                        )
                    logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_DIMENSION_VALUES, result)
                    _resourceFilterValues.value = SectionState.Success(result.getOrThrow())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ensureActive()
                    AppLogger.e("CostExplorerViewModel", "Resource values fetch failed: ${e.message}")
                    logCountMetric("dt_error_cex_filter_values", failureDetail(e))
                    handleExpiredSessionIfNeeded(e)
                    _resourceFilterValues.value = SectionState.Error(errorKind(e))
                }
            }
    }

    /**
     * Kinds of fetch failure shown to the user; see [errorKind] for how a failure is classified.
     */
    enum class CostErrorKind { GENERIC, NO_CONNECTION, TIMEOUT }
}
