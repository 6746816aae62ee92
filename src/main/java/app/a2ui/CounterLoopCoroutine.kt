/*
 * Suspends and adds one to remainingSeconds every intervalMs until it reaches targetCount,
 * returning at once if it is already there.
 */
package app.a2ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

private suspend fun counterLoopCoroutine(targetCount: Int, intervalMs: Long, remainingSeconds: MutableIntState) {
    while (
        remainingSeconds.intValue < targetCount
    ) {
        delay(intervalMs)
        remainingSeconds.intValue = remainingSeconds.intValue + 1
    }
}
