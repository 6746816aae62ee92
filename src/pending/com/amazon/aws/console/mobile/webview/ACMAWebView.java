package com.amazon.aws.console.mobile.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebView;

import common.CoroutineBuilders;
import app.util.KoinHolder;

import app.cookies.CookieStore;

import coroutines.CoroutineLauncher;

import app.factory.MainDispatcherHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import fennoria.store.ApiClient;

import app.dialogs.MultiSuspendLambda;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import providers.WebViewDependencyProvider;

import scopes.ScopeHolder;

import app.actions2.SuspendStateMachine;

/**
 * WebView that sets console cookies on the shared CookieManager as it is built. Its two Koin
 * dependencies are resolved only on first use.
 */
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
        // SYNCHRONIZED lazy: the provider runs at most once, even with concurrent access, and not
        // during construction.
        fennoriaStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new WebViewDependencyProvider(this, 0));
        cookieManager = CookieManager.getInstance();
        acmaCookieManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new WebViewDependencyProvider(this, 1));
        // Both cookies are set in the constructor, so they are already in the store before any
        // page is loaded into this view.
        cookieManager.setCookie(cookieDomain, "noflush_awsc_hide_nav_ui=true");
        cookieManager.setCookie(cookieDomain, "acma-exist=1");

        CoroutineBuilders.launch(ScopeHolder.globalScope, null, null, new SuspendStateMachine(this, null, 6), 3);
        // Writes the cookies set above to persistent storage.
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
        // A new main-dispatcher scope is created here rather than one tied to this view, so
        // detaching does not cancel the launched work.
        CoroutineLauncher.launch(CoroutineLauncher.createScope(MainDispatcherHolder.dispatcher),
                null,
                null,
                new MultiSuspendLambda(this, null, 8),
                3);
        super.onDetachedFromWindow();
    }

    private final CookieStore getAcmaCookieManager() {
        // The first call runs the provider; later calls return the same instance.
        return (CookieStore) ((Lazy) acmaCookieManager).getValue();
    }

    private final ApiClient getFennoriaStore() {
        return (ApiClient) ((Lazy) fennoriaStore).getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinHolder.getKoin();
    }
}
