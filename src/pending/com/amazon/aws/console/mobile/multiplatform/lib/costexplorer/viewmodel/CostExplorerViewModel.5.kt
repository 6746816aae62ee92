package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDateInterval
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostTwoLevelFilter
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostCategoriesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetTagsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import org.koin.core.component.KoinComponent

class CostExplorerViewModel(
    private var dispatcher: CoroutineDispatcher,
    var clock: Clock,
) : ViewModel(), KoinComponent {

    // ── Cached credentials ──────────────────────────────────────────
    private var credentials: ACMACredentials? = null

    // ── Time interval ───────────────────────────────────────────────
    private val _granularity = MutableStateFlow(CostGranularity.MONTHLY)

    enum class CostErrorKind { GENERIC, NO_CONNECTION, TIMEOUT }

    // ── Available tag keys for the tag filter picker ────────────────
    private val _availableTagKeys = MutableStateFlow<List<String>?>(null)
    private val _tagKeysLoading = MutableStateFlow(false)
    private var tagKeysJob: Job? = null

    private fun fetchTagKeys() {
        tagKeysJob?.cancel()
        tagKeysJob = viewModelScope.launch(dispatcher) {
            _tagKeysLoading.value = true
            try {
                // Without credentials the job ends with no keys published; the finally block still
                // clears the loading flag.
                val creds = cachedCredentials() ?: return@launch
                val interval = CostExplorerUtils.buildRequestInterval(
                    _granularity.value, _delta.value, clock,
                )
                val tagsResponse = api.getTags(creds, GetTagsRequest(interval))
                logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_TAGS, tagsResponse)
                // A failed response yields an empty list rather than null, so null keeps meaning
                // "not fetched yet".
                _availableTagKeys.value = tagsResponse.getOrNull()?.tags ?: emptyList()
            } finally {
                // Only clear the flag when this job is still active; a cancelled job was replaced
                // by a newer fetch that has already set loading to true and owns the flag now.
                if (isActive) _tagKeysLoading.value = false
            }
        }
    }

    // ── Two-level filter value list + cache ─────────────────────────
    private val _twoLevelKeys = MutableStateFlow<SectionState<List<String>>?>(null)
    private var twoLevelKeysJob: Job? = null
    private val twoLevelKeysCache = mutableMapOf<Pair<CostTwoLevelFilter, CostDateInterval>, List<String>>()
    private val twoLevelCacheLock = Mutex()

    private fun fetchTwoLevelKeys(filter: CostTwoLevelFilter) {
        // Only the latest filter selection may publish to the shared state, so any earlier fetch
        // is cancelled first.
        twoLevelKeysJob?.cancel()

        // The filter value list is keyed on (filter, interval), so switching back
        // to a two-level filter surfaces the cached list instead of re-fetching.
        val cacheKey = filter to CostExplorerUtils.buildRequestInterval(
            _granularity.value, _delta.value, clock,
        )

        twoLevelKeysJob = viewModelScope.launch(dispatcher) {
            // Cache reads and writes go through the lock so concurrent fetches
            // for the same key stay consistent.
            val cached = twoLevelCacheLock.withLock { twoLevelKeysCache[cacheKey] }
            if (cached != null) {
                _twoLevelKeys.value = SectionState.Success(cached)
                return@launch
            }
            _twoLevelKeys.value = SectionState.Loading
            try {
                val creds = cachedCredentials()
                // A missing session is reported as a generic error and nothing is cached, so the
                // next call retries.
                if (creds == null) {
                    _twoLevelKeys.value = SectionState.Error(CostErrorKind.GENERIC)
                    return@launch
                }
                val interval = cacheKey.second
                val rawKeys = when (cacheKey.first) {
                    CostTwoLevelFilter.TAG ->
                        api.getTags(creds, GetTagsRequest(interval))
                            .also { logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_TAGS, it) }
                            .getOrThrow().tags
                    CostTwoLevelFilter.COST_CATEGORY ->
                        api.getCostCategories(creds, GetCostCategoriesRequest(interval))
                            .also { logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_COST_CATEGORIES, it) }
                            .getOrThrow().costCategoryNames
                }
                // Blank names are dropped and duplicates collapsed, keeping first-seen order; only
                // this cleaned list is cached.
                val keys = rawKeys.filter { it.isNotBlank() }.distinct()
                twoLevelCacheLock.withLock { twoLevelKeysCache[cacheKey] = keys }
                _twoLevelKeys.value = SectionState.Success(keys)
            } catch (e: CancellationException) {
                // Cancellation must propagate; swallowing it here would treat a superseded fetch
                // as a failure and overwrite the newer request's state with an error.
                throw e
            } catch (e: Throwable) {
                // A job cancelled while its request was failing stops here, so a stale error never
                // replaces the state set by the fetch that cancelled it.
                ensureActive()
                logCountMetric("dt_error_cex_filter_values", failureDetail(e))
                // Called before publishing the error so an expired session is handled even though
                // the section still shows a failure.
                handleExpiredSessionIfNeeded(e)
                _twoLevelKeys.value = SectionState.Error(errorKind(e))
            }
        }
    }

    // ── Delta ───────────────────────────────────────────────────────
    private val _delta = MutableStateFlow(0)

}
