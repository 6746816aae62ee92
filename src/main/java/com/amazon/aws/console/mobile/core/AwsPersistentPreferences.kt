package com.amazon.aws.console.mobile.core

import android.content.Context

/** Settings kept across launches: the first-run flag and the accepted rooted-device warning. */
class AwsPersistentPreferences(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("aws_persistent_preferences", Context.MODE_PRIVATE)

    /** True until the first-time screens clear the flag. */
    fun isFirstTimeUse(): Boolean = prefs.getBoolean(KEY_FIRST_TIME_USE, true)

    fun setFirstTimeUse(firstTimeUse: Boolean) {
        prefs.edit().putBoolean(KEY_FIRST_TIME_USE, firstTimeUse).apply()
    }

    /** True once the user has chosen to ignore the rooted-device warning for good. */
    fun isWarningAccepted(): Boolean = prefs.getBoolean(KEY_WARNING_ACCEPTED, false)

    /** The user chose to ignore the rooted-device warning for good. */
    fun setWarningAccepted() {
        prefs.edit().putBoolean(KEY_WARNING_ACCEPTED, true).apply()
    }

    private companion object {
        const val KEY_FIRST_TIME_USE = "first_time_use"
        const val KEY_WARNING_ACCEPTED = "rooted_warning_accepted"
    }
}
