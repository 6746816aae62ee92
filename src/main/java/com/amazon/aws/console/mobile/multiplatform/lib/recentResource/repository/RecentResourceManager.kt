/*
 * Keeps an observable, in-memory list of recently visited resources for the signed-in identity and
 * mirrors each change to a repository keyed by that identity's ARN. Each method that reads or
 * writes the list takes the same mutex and then calls ensureIdentityArn, which empties the list
 * whenever the identity differs from the last one seen. load fills the list from storage, record
 * updates memory before persisting, and syncIconsFromCatalog rewrites icons from a catalog map.
 * Storage failures are logged, and some are also sent as metrics; only purgeForIdentity returns
 * its Result to the caller.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.util.buildRecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.util.extractServiceId
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import app.util.KoinHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecentResourceManager : KoinComponent {
    private val repository: RecentResourceRepository by inject()
    private val identityService: IdentityServiceDelegate by inject()
    private val acmaMetricService: MetricServiceDelegate by inject()
    private val serviceCatalogRepository: ServiceCatalogRepository by inject()
    private val awsClock: AwsClock by inject()
	/**
	 * Serializes the locked methods so that the compare-and-reset of currentIdentityArn and the
	 * read-modify-write of _recents never interleave across coroutines; setEnabled and the enabled
	 * check do not take it.
	 */
	private val mutex = Mutex()
	private val tag = RecentResourceManager::class.simpleName ?: "RecentResourceManager"
    /**
     * Last ARN seen by ensureIdentityArn; it is null before the first identity is seen and after
     * the active identity is purged.
     */
    private var currentIdentityArn: String? = null

    private val _recents = MutableStateFlow<List<RecentResource>>(emptyList())
    val recents: StateFlow<List<RecentResource>> = _recents.asStateFlow()

    private val _enabled = MutableStateFlow(true)
    val enabled: StateFlow<Boolean> = _enabled.asStateFlow()

    // Incremented after each load() that found an identity, even when the loaded list was empty.
    private val _loadCounter = MutableStateFlow(0L)
    val loadCounter: StateFlow<Long> = _loadCounter.asStateFlow()

    /**
     * The `by inject()` fields resolve lazily from this Koin instance on first access, so
     * KoinHolder must be initialised before any method runs.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    /**
     * Gets the current identity ARN, clearing recents if identity has changed.
     * Returns null if no identity is available.
     */
    private fun ensureIdentityArn(): String? {
        // With no identity it returns null and leaves both currentIdentityArn and the list
        // untouched.
        val arn = identityService.getCurrentIdentityForKMP()?.arn ?: return null
        // Example: the last ARN was A and the current one is B, so the list becomes empty and B is
        // stored; later reads and writes then use B.
        if (arn != currentIdentityArn) {
            _recents.value = emptyList()
            currentIdentityArn = arn
        }
        return arn
    }

    suspend fun clear() {
        mutex.withLock {
            // Memory is emptied only after a successful delete, so a failed delete leaves the
            // visible list as it was.
            val arn = ensureIdentityArn() ?: return
            repository.clearAll(arn)
                .onSuccess { _recents.value = emptyList() }
                .onFailure { AppLogger.e(tag, "Failed to clear recent resources: ${it.message}") }
        }
    }

    suspend fun load() {
        mutex.withLock {
            val arn = ensureIdentityArn() ?: return
            // An empty stored list leaves _recents as is, for example with entries that record
            // added before load ran; a non-empty one replaces it wholesale.
            repository.getAll(arn)
                .onSuccess { list -> if (list.isNotEmpty()) _recents.value = list }
                .onFailure { AppLogger.e(tag, "Failed to hydrate recent resources: ${it.message}") }
            // Signal that this load() attempt has completed, regardless of whether the list was empty.
            _loadCounter.update { it + 1 }
        }
    }

    /**
     * Clears recent-resource state tied to a specific identity and triggers database deletion.
     */
    suspend fun purgeForIdentity(identityArn: String): Result<Unit> = mutex.withLock {
        // Called for its side effect: it brings currentIdentityArn up to date so the comparison
        // below sees the active identity.
        ensureIdentityArn()
        val result = repository.clearAll(identityArn)
        result
            .onSuccess {
                // Memory is reset only when the purged ARN is the active one; nulling the ARN
                // makes the next ensureIdentityArn treat the identity as new.
                if (identityArn == currentIdentityArn) {
                    _recents.value = emptyList()
                    currentIdentityArn = null
                }
            }
            .onFailure {
                AppLogger.e(tag, "Failed to purge recent resources for identity: ${it.message}")
            }
        result
    }

    suspend fun record(resource: RecentResource, limit: Int = RecentResourceConstants.MAX_RECENT_RESOURCES) {
        mutex.withLock {
            // The memory update below runs even when arn is null. It moves the resource to the
            // front and drops older copies by ARN. Example: [X, Y, Z] with record(Y) and limit 2
            // gives [Y, X].
            val arn = ensureIdentityArn()
            // Optimistic memory update
            _recents.value = listOf(resource).plus(_recents.value.filter { it.arn != resource.arn })
                .take(limit)

            // Without an identity the entry stays in memory only and is never persisted.
            if (arn == null) return
            // The failure is not propagated, and the optimistic entry stays in the list.
            repository.recordVisit(arn, resource, limit).onFailure {
                AppLogger.e(tag, "Failed to persist recent resource: ${it.message}")

                acmaMetricService.putLogEvent(
                    metric = CloudWatchMetric(
                        metric = EMFMetric("db_recent_resource_write_f"),
                        detail = it::class.simpleName
                    )
                )
            }
        }
    }

    /**
     * Records a CloudWatch dashboard visit when recording is enabled and both names are non-blank.
     */
    suspend fun recordCloudWatchDashboard(name: String, dashboardName: String, identifier: String?) {
        // This flag gates only this method; direct calls to record are not checked.
        if (!_enabled.value) return
        if (!name.isBlank() && !dashboardName.isBlank()) {
            // A null identifier is passed on as an empty string.
            record(buildRecentResource(name, dashboardName, RecentResourceManagerKt.RESOURCE_TYPE_CLOUDWATCH_DASHBOARD, identifier.orEmpty(), RecentResourceManagerKt.SERVICE_CLOUDWATCH, serviceCatalogRepository, awsClock))
        }
    }

    fun setEnabled(enabled: Boolean) {
        _enabled.value = enabled
    }

    /**
     * Synchronizes recent resource icons from the service catalog by serviceId.
     * Persists only recents whose icon changed. Suppresses duplicate metrics for the same serviceId.
     */
    suspend fun syncIconsFromCatalog(serviceIconsById: Map<String, String>) {
        // An empty map returns before the lock is taken and before the identity is checked.
        if (serviceIconsById.isEmpty()) return
        mutex.withLock {
            val arn = ensureIdentityArn() ?: return
            val current = _recents.value

            var changed = false
            val updated = ArrayList<RecentResource>(current.size)
            val missing = mutableSetOf<String>()
            for (item in current) {
                val sid = item.arn.extractServiceId()
                // Items whose ARN yields no service id are kept unchanged.
                if (sid == null) { updated.add(item); continue }
                // The lookup is lowercased, so only lowercase map keys can match.
                val key = sid.lowercase()
                val catalogIcon = serviceIconsById[key]
                if (catalogIcon == null) {
                    // The missing set lives for this call only, so the metric is sent once per key
                    // per sync.
                    if (missing.add(key)) {
                        acmaMetricService.putLogEvent(
                            metric = CloudWatchMetric(metric = EMFMetric("recent_resource_icon_missing"), detail = key)
                        )
                    }
                    updated.add(item)
                } else if (catalogIcon != item.serviceIconUrl) {
                    // Each changed item is written separately; on success the item returned by the
                    // repository replaces the old one.
                    val persisted = repository.updateIcon(arn, item, catalogIcon)
                    persisted.fold(
                        onSuccess = { persistedItem -> updated.add(persistedItem); changed = true },
                        onFailure = { err ->
                            AppLogger.e(tag, "Icon sync persist failed: ${err.message}")
                            acmaMetricService.putLogEvent(
                                metric = CloudWatchMetric(metric = EMFMetric("db_recent_resource_write_f"), detail = err::class.simpleName)
                            )
                            updated.add(item)
                        }
                    )
                } else {
                    updated.add(item)
                }
            }
            // The list is replaced only when at least one write succeeded. Order is kept, and
            // items whose write failed keep their old icon.
            if (changed) _recents.value = updated
        }
    }

}
