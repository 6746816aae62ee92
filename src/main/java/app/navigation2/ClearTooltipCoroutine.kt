package app.navigation2

import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.TooltipManager

/**
 * Clears the stored tooltip session counts.
 */
internal suspend fun clearTooltipSessions() {
    // A new manager is built on each call rather than kept.
    val tooltipManager = TooltipManager()
    tooltipManager.clearSessionCounts()
}

/**
 * Returns true if the count is positive.
 */
internal suspend fun hasPositiveCount(count: Int) =
    count > 0
