package com.amazon.aws.console.mobile

import timber.log.Timber

/**
 * Tags the app's log with the signed-in user: [setUser] is called with the identity's ARN whenever
 * the identity changes, null when no one is signed in.
 */
class AppLogger {
    /** ARN of the signed-in identity; null when no one is signed in. */
    var currentUser: String? = null
        private set

    fun setUser(arn: String?) {
        currentUser = arn
        Timber.i("User: %s", arn ?: "none")
    }
}
