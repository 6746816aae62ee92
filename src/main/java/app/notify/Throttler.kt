/*
 * Limits how often a keyed block runs and retries suspend blocks with growing delays. runThrottled
 * is synchronized and keys last run times by the action's hashCode, so two actions with equal
 * hashes share one slot, and a skipped block is dropped.
 */
package app.notify

import android.os.SystemClock
import kotlinx.coroutines.delay
import app.logging.LogFacade
import kotlin.random.Random
import kotlin.random.nextInt

object Throttler {

    @JvmField val dispatcher = u4.LoggingExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler.Key, 1)

    private val lastRunTimes = mutableMapOf<Int, Long>()

    fun throttle(key: String, block: () -> Unit) =
            runThrottled(1200, key, block)

    @Synchronized
    fun runThrottled(minIntervalMillis: Long, action: String, block: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        val lastTime = lastRunTimes[action.hashCode()] ?: 0L
        if (now - lastTime < minIntervalMillis) return
        lastRunTimes[action.hashCode()] = SystemClock.elapsedRealtime()
        block()
    }

    suspend fun <T> retryWithBackoff(
            retries: Int, initialDelay: Long, maxDelay: Long, block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        repeat(retries) { attempt ->
            try {
                return block()
            } catch (e: Exception) {
                LogFacade.log()
                delay(currentDelay)
            }
            // For example, a 100 ms delay doubles to 200 ms, capped at maxDelay. Then 10 to 100 ms
            // of jitter is added after the cap.
            currentDelay = (currentDelay * 2).coerceAtMost(maxDelay)
            // Random jitter of 10 to 100 ms.
            currentDelay += Random.nextInt(10..100)
        }
        // This call sits outside the catch, so a final failure reaches the caller. When retries is
        // 0, the block runs only here.
        return block() // last attempt
    }
}
