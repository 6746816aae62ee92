/*
 * Decides whether a tooltip may be shown by checking its stored display counts against the
 * action's count and maxCount limits, and saves each granted display to the repository.
 * tryAcquireDisplay holds one mutex while it reads the entity, checks it with shouldDisplay and
 * writes the new counts with registerDisplay. This means two callers on the same instance cannot
 * both pass a limit using the same stale count. The view metric is sent only when display was
 * granted, after the lock is released. clearSessionCounts and clearDb change stored state under
 * the same mutex.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.tooltip

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository.TooltipEntity
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository.TooltipRepository
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import app.util.KoinHolder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.datetime.Clock

/**
 * Manages tooltip display frequency. Controls whether tooltips should be
 * shown based on frequency rules (once per session, lifetime max, etc.).
 */
class TooltipManager : KoinComponent {

    /**
     * Only provides the log tag used by every error message in this class.
     */
    companion object {
        private const val TAG = "TooltipManager"
    }

    /**
     * Resolved through getKoin, which is overridden below to use KoinHolder's container.
     */
    private val tooltipRepository: TooltipRepository by inject()
    /**
     * Guards every repository access in this class; registerDisplay relies on its caller already
     * holding it.
     */
    private val mutex = Mutex()

    /**
     * getOrNull lets a missing binding become null, so metrics are skipped instead of failing
     * resolution.
     */
    private val acmaMetricService: MetricServiceDelegate? by lazy {
        getKoin().getOrNull<MetricServiceDelegate>()
    }

    private val identityService: IdentityServiceDelegate? by lazy {
        getKoin().getOrNull<IdentityServiceDelegate>()
    }

    private fun recordTooltipViewMetric(
        action: TooltipAction,
        page: String?,
        referrer: String?
    ) {
        // Null page or referrer values still go out, as the text "null" from toString.
        acmaMetricService ?: return

        acmaMetricService?.recordEvent(
            ACMAMetricHelper.viewMetric(
                viewName = ACMAViewName.VIEW_SERVICE_TOOLTIP.viewName,
                viewDetail = action.id,
                identityType = identityService?.getCurrentIdentityForKMP()?.type?.displayName,
                type = ACMAViewType.KMP,
                extraProperties = mapOf("referrer" to referrer.toString(),
                    "page" to page.toString())
            )
        )
    }

    /** Must be called while holding [mutex]. */
    private suspend fun registerDisplay(
        id: String,
        action: TooltipAction,
        entity: TooltipEntity?
    ): Boolean {
        // For an existing entity, both counters rise by one, e.g. 2/5 becomes 3/6. A new entity
        // starts at 1/1 with frequency "SESSION" unless the action gives one.
        val now = Clock.System.now().toEpochMilliseconds()
        val update = entity?.let {
            it.copy(
                currentDisplayCount = it.currentDisplayCount + 1,
                totalDisplayCount = it.totalDisplayCount + 1,
                lastDisplayTime = now,
                frequency = action.frequency?.value ?: it.frequency,
            )
        } ?: TooltipEntity(
            id = id,
            currentDisplayCount = 1,
            totalDisplayCount = 1,
            lastDisplayTime = now,
            frequency = action.frequency?.value ?: "SESSION",
        )

        // The write is an update or a create depending on whether the lookup found a record. A
        // failed write is logged and returns false, so no display is reported.
        val result = if (entity != null) {
            tooltipRepository.update(update)
        } else {
            tooltipRepository.create(update)
        }
        result.exceptionOrNull()?.let {
            AppLogger.e(TAG, "Unable to update or create tooltip: ${it.message}")
        }

        return result.isSuccess
    }

    /** Checks the display counts against the action's limits. */
    private fun shouldDisplay(
        action: TooltipAction,
        entity: TooltipEntity?,
    ): Boolean {
        // No stored record means the tooltip was never shown, so it is allowed.
        if (entity == null) return true

        val maxCount = action.maxCount
        val count = action.count
        // A null limit is ignored. Example: maxCount 3 with totalDisplayCount 3 gives false, while
        // count 2 with currentDisplayCount 1 passes that half.
        return (maxCount == null || entity.totalDisplayCount < maxCount) && (count == null || entity.currentDisplayCount < count)
    }

    /**
     * Clear the database.
     */
    suspend fun clearDb(): Result<Unit> = mutex.withLock {
        tooltipRepository.deleteAll().also {
            it.exceptionOrNull()?.let {
                AppLogger.e(TAG, "Unable to clear tooltip database: ${it.message}")
            }
        }
    }

    /** Reset tooltip counts that should be updated once per session. */
    suspend fun clearSessionCounts(): Result<Unit> = mutex.withLock {
        // Uses the same "SESSION" value that registerDisplay stores as the default frequency.
        tooltipRepository.clearDisplayCounts("SESSION").also {
            it.exceptionOrNull()?.let { e ->
                AppLogger.e(TAG, "Unable to clear tooltip session counts: ${e.message}")
            }
        }
    }

    /**
     * Makes the inject and getOrNull lookups above use KoinHolder's Koin instance.
     */
    override fun getKoin(): Koin = KoinHolder.get()

    /** Get a tooltip entity */
    suspend fun getTooltip(id: String): TooltipEntity? = mutex.withLock {
        // A failed lookup also yields null, the same as a missing tooltip.
        tooltipRepository.getTooltipById(id).getOrNull()
    }

    /**
     * @param action The tooltip action
     * @param page optional page to specify with the metrics
     * @param referrer optional referrer to specify with the metrics
     * @return true if tooltip should be displayed, false otherwise
     */
    suspend fun tryAcquireDisplay(
        action: TooltipAction,
        page: String? = null,
        referrer: String? = null,
    ): Boolean =
        mutex.withLock {
            // An action without an id is always allowed and stores nothing, but it still triggers
            // the metric.
            action.id?.let { id ->
                // Look up tooltip state for this ID
                val entity = tooltipRepository.getTooltipById(id).getOrElse {
                    AppLogger.e(TAG, "Failed to look up tooltip: ${it.message}")
                    // A lookup failure denies the display rather than risk going past a limit.
                    return@withLock false
                }

                // Check if tooltip should be displayed based on frequency rules
                if (shouldDisplay(action, entity)) {
                    // Returns the persistence result, so display is granted only if the counts
                    // were saved.
                    registerDisplay(id, action, entity)
                } else {
                    false
                }
            } ?: true
        }.also {
            // The metric is recorded after the lock has been released
            if (it) {
                // Metric exceptions are caught so they cannot change the returned decision.
                try {
                    recordTooltipViewMetric(action, page, referrer)
                } catch (e: Exception) {
                    AppLogger.e(TAG, "Unable to record tooltip metric: ${e.message}")
                }
            }
        }
}
