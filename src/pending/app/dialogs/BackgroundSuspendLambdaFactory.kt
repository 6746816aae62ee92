package app.dialogs

import cookies.WebCookieStore
import kotlinx.coroutines.CoroutineScope
import tasks.BackgroundSuspendLambda

/**
 * The cast is unchecked because the lambda class is not statically typed as a CoroutineScope
 * receiver function.
 */
@Suppress("UNCHECKED_CAST")
internal object BackgroundSuspendLambdaFactory {
    /**
     * Wraps the cookie save as a coroutine block with no completion yet; the value 6 selects the
     * lambda's body.
     */
    fun create(cookieStore: WebCookieStore, cookie: String): suspend CoroutineScope.() -> Unit =
        BackgroundSuspendLambda(cookieStore, cookie, null, 6) as suspend CoroutineScope.() -> Unit
}
