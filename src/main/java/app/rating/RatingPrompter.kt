/*
 * Decides whether to ask the user for a rating, keeping counters, timestamps and a flag in
 * PrefStore. checkAppVersion records the activity, raises a launch count, stamps the first-install
 * time, then clears and possibly sets the flag and the session_timer stamp. trackLaunchCount can
 * later set the same flag once enough launches have passed. runRatingCheck reads a stored Boolean
 * and, when true, lets trackSessionLength fire sessionJob and a metric once at least 39 seconds
 * have passed since a stored start time. Preference reads go through withContext on
 * Dispatchers.IO.
 */
package app.rating

import android.app.Activity
import android.content.Context
import app.notify.SingleEventViewModel
import app.logging.LogFacade
import analytics.MetricsListener
import analytics.MetricParameter
import app.util.KoinHolder
import app.util.VersionParser
import app.config.IntPrefSaver
import app.config.PrefStore
import app.config.PreferenceReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class RatingPrompter(private val context: Context, private val analytics: MetricsListener) :
    KoinComponent {

    /**
     * Set by checkAppVersion; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    /**
     * Emitted with null by trackSessionLength each time the 39-second threshold is met.
     */
    val sessionJob = SingleEventViewModel()

    suspend fun runRatingCheck() {
        val isSessionTrackingOn = withContext(
            Dispatchers.IO,
            PreferenceReader(PrefStore(context), null, 9)
        ) as Boolean
        if (isSessionTrackingOn) {
            this.trackSessionLength()
        }
    }

    suspend fun trackSessionLength() {
        val sessionStartTime = (withContext(
            Dispatchers.IO,
            PreferenceReader(PrefStore(context), null, 6)
        ) as Number).toLong()
        // A zero start time means nothing is stored, so no duration is measured and nothing is
        // written.
        if (sessionStartTime == 0L) {
            return
        }
        val timeNow = System.currentTimeMillis()
        // Milliseconds are truncated to whole seconds: a start 45,500 ms ago gives 45 and goes on,
        // while 38,999 ms gives 38 and returns.
        val sessionDuration = ((timeNow - sessionStartTime) / 1000).toInt()
        if (sessionDuration < 39) return
        sessionJob.emit(null)
        analytics.onMetric(MetricParameter("ui_rating_session_39s", 1, null))
        // After firing, the flag is cleared, a long value is stamped with timeNow and an int value
        // is zeroed.
        PrefStore(context)
            .saveFlag(false)
        PrefStore(context).saveLongValue(timeNow)
        withContext(
            Dispatchers.IO,
            PreferenceReader(PrefStore(context), null, 8)
        )
        PrefStore(context)
            .saveIntValue(0)
    }

    suspend fun trackLaunchCount() {
        // The stored count plus one is written back, so each call raises it by one; a stored 4
        // becomes 5, the first value that passes the >= 5 test.
        val launchCount = (withContext(
            Dispatchers.IO,
            PreferenceReader(PrefStore(context), null, 1)
        ) as Number).toInt() + 1
        PrefStore(context)
            .saveIntValue(launchCount)
        val totalRatingsByUser = launchCount
        val triggerTime = System.currentTimeMillis()
        val currentGAVersion = "3.24.0"
        val ratedGAVersion = withContext(
            Dispatchers.IO,
            PreferenceReader(PrefStore(context), null, 4)
        ) as String
        // An empty stored version counts as first time and allows the prompt on its own.
        val isFirstTime = ratedGAVersion == ""

        var versionResult = VersionParser.parse(ratedGAVersion);
        val ratedMajorVersion = (versionResult).major;
        versionResult = VersionParser.parse(currentGAVersion);
        val currentMajorVersion = (versionResult).major;
        // Only major numbers are compared, so a rated 3.x against the current 3.24.0 blocks the
        // prompt, while 2.x allows it.
        val isDifferentMajorVersion = ratedMajorVersion != currentMajorVersion

        LogFacade.log(arrayOf<Any>())
        val isRatingAllowed = isFirstTime || isDifferentMajorVersion
        // Both conditions must hold: with a count of 5 and an empty rated version, the flag is set
        // and session_timer gets triggerTime; with a count of 4, nothing is written.
        if ((totalRatingsByUser >= 5) && isRatingAllowed) {
            withContext(
                Dispatchers.Default,
            ) {
                PrefStore(context).saveFlag(true)
                PrefStore(context).prefs.edit().putLong("session_timer", triggerTime).apply()
            }
        }
    }

    suspend fun checkAppVersion(activity: Activity) {
        this.activity = activity
        // Read, incremented and saved back through IntPrefSaver, so the count grows by one per
        // call.
        val launchCount = (withContext(
            Dispatchers.IO,
            PreferenceReader(PrefStore(context), null, 5)
        ) as Number).toInt() + 1
        withContext(
            Dispatchers.IO,
            IntPrefSaver(PrefStore(context), launchCount, null, 2) as suspend CoroutineScope.() -> Unit
        )

        var firstInstallTime = (withContext(
            Dispatchers.IO,
            PreferenceReader(PrefStore(context), null, 3)
        ) as Number).toLong()
        // A zero value means no install time is stored yet, so the current time is saved and the
        // lapse below starts at 0 days.
        if (firstInstallTime == 0L) {
            firstInstallTime = System.currentTimeMillis()
            PrefStore(context)
                .saveLongValue(firstInstallTime)
        }
        var versionResult = VersionParser.parse("3.24.0");
        var currentMajorVersion = (versionResult).major;
        val ratedGAVersion = withContext(
            Dispatchers.IO,
            PreferenceReader(PrefStore(context), null, 4)
        ) as String
        versionResult = VersionParser.parse(ratedGAVersion)
        val ratedMajorVersion = versionResult.major

        // Case: Major version change triggers prompt
        val isFirstTime = ratedGAVersion == ""
        val isDifferentMajorVersion = ratedMajorVersion != currentMajorVersion
        val currentTime = System.currentTimeMillis()
        val totalRatingsByUser = launchCount
        // Whole days since first install, 86,400,000 ms each, truncated; 130.9 days gives 130.
        val currentLaunchTimeLapse = ((currentTime - firstInstallTime) / 86400000).toInt()
        val hasThreeLaunchSinceLastMajorVersionUpdated = totalRatingsByUser >= 4

        val isInRatingTimeSpan = currentLaunchTimeLapse >= 122
        // By De Morgan this equals isFirstTime || isDifferentMajorVersion, so a rated version with
        // the same major number blocks the prompt whatever the time or launch count.
        val isLastRatedVersionSet = !(!isFirstTime && !isDifferentMajorVersion)
        // Example: empty rated version, 4 launches, 10 days: the time span fails, but 4 >= 4 on a
        // first time passes, so the prompt is allowed.
        val shouldAskForRating = (isInRatingTimeSpan || (hasThreeLaunchSinceLastMajorVersionUpdated && isFirstTime)) && isLastRatedVersionSet

        // session_timer is reset to 0 first, so a refusal leaves it cleared and an approval
        // overwrites it with the trigger time.
        withContext(
            Dispatchers.IO
        ) { PrefStore(context).prefs.edit().putLong("session_timer", 0L).apply() }
        PrefStore(context)
            .saveFlag(shouldAskForRating)
        LogFacade.log(arrayOf<Any>())
        if (shouldAskForRating) {
            val ratingTriggerTime = System.currentTimeMillis()
            withContext(
                Dispatchers.IO
            ) { PrefStore(context).prefs.edit().putLong("session_timer", ratingTriggerTime).apply() }
        }
    }

    /**
     * Koin lookups in this component resolve against the instance held by KoinHolder, not the
     * global context.
     */
    override fun getKoin(): Koin {
        return KoinHolder.instance()
    }
}
