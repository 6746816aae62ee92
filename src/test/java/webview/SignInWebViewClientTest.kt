package webview

import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import app.identity.store.IdentityRepository
import app.identity.store.loadPreferences
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.common.LoadingFragment
import com.amazon.aws.console.mobile.signin.signin_legacy.ui.FederationWebViewFragment
import com.amazon.aws.console.mobile.signin.signin_legacy.ui.RootIAMLoginFragment
import com.amazon.aws.console.mobile.ui.LoginActivity
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandInTest
import testsupport.idleUntil

/** The root/IAM sign-in page's client hands the signed-in identity of the console's cookies to the launcher. */
@RunWith(RobolectricTestRunner::class)
class SignInWebViewClientTest : StandInTest(setUrl = true) {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    /** The user name in aws-userInfo is URL-encoded, as the first commit's cookie parsers read it: the stored identity has it decoded. */
    @Test
    fun aSignedInIamUsersNameIsStoredDecoded() {
        val info = """{"arn":"arn:aws:iam::111122223333:user/dev+ops","alias":"demo","username":"dev%2Bops"}"""
        assertEquals(listOf("dev+ops"), storedNamesAfterSignIn(RootIAMLoginFragment(), info))
    }

    /** A federated identity's name loses its "assumed-role/" prefix, as the first commit's cookie parser stores it. */
    @Test
    fun aFederatedIdentitysNameIsStoredWithoutTheAssumedRolePrefix() {
        val info = """{"arn":"arn:aws:sts::111122223333:assumed-role/Admin/jane","alias":"demo","username":"assumed-role%2FAdmin%2Fjane"}"""
        val fragment = FederationWebViewFragment.newInstance("https://signin.aws.amazon.com/federation")
        assertEquals(listOf("Admin/jane"), storedNamesAfterSignIn(fragment, info))
    }

    /** A federated sign-in page rebuilt from its saved state (as on rotation) keeps its client and JavaScript. */
    @Test
    fun aRestoredFederatedSignInPageKeepsItsClientAndJavaScript() {
        GlobalContext.get().get<fennoria.store.FennoriaStore>().aesKey = javax.crypto.KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        idleUntil { controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container).let { it != null && it !is LoadingFragment } }
        controller.get().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, FederationWebViewFragment.newInstance("https://signin.aws.amazon.com/federation")).commitNow()
        // The shown page, which the web view's saved state carries
        shadowOf(controller.get().findViewById<WebView>(R.id.webView)).pushEntryToHistory("https://signin.aws.amazon.com/federation")

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as FederationWebViewFragment
        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)!!
        assertTrue(shadowOf(webView).webViewClient is SignInWebViewClient)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    private fun storedNamesAfterSignIn(fragment: Fragment, info: String): List<String?> {
        GlobalContext.get().get<fennoria.store.FennoriaStore>().aesKey = javax.crypto.KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The launcher's own first screen comes after its loading screen: the sign-in page goes over it, not under it
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container).let { it != null && it !is LoadingFragment } }
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitNow()
        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)
        // The fragment's client (made in onViewCreated; the web view gets it once the cookies are cleared)
        val client = fragment.javaClass.getDeclaredField("webViewClient").apply { isAccessible = true }.get(fragment) as SignInWebViewClient
        val deadline = System.currentTimeMillis() + 20_000
        shadowOf(Looper.getMainLooper()).idle()
        val url = "https://console.aws.amazon.com/console/home"
        CookieManager.getInstance().setCookie(url, "aws-userInfo=" + URLEncoder.encode(info, "UTF-8"))
        CookieManager.getInstance().setCookie(url, "mbtc3=m")

        client.onPageFinished(webView, url)
        var names: List<String?> = emptyList()
        while (names.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            names = runBlocking { GlobalContext.get().get<IdentityRepository>().loadPreferences() }.orEmpty().map { it.name }
        }
        return names
    }
}
