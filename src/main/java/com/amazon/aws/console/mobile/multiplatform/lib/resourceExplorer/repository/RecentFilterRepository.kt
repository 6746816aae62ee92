package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter
import kotlinx.datetime.Clock
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Repository for persisting and retrieving recent resource explorer filters.
 *
 * Provides MRU (most recently used) semantics with automatic trimming to keep only the
 * most recent filters per identity (10 by default). Each filter is stored under its raw
 * filter string, so re-using a filter bumps its timestamp instead of creating duplicates.
 *
 * All operations are scoped by the given identity.
 */
class RecentFilterRepository : KoinComponent {
    private val db: RecentFilterDatabase by inject()
    private val json = Json { ignoreUnknownKeys = true }
    private val recentFilterDao get() = db.recentFilterDao()

    suspend fun getAll(identity: String): Result<List<ResourceFilter>> {
        return try {
            // Rows whose stored JSON no longer decodes are dropped rather than failing the whole
            // list, so one bad entry never hides the others.
            val filters = recentFilterDao.getAllForIdentityOrderedByMostRecent(identity)
                .mapNotNull { entity ->
                    runCatching {
                        json.decodeFromString(ResourceFilter.serializer(), entity.filterJson)
                    }.getOrNull()
                }
            Result.success(filters)
        } catch (cause: CancellationException) {
            // CancellationException is rethrown before the generic catch so coroutine cancellation
            // still propagates instead of becoming a failed Result.
            throw cause
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    suspend fun rememberFilter(
        identity: String,
        filter: ResourceFilter,
        capacity: Int = RecentFilterConstants.MAX_RECENT_FILTERS,
    ): Result<Unit> {
        // An empty filter is never stored and still reports success, so callers need not check for
        // it first.
        if (filter.isEmpty()) return Result.success(Unit)

        return try {
            // Upsert keyed by identity and filter string updates the timestamp of an existing
            // entry instead of adding a duplicate.
            recentFilterDao.upsert(
                RecentFilterEntity(
                    identityArn = identity,
                    filterString = filter.getFilterString(),
                    filterJson = json.encodeToString(ResourceFilter.serializer(), filter),
                    // Current time in epoch milliseconds
                    updatedAt = Clock.System.now().toEpochMilliseconds(),
                ),
            )
            // Trimming runs after the upsert so the filter just used counts toward capacity and
            // survives; with capacity 10 and ten stored filters, the oldest one is removed.
            recentFilterDao.trimToCapacityForIdentity(identity, capacity)
            Result.success(Unit)
        } catch (cause: CancellationException) {
            throw cause
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    suspend fun removeFilter(
        identity: String,
        filter: ResourceFilter,
    ): Result<Unit> {
        return try {
            // Deletion matches on the filter string only, so any stored form of the same filter is
            // removed.
            recentFilterDao.deleteForIdentity(identity, filter.getFilterString())
            Result.success(Unit)
        } catch (cause: CancellationException) {
            throw cause
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    suspend fun clearAll(identity: String): Result<Unit> {
        return try {
            recentFilterDao.deleteAllForIdentity(identity)
            Result.success(Unit)
        } catch (cause: CancellationException) {
            throw cause
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

}
