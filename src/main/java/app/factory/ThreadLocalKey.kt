/*
 * Coroutine context key whose data-class equality follows the wrapped ThreadLocal instance.
 */
package app.factory

data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) :
    kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>
