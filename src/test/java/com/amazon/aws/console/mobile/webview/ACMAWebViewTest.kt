package com.amazon.aws.console.mobile.webview

import android.app.Activity
import android.webkit.CookieManager
import android.widget.FrameLayout
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import java.security.Key
import javax.crypto.KeyGenerator
import kotlinx.coroutines.runBlocking
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.idleUntil

/** The console web view, from the manifest's Application: the page's consent cookie is kept in the store and set again on the next web view. */
@RunWith(RobolectricTestRunner::class)
class ACMAWebViewTest {
    // Robolectric has no Android key store: one JDK AES key stands in for the store's key.
    private val key: Key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    // Robolectric's cookie store is not thread-safe: a read while the app's background write runs may throw
    private fun waitFor(condition: () -> Boolean) = idleUntil { runCatching(condition).getOrDefault(false) }

    @Test
    fun theConsentCookieOutlivesTheWebView() {
        val store = GlobalContext.get().get<ApiClient>() as FennoriaStore
        store.aesKey = key
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val parent = FrameLayout(controller.get()).also { controller.get().setContentView(it) }
        val page = "https://console.aws.amazon.com/console/home"
        val cookies = CookieManager.getInstance()
        cookies.setCookie(page, "awsccc=eyJlIjoxfQ==")

        val view = ACMAWebView(controller.get(), null)
        parent.addView(view)
        view.loadUrl(page)
        // The view's own cookies are set as it is built
        assertTrue(cookies.getCookie(view.cookieDomain).orEmpty().contains("acma-exist=1"))
        parent.removeView(view)

        // Detached: the page's cookies went to the cookie store, which keeps the consent choice
        waitFor { runBlocking { store.readValue("awsccc") } != null }
        assertEquals("eyJlIjoxfQ==", runBlocking { store.readValue("awsccc") })

        // A later web view sets the kept choice on the console domain again
        cookies.removeAllCookies(null)
        val next = ACMAWebView(controller.get(), null)
        waitFor { cookies.getCookie(next.cookieDomain).orEmpty().contains("awsccc=") }
        assertTrue(cookies.getCookie(next.cookieDomain).orEmpty().contains("awsccc=eyJlIjoxfQ=="))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
