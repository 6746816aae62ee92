package u4

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Exception handler the app passes as launch context (Throttler's dispatcher: kind 1, the bills
 * banner launch: kind 2; callers give CoroutineExceptionHandler.Key as [key]). An uncaught failure
 * of the launched job is logged and goes no further, so it does not crash the process.
 */
class LoggingExceptionHandler(key: CoroutineContext.Key<*>, @JvmField val kind: Int) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Uncaught coroutine failure (handler %d)", kind)
    }
}
