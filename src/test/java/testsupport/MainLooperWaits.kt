package testsupport

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * The main looper idled, 20 ms apart, until [condition] holds or [millis] have passed (20 s by default: on a loaded
 * machine the stand-in's answers and the app's start need it).
 */
fun idleUntil(millis: Long = 20_000, condition: () -> Boolean) = loopUntil(millis, condition) { shadowOf(Looper.getMainLooper()).idle() }

/**
 * As [idleUntil], but each round the main looper's clock is advanced by [step] in place of idling it: endless animations
 * never idle out.
 */
fun advanceUntil(millis: Long = 20_000, step: Duration = Duration.ofMillis(50), condition: () -> Boolean) =
    loopUntil(millis, condition) { shadowOf(Looper.getMainLooper()).idleFor(step) }

private inline fun loopUntil(millis: Long, condition: () -> Boolean, round: () -> Unit) {
    val deadline = System.currentTimeMillis() + millis
    while (!condition() && System.currentTimeMillis() < deadline) {
        round()
        Thread.sleep(20)
    }
}
