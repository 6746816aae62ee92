/*
 * Wraps Android's Log calls behind one object, so each level forwards its tag and message
 * unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.logging

import android.util.Log

object AppLogger {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    /**
     * Passes the throwable to Log.e only when one is given, so the stack trace is logged with the
     * message.
     */
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        if (throwable != null) {
            Log.e(tag, message, throwable)
        } else {
            Log.e(tag, message)
        }
    }
}
