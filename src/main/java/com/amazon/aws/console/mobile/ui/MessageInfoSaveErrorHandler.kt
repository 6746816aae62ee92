/*
 * Acts as a coroutine exception handler that only logs the failure through Timber.
 */
package com.amazon.aws.console.mobile.ui

import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Its context key is CoroutineExceptionHandler, so it occupies the handler slot in any coroutine
 * context it joins.
 */
class MessageInfoSaveErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Unable to save messageInfo to db")
    }
}
