package com.amazon.aws.miroza

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger

/**
 * Adapter class that implements the Miroza SDK's Logger interface
 * by forwarding all log calls to the app's AppLogger.
 */
class AppLoggerAdapter : Logger2 {
    /**
     * Every call uses the "MirozaLogger" tag, so filtering on it shows all output from this
     * adapter.
     */
    override fun logInfo(message: String) {
        AppLogger.i("MirozaLogger", message)
    }

    override fun logWarning(message: String) {
        AppLogger.w("MirozaLogger", message)
    }

    override fun logError(message: String, throwable: Exception?) {

        if (throwable != null) {
            AppLogger.e("MirozaLogger", message, throwable)


        } else {
            AppLogger.e("MirozaLogger", message, null)
        }
    }
}
