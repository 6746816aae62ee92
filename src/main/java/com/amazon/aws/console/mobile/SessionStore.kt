package com.amazon.aws.console.mobile

import android.content.Context

/**
 * The app's usage session of this process: started once per launch with the install id. The start
 * time is stored under "begin_period", where the rating prompt measures the session length from.
 */
class SessionStore(context: Context) {
    private val prefs =
        context.applicationContext.getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)

    /** Install id of the running session; null until [start]. */
    var sessionBffId: String? = null
        private set

    /** Wall-clock start of the running session in milliseconds; 0 until [start]. */
    var startTime: Long = 0L
        private set

    fun start(bffId: String) {
        sessionBffId = bffId
        startTime = System.currentTimeMillis()
        prefs.edit().putLong("begin_period", startTime).apply()
    }
}
