package app.navigation2

import kotlinx.coroutines.delay

/**
 * Waits 1.5 seconds, then returns the given string unchanged.
 */
internal suspend fun delayThenReturn(input: String): String {
    // The delay is in milliseconds: 1500 ms is 1.5 seconds.
    delay(1500)
    return input
}
