package com.amazon.aws.console.mobile.core.coroutines

import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/** Exception handlers for the coroutines screens launch on their own scope. */
object CoroutineHandlers {
    /** Logs a failed coroutine instead of letting it crash the app. */
    fun errorHandler(): CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
}
