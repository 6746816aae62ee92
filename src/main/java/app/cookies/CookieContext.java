/*
 * Holds what CookieReceiver needs to copy cookies: the shared cookie domain string, the
 * process-wide WebView CookieManager and two lazily resolved Koin services.
 */
package app.cookies;

import android.webkit.CookieManager;

import app.config.AwsConsoleUrls;
import app.util.KoinHolder;
import app.util2.MiscUtils;

import fennoria.store.ApiClient;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Also a KoinComponent, whose getKoin returns the same container that the lazies use.
 */
public final class CookieContext implements CookieStore, KoinComponent {
    public final String domain;
    public final CookieManager cookieManager;
    public final Object sessionLazy;
    public final Object dependencyLazy;

    public CookieContext() {
            // CookieManager.getInstance returns the one WebView cookie store for the app process.
            this.cookieManager = CookieManager.getInstance();
            LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
            // Both lazies use SYNCHRONIZED mode and resolve ApiClient and AwsConsoleUrls from the
            // root scope only on first read.
            this.sessionLazy = LazyKt.lazy(mode, () -> MiscUtils.resolveWithType(ApiClient.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null));
            this.dependencyLazy = LazyKt.lazy(mode, () -> MiscUtils.resolveWithType(AwsConsoleUrls.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null));
            // CookieReceiver uses this as the target for the user-info cookies.
            this.domain = ".amazon.com";
    }

    @Override
    public Koin getKoin() {
        return KoinHolder.get();
    }
}
