package app.navigation2

import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.TooltipManager
import session.sessionSignals

/**
 * Clears the stored tooltip session counts.
 */
internal suspend fun clearTooltipSessions() {
    // A new manager is built on each call rather than kept.
    val tooltipManager = TooltipManager()
    tooltipManager.clearSessionCounts()
}

/**
 * Suspends until the next value of the shared session signal arrives.
 */
internal suspend fun loadTooltipSessions() =
    sessionSignals.g()

/**
 * Returns true if the count is positive.
 */
internal suspend fun hasPositiveCount(count: Int) =
    count > 0
