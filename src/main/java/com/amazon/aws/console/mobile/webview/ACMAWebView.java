/*
 * A WebView subclass that sets console cookies when it is built and saves or restores cookies
 * through coroutine jobs in WebViewCookieJobs. The constructor writes two fixed cookies for the
 * ".aws.amazon.com" domain, launches a GlobalScope job that restores the consent cookie, and
 * flushes the CookieManager. When the view is detached, a job launched on the Main dispatcher
 * saves the page cookies, and then the superclass runs. The ApiClient and CookieStore are found in
 * the Koin root scope only the first time they are read.
 */
package com.amazon.aws.console.mobile.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebView;

import kotlinx.coroutines.BuildersKt;
import app.util.KoinHolder;

import app.cookies.CookieStore;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;

import fennoria.store.ApiClient;

import kotlinx.coroutines.CoroutineStart;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.util2.MiscUtils;

import kotlinx.coroutines.GlobalScope;


public class ACMAWebView extends WebView implements KoinComponent {
    public final CookieManager cookieManager;

    public final Object fennoriaStore;

    public final Object acmaCookieManager;

    public final String cookieDomain = ".aws.amazon.com";

    public ACMAWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ACMAWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0, 0);
        // Both dependency fields hold Lazy wrappers, so the Koin lookup happens on the first
        // getter call; SYNCHRONIZED means concurrent first reads resolve only one instance.
        fennoriaStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> MiscUtils.resolveWithType(ApiClient.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null));
        cookieManager = CookieManager.getInstance();
        acmaCookieManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> MiscUtils.resolveWithType(CookieStore.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null));
        // These cookies are written before the restore job is launched, so they are already
        // present when that job starts.
        cookieManager.setCookie(cookieDomain, "noflush_awsc_hide_nav_ui=true");
        cookieManager.setCookie(cookieDomain, "acma-exist=1");

        // GlobalScope is not tied to this view, so the restore job is not cancelled if the view
        // goes away first.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> WebViewCookieJobs.restoreConsentCookie(this, continuation));
        cookieManager.flush();
    }

    // Gives helper classes access to the lazily injected dependencies.
    public static final CookieStore acmaCookieManagerOf(ACMAWebView view) {
        return view.getAcmaCookieManager();
    }

    public static final ApiClient fennoriaStoreOf(ACMAWebView view) {
        return view.getFennoriaStore();
    }

    @Override
    public void onDetachedFromWindow() {
        // The save job runs in a new scope of its own on the Main dispatcher and is launched
        // before the superclass detach logic runs.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> WebViewCookieJobs.savePageCookies(this, continuation));
        super.onDetachedFromWindow();
    }

    private final CookieStore getAcmaCookieManager() {
        // The unchecked casts hold because each Lazy was created with a resolver for exactly this
        // type.
        return (CookieStore) ((Lazy) acmaCookieManager).getValue();
    }

    private final ApiClient getFennoriaStore() {
        return (ApiClient) ((Lazy) fennoriaStore).getValue();
    }

    @Override
    public Koin getKoin() {
        // KoinComponent resolution goes through this shared holder rather than a per-view
        // container.
        return KoinHolder.getKoin();
    }
}
