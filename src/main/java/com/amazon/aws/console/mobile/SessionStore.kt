package com.amazon.aws.console.mobile

import android.content.Context

/**
 * The app's usage session of this process: started once per launch with the install id. The rating
 * prompt's period ("begin_period") is kept by app.config.PrefStore, not here.
 */
class SessionStore(context: Context) {
    /** Install id of the running session; null until [start]. */
    var sessionBffId: String? = null
        private set

    /** Wall-clock start of the running session in milliseconds; 0 until [start]. */
    var startTime: Long = 0L
        private set

    fun start(bffId: String) {
        sessionBffId = bffId
        startTime = System.currentTimeMillis()
    }
}
