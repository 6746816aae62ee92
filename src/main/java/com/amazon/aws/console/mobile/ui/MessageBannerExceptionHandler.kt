/*
 * Logs uncaught coroutine exceptions from showing the message banner through Timber, so they don't
 * reach the default handler; the failed coroutine still ends.
 */
package com.amazon.aws.console.mobile.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key passed in must be CoroutineExceptionHandler.Key, or a context lookup for an exception
 * handler will not find this element.
 */
class MessageBannerExceptionHandler(key: CoroutineExceptionHandler.Key) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        timber.log.Timber.e(exception, "Unable to show Message Banner")
}
