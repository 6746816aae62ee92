@file:JvmName("WebViewCookieJobs")

package com.amazon.aws.console.mobile.webview

import android.webkit.CookieManager
import app.cookies.CookieContext
import app.dialogs.BackgroundSuspendLambdaFactory
import fennoria.store.FennoriaStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The cookie-consent cookie the console pages set (CookieNames.AWS_SHORT_BREAD_COOKIE_PROMPT). */
private const val CONSENT_COOKIE = "awsccc"

/**
 * ACMAWebView's start job: the consent choice kept
 * in the encrypted store is set again on the console cookie domain; with none kept, any earlier
 * cookie stays untouched.
 */
suspend fun restoreConsentCookie(view: ACMAWebView) {
    val s = (ACMAWebView.fennoriaStoreOf(view) as FennoriaStore).readValue(CONSENT_COOKIE) as String?
    if (s != null) {
        view.cookieManager.setCookie(view.cookieDomain, "$CONSENT_COOKIE=" + s)
    }
}

/**
 * ACMAWebView's detach job: the page's cookies go to
 * the cookie store. getCookie returns null when the page has no cookies, and nothing is persisted
 * in that case; the save runs on the application-wide scope, so it outlives the web view.
 */
suspend fun savePageCookies(view: ACMAWebView) {
    val instance = CookieManager.getInstance()
    val cookie = instance.getCookie(view.url)
    if (cookie != null) {
        val cookieStore = ACMAWebView.acmaCookieManagerOf(view) as CookieContext
        GlobalScope.launch(block = BackgroundSuspendLambdaFactory.create(cookieStore, cookie))
    }
}

/**
 * The cookie store's save (which BackgroundSuspendLambdaFactory hands out): of a page's cookie
 * header, the consent choice is kept in the store's encrypted preferences, where
 * [restoreConsentCookie] reads it back for the next web view.
 */
suspend fun saveConsentCookie(cookieStore: CookieContext, cookie: String) {
    val value = cookie.split(";").map { it.trim() }
        .firstOrNull { it.startsWith("$CONSENT_COOKIE=") }
        ?.substringAfter('=') ?: return
    ((cookieStore.sessionLazy as Lazy<*>).value as FennoriaStore).putValue(CONSENT_COOKIE, value)
}
