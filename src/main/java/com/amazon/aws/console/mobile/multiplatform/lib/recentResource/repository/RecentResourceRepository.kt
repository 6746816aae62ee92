package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository

import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import kotlinx.datetime.Clock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.CancellationException

/**
 * Persists the per-identity list of recently viewed resources. Each row is keyed by
 * (identityArn, arn), so every identity gets its own list.
 *
 * Callers are responsible for passing in the current `identityArn`.
 *
 * [RecentResourceDatabase] is pulled from Koin internally so callers don't need to manage DB
 * lifetime.
 *
 * Each primitive returns [Result]. Exceptions are returned as failures; cancellation is rethrown.
 */
class RecentResourceRepository : KoinComponent {

    /**
     * Resolved lazily from Koin on first property access, not when the repository is constructed.
     */
    private val db: RecentResourceDatabase by inject()

    private val dao get() = db.recentResourceDao()

    /**
     * JSON codec for serializing [RecentResource] to the string column.
     */
    private val json = Json {
        // Set on the shared codec, so encoding and decoding of every row use the same
        // configuration.
        ignoreUnknownKeys = true
    }

    /**
     * Record that [resource] has been viewed by [identityArn]. Upserts by (identityArn, arn) and
     * then trims the identity's list to [cap].
     */
    suspend fun recordVisit(
        identityArn: String,
        resource: RecentResource,
        cap: Int = RecentResourceConstants.MAX_RECENT_RESOURCES,
    ): Result<Unit> = try {
        val entity = RecentResourceEntity(
            identityArn = identityArn,
            arn = resource.arn,
            resourceJson = json.encodeToString<RecentResource>(resource),
            updatedAt = Clock.System.now().toEpochMilliseconds(),
        )
        // Upsert must run before trimming so the new row is counted and, being newest, survives
        // the trim.
        dao.upsert(entity)
        // If trimming fails after the upsert succeeded, the row stays stored but a failure is
        // still returned.
        dao.trimToCapacityForIdentity(identityArn, limit = cap)
        Result.success(Unit)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so structured concurrency still stops the caller's coroutine.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Return the identity's recent resources, newest first. Rows that fail to decode are skipped.
     */
    suspend fun getAll(identityArn: String): Result<List<RecentResource>> = try {
        // A row whose JSON no longer decodes is dropped from the result, not deleted, so the list
        // may be shorter than the stored row count.
        Result.success(
            dao.getAllForIdentityOrderedByMostRecent(identityArn).mapNotNull { entity ->
                runCatching { json.decodeFromString<RecentResource>(entity.resourceJson) }.getOrNull()
            }
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /** Clear the identity's list. */
    suspend fun clearAll(identityArn: String): Result<Unit> = try {
        dao.deleteAllForIdentity(identityArn)
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Replace the cached icon URL on a saved row and return the updated resource.
     */
    suspend fun updateIcon(
        identityArn: String,
        resource: RecentResource,
        iconUrl: String?,
    ): Result<RecentResource> = try {
        // Only the icon changes; the resource's other fields are taken as passed in, not reread
        // from storage.
        val updated = resource.copy(serviceIconUrl = iconUrl)
        // This updates an existing row only, and updatedAt is left unchanged, so list order does
        // not shift.
        dao.updateResourceJson(
            identityArn = identityArn,
            arn = resource.arn,
            resourceJson = json.encodeToString<RecentResource>(updated),
        )
        Result.success(updated)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
