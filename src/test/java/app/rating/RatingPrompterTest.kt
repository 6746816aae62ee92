package app.rating

import analytics.MetricParameter
import analytics.MetricsListener
import android.app.Activity
import android.app.Application
import app.config.PrefStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingPrompterTest {

    private val sent = mutableListOf<String>()
    private val metrics = object : MetricsListener {
        override fun onMetric(metric: MetricParameter) { sent += metric.name }
        override fun onMetrics(metrics: MutableList<Any?>?) {}
    }
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PrefStore(context).prefs
    private val prompter = RatingPrompter(context, metrics)
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    @Test
    fun promptComesOnlyOnTheFourthLaunchAfterThirtyNineSeconds() = runBlocking {
        repeat(3) { prompter.checkAppVersion(activity) }
        assertFalse(prefs.getBoolean("display_for_viewing_mode_users", true))
        prompter.runRatingCheck()
        assertTrue(sent.isEmpty())

        prompter.checkAppVersion(activity)
        assertTrue(prefs.getBoolean("display_for_viewing_mode_users", false))
        prompter.runRatingCheck()
        assertTrue(sent.isEmpty())

        prefs.edit().putLong("session_timer", System.currentTimeMillis() - 40_000).apply()
        prompter.runRatingCheck()
        assertEquals(listOf("ui_rating_session_39s"), sent)
        assertFalse(prefs.getBoolean("display_for_viewing_mode_users", true))

        // Rated on this major version: later launches do not ask again.
        prompter.checkAppVersion(activity)
        assertFalse(prefs.getBoolean("display_for_viewing_mode_users", true))
    }

    /** Before the fourth launch, a launch asks only once 122 whole days have passed since the first recorded launch. */
    @Test
    fun anEarlyLaunchAsksOnlyOnce122DaysHavePassedSinceTheFirstLaunch() = runBlocking {
        val day = 86_400_000L

        prefs.edit().putLong("begin_period", System.currentTimeMillis() - 121 * day).apply()
        prompter.checkAppVersion(activity)
        assertFalse(prefs.getBoolean("display_for_viewing_mode_users", true))

        prefs.edit().putLong("begin_period", System.currentTimeMillis() - 122 * day).apply()
        prompter.checkAppVersion(activity)
        assertTrue(prefs.getBoolean("display_for_viewing_mode_users", false))
    }
}
