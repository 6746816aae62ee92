package com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository

import app.util.KoinHolder
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Repository for tooltip data operations
 *
 * Provides CRUD operations for tooltips with Result-based error handling.
 */
class TooltipRepository: KoinComponent {

    /**
     * Lazy-initialized tooltip database instance
     */
    private val db by lazy { getKoin().get<TooltipDatabase>() }

    /**
     * DAO for database operations
     */
    private fun getDao() = db.tooltipDao()

    /**
     * Koin lookups go through KoinHolder rather than the default global context, so the database
     * is resolved from that container the first time db is touched.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    // ========== Tooltip CRUD Operations ==========

    /**
     * Create a new tooltip record in the database
     *
     * @param tooltip The tooltip entity to insert
     * @return Result containing success or failure
     */
    suspend fun create(tooltip: TooltipEntity): Result<Boolean> {
        // The DAO and lazy database are resolved inside try, so a failure to obtain them also
        // comes back as Result.failure instead of being thrown.
        return try {
            getDao().insertTooltip(tooltip)
            Result.success(true)
        } catch (e: Exception) {
            // Let cancellation propagate instead of wrapping it in a failure
            coroutineContext.ensureActive()
            Result.failure(e)
        }
    }

    /**
     * Update an existing tooltip record
     *
     * @param tooltip The tooltip entity to update
     * @return Result containing the updated entity or error
     */
    suspend fun update(tooltip: TooltipEntity): Result<TooltipEntity> {
        return try {
            getDao().updateTooltip(tooltip)
            // Success returns the same entity that was passed in, not a row re-read from the
            // database.
            Result.success(tooltip)
        } catch (e: Exception) {
            // Throws CancellationException if the calling coroutine was cancelled, so cancellation
            // is never reported as an ordinary failure; other exceptions fall through to
            // Result.failure.
            coroutineContext.ensureActive()
            Result.failure(e)
        }
    }

    /**
     * Delete all tooltip data from database
     *
     * @return Result indicating success or failure
     */
    suspend fun deleteAll(): Result<Unit> {
        return try {
            val dao = getDao()
            dao.deleteAllTooltips()
            Result.success(Unit)
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
    }

    /**
     * Retrieve tooltip records from database
     * Filters by frequency if provided
     *
     * @param frequency Optional frequency filter
     * @return Result containing tooltip list or error
     */
    suspend fun getTooltips(frequency: String?): Result<List<TooltipEntity>> {
        return try {
            val dao = getDao()
            // A null frequency means no filter and returns every tooltip; an empty string is still
            // passed to the frequency query as a filter.
            if (frequency != null) {
                Result.success(dao.getTooltipsByFrequency(frequency))
            } else {
                Result.success(dao.getAllTooltips())
            }
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
    }

    /**
     * Retrieve a tooltip by ID
     *
     * @param id Tooltip identifier
     * @return Result containing tooltip entity (or null) or error
     */
    suspend fun getTooltipById(id: String): Result<TooltipEntity?> {
        return try {
            val dao = getDao()
            // A missing id gives success with null, so callers must tell "not found" apart from a
            // failed query.
            Result.success(dao.getTooltip(id))
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
    }

    /**
     * Clear display counts for tooltips with a specific frequency
     *
     * @param frequency The frequency type to reset
     * @return Result indicating success or failure
     */
    suspend fun clearDisplayCounts(frequency: String): Result<Unit> {
        return try {
            val dao = getDao()
            dao.clearDisplayCountsByFrequency(frequency)
            Result.success(Unit)
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
    }
}
