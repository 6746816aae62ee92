package webview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import com.amazon.aws.console.mobile.multipass.model.Identity
import com.amazon.aws.console.mobile.multipass.model.InjectableCredentials
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import kotlinx.coroutines.CoroutineScope

/**
 * What a sign-in web view's host (the root/IAM and the federation sign-in screens) does for
 * [SignInWebViewClient]: the credentials to fill in, the loading state, errors and analytics, and
 * the console session once the sign-in has finished.
 */
interface WebAuthCallbacks {
    /** The scope the client runs its cookie and form work in (the screen's). */
    val coroutineScope: CoroutineScope

    fun setLoading(enable: Boolean)

    /** The form values to fill into the sign-in page; null leaves the form empty. */
    fun getCredentials(): InjectableCredentials?

    /** A sign-in form field the user changed (its name and new value). */
    fun onFormFieldChanged(field: String, value: String)

    /** The console session cookies arrived: [identity] signed in, [mbtc3] and [cookie] are its session. */
    fun onAuthenticationFinished(identity: Identity, role: Role?, mbtc3: String, cookie: String)

    fun onAnalyticsEvent(tag: String, message: String?)

    fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?)

    fun onReceivedError(view: WebView?, failingUrl: String?, errorCode: Int, description: String?)

    /** True takes [url] away from the web view. */
    fun shouldOverrideUrl(url: String): Boolean = false

    /** True while a finished sign-in is still being handed on, so no second one starts. */
    fun isAuthPending(): Boolean = false

    fun onPageStarted(url: String) {}

    /** Whether an app on the device opens [url] (a link the web view cannot load itself). */
    fun canHandleExternally(url: String): Boolean = false

    fun onHandleURLExternally(url: String) {}
}
