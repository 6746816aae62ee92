package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent

// Where an activity to come back to is remembered: its class name, in these preferences.
private const val REMEMBERED_ACTIVITY_PREFS = "remembered_activity"
private const val REMEMBERED_ACTIVITY_KEY = "activity_class"

/**
 * Starts the activity remembered in the app's preferences, if one is, and forgets it, so a screen
 * that calls this when it is shown brings the user back to the activity they had open. Nothing
 * happens when none is remembered (nothing in this version remembers one), when it is this very
 * activity, or when its class is not in the app.
 */
fun Activity.resumeActivityIfRemembered() {
    val prefs = getSharedPreferences(REMEMBERED_ACTIVITY_PREFS, Context.MODE_PRIVATE)
    val name = prefs.getString(REMEMBERED_ACTIVITY_KEY, null) ?: return
    prefs.edit().remove(REMEMBERED_ACTIVITY_KEY).apply()
    val activityClass = runCatching { Class.forName(name) }.getOrNull() ?: return
    if (activityClass == javaClass || !Activity::class.java.isAssignableFrom(activityClass)) {
        return
    }
    startActivity(Intent(this, activityClass))
}
