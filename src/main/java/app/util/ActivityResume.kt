package app.util

import android.app.Activity

/**
 * Brings the user back to an activity remembered to come back to, when a screen that calls it is
 * shown. Nothing in this version remembers one, so nothing is started.
 */
fun Activity.resumeActivityIfRemembered() {}
