/*
 * Stand-in for the sign-in SDK (not available here): only the types and members the app's code
 * calls. It signs no one in.
 */
package com.aws.idntity.core

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's store of signed-in sessions, as JSON by session id. The stand-in keeps them in plain
 * preferences named [storageName]; it writes none, since it signs no one in.
 */
class AnalyticsTracker(context: Context, storageName: String) {
    val scope: Lazy<SharedPreferences?> = lazy {
        context.applicationContext.getSharedPreferences(storageName, Context.MODE_PRIVATE)
    }
}
