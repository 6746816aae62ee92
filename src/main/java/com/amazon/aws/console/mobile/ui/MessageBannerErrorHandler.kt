/*
 * Acts as a coroutine exception handler that only logs the uncaught failure through Timber.
 */
package com.amazon.aws.console.mobile.ui

import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Its context key is CoroutineExceptionHandler, so installing it replaces any other handler in
 * that context.
 */
class MessageBannerErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Unable to show Message Banner")
    }
}
