package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository

import app.util.KoinHolder
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Returns true when [filter] matches [other] on every dimension that [other] sets and also sets
 * at least one dimension that [other] leaves empty.
 */
fun addsNewDimensionsOn(filter: ResourceFilter, other: ResourceFilter): Boolean {
    // Groups are flattened into sets, so grouping, order and duplicates inside a dimension are
    // ignored when comparing.
    val fRegion = filter.regionGroups.flatten().toSet()
    val oRegion = other.regionGroups.flatten().toSet()
    val fSvc = filter.serviceGroups.flatten().toSet()
    val oSvc = other.serviceGroups.flatten().toSet()
    val fType = filter.resourceTypeGroups.flatten().toSet()
    val oType = other.resourceTypeGroups.flatten().toSet()
    val fAcct = filter.accountIdGroups.flatten().toSet()
    val oAcct = other.accountIdGroups.flatten().toSet()
    val fTagKey = filter.tagKeyGroups.flatten().toSet()
    val oTagKey = other.tagKeyGroups.flatten().toSet()
    val fTagVal = filter.tagValueGroups.flatten().toSet()
    val oTagVal = other.tagValueGroups.flatten().toSet()

    // An empty dimension on other acts as a wildcard; a set dimension must equal filter's exactly,
    // not just be contained in it.
    val sameSelected =
        (oRegion.isEmpty() || oRegion == fRegion) &&
                (oSvc.isEmpty() || oSvc == fSvc) &&
                (oType.isEmpty() || oType == fType) &&
                (oAcct.isEmpty() || oAcct == fAcct) &&
                (oTagKey.isEmpty() || oTagKey == fTagKey) &&
                (oTagVal.isEmpty() || oTagVal == fTagVal)

    if (!sameSelected) return false

    // Example: other sets region {us-east-1}, filter sets the same region plus service {s3}. The
    // check passes because service goes from empty to set. Identical filters return false.
    val addsNew =
        (oRegion.isEmpty() && fRegion.isNotEmpty()) ||
                (oSvc.isEmpty() && fSvc.isNotEmpty()) ||
                (oType.isEmpty() && fType.isNotEmpty()) ||
                (oAcct.isEmpty() && fAcct.isNotEmpty()) ||
                (oTagKey.isEmpty() && fTagKey.isNotEmpty()) ||
                (oTagVal.isEmpty() && fTagVal.isNotEmpty())

    return addsNew
}

/**
 * Upper bound on the time window during which a commit that adds new
 * dimensions on the tracked head replaces that head instead of being
 * pushed as its own recent.
 */
private const val RECENT_MERGE_CHAIN_WINDOW_MS: Long = 5 * 60 * 1000L

/**
 * Manager for recent resource filters of the currently-active identity.
 * Keeps an in-memory list (capped at a limit, 10 by default), persists it
 * through [RecentFilterRepository] and exposes it as a `StateFlow`.
 *
 * All operations are serialized through a [Mutex]. When [remember] is
 * called within [RECENT_MERGE_CHAIN_WINDOW_MS] of the previous `remember`
 * and the new filter adds new dimensions on the current head, the head is
 * replaced by the new filter; otherwise the new filter is pushed to the
 * front.
 */
class RecentFilterManager : KoinComponent {

    /**
     * Identity ARN the in-memory `_recents` is bound to. `null` before the
     * first identity is seen or after the current identity was purged. When a
     * different identity is observed, the in-memory list is reset so one
     * identity's cached value never leaks into another's.
     */
    private var currentIdentityArn: String? = null

    /**
     * Timestamp (epoch millis) of the most recent `remember`. Used to decide
     * whether an incoming commit falls within the merge chain window.
     */
    private var lastRememberedAtMs: Long? = null

    private val repository: RecentFilterRepository by inject()
    private val identityService: IdentityServiceDelegate by inject()
    private val clock: AwsClock by inject()
    private val mutex = Mutex()

    private val tag: String = RecentFilterManager::class.simpleName ?: "RecentFilterManager"

    private val _recents = MutableStateFlow<List<ResourceFilter>>(emptyList())
    val recents: StateFlow<List<ResourceFilter>> = _recents.asStateFlow()

    override fun getKoin(): Koin = KoinHolder.koin()

    /**
     * Resets the in-memory state if the identity has changed since the last
     * call. Called with [mutex] held so that `currentIdentityArn` reads and
     * writes are serialized.
     */
    private fun ensureIdentityArn(): String? {
        val arn = identityService.getCurrentIdentityForKMP()?.arn ?: return null
        if (arn != currentIdentityArn) {
            // Cleared before the new ARN is stored so a list cached for the previous identity is
            // never exposed under the new one.
            _recents.value = emptyList()
            currentIdentityArn = arn
            lastRememberedAtMs = null
        }
        return arn
    }

    /**
     * Hydrate `_recents` from local storage for the currently-active
     * identity.
     */
    suspend fun load() {
        mutex.withLock {
            // Without an active identity there is nothing to load, and the current list is left as
            // is.
            val arn = ensureIdentityArn() ?: return
            repository.getAll(arn)
                .onSuccess {
                    _recents.value = it
                    // Hydrated data carries no commit time, so the next remember always pushes
                    // rather than merging into a loaded head.
                    lastRememberedAtMs = null
                }
                .onFailure { AppLogger.e(tag, "Failed to hydrate recent filters: ${it.message}", it) }
        }
    }

