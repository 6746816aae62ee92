/*
 * Stand-in for the sign-in SDK (not available here): only the types and members the app's code
 * calls. It signs no one in.
 */
package com.aws.idntity.core

import android.util.Log

/** The SDK's report of its errors: the stand-in logs them and keeps them in [events]. */
class ErrorReporter {
    val events: MutableList<Pair<String, String?>> = mutableListOf()

    fun report(name: String, message: String?) {
        events += name to message
        Log.w("SignInSDK", "$name: $message")
    }
}
