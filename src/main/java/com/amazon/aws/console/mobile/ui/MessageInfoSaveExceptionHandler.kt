/*
 * Logs uncaught coroutine exceptions from saving message info to the database through Timber, so
 * they don't reach the default handler; nothing is rethrown.
 */
package com.amazon.aws.console.mobile.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Pass CoroutineExceptionHandler.Key so that coroutines installed with this element use it as
 * their exception handler.
 */
class MessageInfoSaveExceptionHandler(key: CoroutineExceptionHandler.Key) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        timber.log.Timber.e(exception, "Unable to save messageInfo to db")
}