    /**
     * Push [filter] into the recents list (front position). Within the merge
     * chain window, when [filter] adds new dimensions on the current head,
     * the head is replaced instead. The list is capped at [limit].
     */
    suspend fun remember(filter: ResourceFilter, limit: Int = RecentFilterConstants.MAX_RECENT_FILTERS) {
        // Empty filters are ignored before taking the lock and never touch the list or the chain
        // timestamp.
        if (filter.isEmpty()) return
        mutex.withLock {
            // A null identity is not an early return here: the in-memory list still updates and
            // only persistence is skipped.
            val arn = ensureIdentityArn()
            val current = _recents.value
            val recentHead = current.firstOrNull()
            val now = clock.currentTimeMillis()
            // A null timestamp, set after load, promote, remove or an identity change, never
            // counts as within the window, so the first remember after those always pushes.
            val withinChainWindow = lastRememberedAtMs?.let {
                // Example: previous remember at 1,000,000 ms and now at 1,299,999 ms gives a
                // difference of 299,999 < 300,000, so the commit can merge; at 1,300,000 it
                // cannot.
                now - it < RECENT_MERGE_CHAIN_WINDOW_MS
            } == true
            val mergeWithParent = withinChainWindow &&
                recentHead != null &&
                addsNewDimensionsOn(filter, recentHead)
            if (mergeWithParent) {
                // Replace the head in memory, drop the stored head, then
                // write the new filter.
                _recents.value =
                    (listOf(filter) + current.drop(1).filter { it.getFilterString() != filter.getFilterString() })
                        .take(limit)
                if (arn != null) {
                    // Non-null assertion holds because mergeWithParent is only true when
                    // recentHead was non-null. The stored head is removed before the new filter is
                    // written, so a failed removal still leaves the new filter persisted, with the
                    // old head kept on disk beside it.
                    repository.removeFilter(arn, recentHead!!)
                        .onFailure { AppLogger.e(tag, "Failed to drop superseded recent: ${it.message}", it) }
                    repository.rememberFilter(arn, filter, limit)
                        .onFailure { AppLogger.e(tag, "Failed to persist recent filter: ${it.message}", it) }
                }
            } else {
                // Any earlier entry with the same filterString is dropped so the filter moves to
                // the front instead of appearing twice; take(limit) then discards the oldest
                // entries.
                _recents.value =
                    (listOf(filter) + current.filter { it.getFilterString() != filter.getFilterString() })
                        .take(limit)
                if (arn != null) {
                    repository.rememberFilter(arn, filter, limit)
                        .onFailure { AppLogger.e(tag, "Failed to persist recent filter: ${it.message}", it) }
                }
            }
            // Updated on both paths, so each merge extends the chain window from the latest commit
            // rather than from the first one.
            lastRememberedAtMs = now
        }
    }

    /**
     * Hard-reset the recents list of the current identity. The in-memory list
     * is cleared only when the on-disk clear succeeds.
     */
    suspend fun clear() {
        mutex.withLock {
            val arn = ensureIdentityArn() ?: return
            repository.clearAll(arn)
                .onSuccess { _recents.value = emptyList() }
                .onFailure { AppLogger.e(tag, "Failed to clear recent filters: ${it.message}", it) }
        }
    }

    /**
     * Move [filter] to the front of `_recents`, capped at [limit], and persist
     * it for the current identity. Resets the merge chain window.
     */
    suspend fun promoteToMostRecent(filter: ResourceFilter, limit: Int = RecentFilterConstants.MAX_RECENT_FILTERS) {
        if (filter.isEmpty()) return
        mutex.withLock {
            val arn = ensureIdentityArn()
            val current = _recents.value
            _recents.value = (listOf(filter) + current.filter { it.getFilterString() != filter.getFilterString() })
                .take(limit)
            if (arn != null) {
                repository.rememberFilter(arn, filter, limit)
                    .onFailure { AppLogger.e(tag, "Failed to promote recent filter: ${it.message}", it) }
            }
            // Promotion breaks any merge chain, so a following remember is pushed as its own
            // entry.
            lastRememberedAtMs = null
        }
    }

    /**
     * Drop every entry matching [filter]'s `filterString` from `_recents`
     * and remove the filter from disk.
     */
    suspend fun remove(filter: ResourceFilter) {
        mutex.withLock {
            val arn = ensureIdentityArn() ?: return
            // In-memory removal happens even if the disk removal later fails.
            _recents.value = _recents.value.filter { it.getFilterString() != filter.getFilterString() }
            lastRememberedAtMs = null
            repository.removeFilter(arn, filter)
                .onFailure { AppLogger.e(tag, "Failed to remove recent filter: ${it.message}", it) }
        }
    }

    /**
     * Deletes the on-disk recents list for [identityArn] and clears
     * `_recents` when it matches the currently bound identity.
     *
     * Returns `Result` rather than throwing so the caller can handle
     * failures.
     */
    suspend fun purgeForIdentity(identityArn: String): Result<Unit> = mutex.withLock {
        val result = repository.clearAll(identityArn)
        // Memory is only reset for the bound identity and only after the disk clear succeeds;
        // purging another identity leaves the in-memory list alone.
        if (result.isSuccess && identityArn == currentIdentityArn) {
            _recents.value = emptyList()
            // Setting the ARN to null makes the next call rebind and reset even if the same
            // identity becomes active again.
            currentIdentityArn = null
            lastRememberedAtMs = null
        }
        result.onFailure { AppLogger.e(tag, "Failed to purge recent filters for identity: ${it.message}", it) }
        result
    }
}
