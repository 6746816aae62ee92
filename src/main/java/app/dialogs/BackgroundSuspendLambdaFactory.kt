/*
 * Wraps saveConsentCookie for one cookie store and cookie string in a suspend block ready to
 * launch in a coroutine scope.
 */
package app.dialogs

import app.cookies.CookieContext as WebCookieStore
import kotlinx.coroutines.CoroutineScope
import com.amazon.aws.console.mobile.webview.saveConsentCookie

@Suppress("UNCHECKED_CAST")
internal object BackgroundSuspendLambdaFactory {
    fun create(cookieStore: WebCookieStore, cookie: String): suspend CoroutineScope.() -> Unit =
        { saveConsentCookie(cookieStore, cookie) }
}
