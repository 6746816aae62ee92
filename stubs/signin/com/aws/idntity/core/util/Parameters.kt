/*
 * Stand-in for the sign-in SDK (not available here): only the types and members the app's code
 * calls. It signs no one in.
 */
package com.aws.idntity.core.util

import android.net.Uri
import android.util.Log
import com.aws.idntity.core.models.data.InvalidParameterException

/** The query parameters of this URI, by name (the last value of a repeated name). */
fun Uri.toQueryMap(): MutableMap<String, String> {
    val map = mutableMapOf<String, String>()
    for (name in queryParameterNames) {
        getQueryParameter(name)?.let { map[name] = it }
    }
    return map
}

/** Throws [InvalidParameterException] when a parameter has a blank name. */
fun Map<String, String>.validateQueryParameters() {
    checkAdditionalParams(this)
}

/** Throws [InvalidParameterException] when a parameter has a blank name. */
fun checkAdditionalParams(parameters: Map<String, *>?) {
    parameters?.keys?.forEach {
        if (it.isBlank()) throw InvalidParameterException("Invalid parameter name.")
    }
}

/** Logs a failure caught by the SDK. */
fun logFailure() {
    Log.w("SignInSDK", "A sign-in step failed.")
}
