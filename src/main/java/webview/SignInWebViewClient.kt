package webview

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.Html
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.config.AwsConsoleUrls
import app.metrics2.MetricsReporter
import app.parser.ArnParser
import com.amazon.aws.console.mobile.SessionStore
import com.amazon.aws.console.mobile.multipass.model.AWSUserInfo
import com.amazon.aws.console.mobile.multipass.model.Identity
import com.amazon.aws.console.mobile.multipass.model.IdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.CookieProcessor
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.SigninCookieNames
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.json.JSONObject
import java.net.URLDecoder

/**
 * The sign-in web view's client: it fills the host's credentials into the sign-in form, reports the
 * form fields the user changes, and once the console has set its session cookies (aws-userInfo and
 * mbtc3) hands the signed-in identity and its session to the host. Page errors, SSL errors and
 * links for other apps go to the host as well. [sessionStore] and [metricsReporter] are the callers'
 * session and metric services; the client itself reports through the host (onAnalyticsEvent).
 */
class SignInWebViewClient(
    var activity: WebAuthCallbacks?,
    private val config: AwsConsoleUrls,
    private val sessionStore: SessionStore,
    private val loginUrls: List<String>,
    private val metricsReporter: MetricsReporter
) : WebViewClient() {

    private var authenticated = false
    private var bridgeAdded = false
    private val json = Json { ignoreUnknownKeys = true }

    /** Starts a new sign-in: cookies are accepted and no earlier session counts as this one's. */
    fun initialize() {
        authenticated = false
        CookieManager.getInstance().setAcceptCookie(true)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The form bridge is registered once; it is seen by the pages loaded after it.
        if (view != null && !bridgeAdded) {
            view.addJavascriptInterface(FormBridge(), BRIDGE)
            bridgeAdded = true
        }
        activity?.setLoading(true)
        url?.let { activity?.onPageStarted(it) }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val host = activity ?: return
        host.setLoading(false)
        if (url == null || view == null) return
        val cookies = CookieManager.getInstance().getCookie(url)
        if (!authenticated && !host.isAuthPending() && finishAuthentication(host, cookies)) return
        if (isLoginPage(url)) {
            view.evaluateJavascript(formScript(host), null)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        val host = activity ?: return false
        if (host.shouldOverrideUrl(url)) return true
        // Links the web view cannot load (another scheme, such as an authenticator app's) go to the
        // app that handles them.
        if (!url.startsWith("http://") && !url.startsWith("https://") && host.canHandleExternally(url)) {
            host.onHandleURLExternally(url)
            return true
        }
        return false
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // A page with a bad certificate is never loaded.
        handler?.cancel()
        activity?.onReceivedSslError(view, handler, error)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Only the page itself failing counts; a failed image or script leaves the form usable.
        if (request?.isForMainFrame == true) {
            activity?.onReceivedError(view, request.url?.toString(), error?.errorCode ?: ERROR_UNKNOWN,
                error?.description?.toString())
        }
    }

    private fun isLoginPage(url: String): Boolean =
        url.startsWith(config.signInUrl) || Uri.parse(url).let { uri ->
            val signIn = Uri.parse(config.signInUrl)
            uri.host != null && uri.host == signIn.host && uri.scheme == signIn.scheme &&
                loginUrls.any { uri.path.orEmpty().contains(it) }
        }

    /** The identity in the aws-userInfo cookie, with the mbtc3 session, once both are set. */
    private fun finishAuthentication(host: WebAuthCallbacks, cookies: String?): Boolean {
        if (cookies.isNullOrEmpty()) return false
        val mbtc3 = CookieProcessor.getCookieByName(cookies, SigninCookieNames.MBTC3)?.second ?: return false
        val userInfo = CookieProcessor.getAwsUserInfoCookieDecodedString(cookies) ?: return false
        val info = try {
            json.decodeFromString(AWSUserInfo.serializer(), userInfo)
        } catch (e: Exception) {
            host.onAnalyticsEvent("a_li_err_user_info", e.message)
            return false
        }
        authenticated = true
        val arn = ArnParser.parse(info.arn)
        val type = when {
            arn.resource == "root" -> IdentityType.Root
            arn.resourceType == "user" -> IdentityType.IAM
            arn.resourceType == "assumed-role" -> IdentityType.Federated
            else -> IdentityType.Unknown
        }
        val identity = Identity(info.arn, arn.accountId ?: "", decoded(info.username).let { if (type == IdentityType.Federated) it.replace("assumed-role/", "") else it },
            decoded(info.alias), type, DEFAULT_REGION,
            info.arn, System.currentTimeMillis())
        host.coroutineScope.launch {
            // The whole cookie header is the session: the stored cookie gives back its mbtc3 as well.
            host.onAuthenticationFinished(identity, null, mbtc3, cookies)
        }
        return true
    }

    /** A name in aws-userInfo's JSON is URL-encoded and HTML-escaped, so it is URL-decoded, then HTML-unescaped. */
    private fun decoded(value: String): String =
        Html.fromHtml(URLDecoder.decode(value, "UTF-8"), Html.FROM_HTML_MODE_LEGACY).toString()

    /** Fills the credentials into the form fields of those names and reports the user's changes. */
    private fun formScript(host: WebAuthCallbacks): String {
        val fields = JSONObject(host.getCredentials()?.fieldsToInject() ?: emptyMap<String, String>())
        return """
            (function() {
              var values = $fields;
              for (var name in values) {
                var inputs = document.getElementsByName(name);
                for (var i = 0; i < inputs.length; i++) { inputs[i].value = values[name]; }
                var byId = document.getElementById(name);
                if (byId) { byId.value = values[name]; }
              }
              var all = document.getElementsByTagName('input');
              for (var j = 0; j < all.length; j++) {
                all[j].addEventListener('change', function(e) {
                  if (window.$BRIDGE && e.target.type !== 'password') {
                    window.$BRIDGE.onFieldChanged(e.target.name || e.target.id, e.target.value);
                  }
                });
              }
            })();
        """.trimIndent()
    }

    private inner class FormBridge {
        @JavascriptInterface
        fun onFieldChanged(field: String, value: String) {
            activity?.onFormFieldChanged(field, value)
        }
    }

    companion object {
        private const val BRIDGE = "SignInForm"
        private const val DEFAULT_REGION = "us-east-1"

        /** Path parts of the sign-in pages, on which the form is filled in. */
        val loginUrlPathIdentifiers = listOf("/signin", "/oauth", "/ap/signin", "/ap/mfa", "/ap/cvf")
    }
}
