package app.notify

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThrottlerTest {

    @Test
    fun anActionRepeatedWithinTheIntervalIsDroppedAndRunsAgainAfterIt() {
        var runs = 0
        // The interval is measured from boot for a key never run before, so the clock starts past it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        Throttler.runThrottled(1000, "throttler-test-action") { runs++ }
        Throttler.runThrottled(1000, "throttler-test-action") { runs++ }
        assertEquals(1, runs)
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500))
        Throttler.runThrottled(1000, "throttler-test-action") { runs++ }
        assertEquals(2, runs)
    }

    @Test
    fun retryWithBackoffRetriesFailuresAndTheLastAttemptsErrorReachesTheCaller() = runBlocking {
        var calls = 0
        val value = Throttler.retryWithBackoff(retries = 3, initialDelay = 1, maxDelay = 1) {
            calls++
            if (calls < 3) throw IllegalStateException("attempt $calls")
            "done"
        }
        assertEquals("done", value)
        assertEquals(3, calls)

        var failed = false
        try {
            Throttler.retryWithBackoff(retries = 0, initialDelay = 1, maxDelay = 1) { throw IllegalStateException("no retries") }
        } catch (e: IllegalStateException) {
            failed = e.message == "no retries"
        }
        assertTrue(failed)
    }
}
