package app.cookies;

import android.webkit.CookieManager;

import app.devicename.DependencyProvider;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Holds the shared WebView cookie manager and the domain that session cookies are written to.
 */
public final class CookieContext implements CookieStore, KoinComponent {
    public final String domain;
    public final CookieManager cookieManager;
    public final Object sessionLazy;
    public final Object dependencyLazy;

    public CookieContext() {
            this.cookieManager = CookieManager.getInstance();
            LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
            this.sessionLazy = LazyKt.lazy(mode, new DependencyProvider(this, 4));
            this.dependencyLazy = LazyKt.lazy(mode, new DependencyProvider(this, 5));
            // Leading dot so the cookie is sent to every subdomain.
            this.domain = ".amazon.com";
    }

    @Override
    public Koin getKoin() {
        return fm.nc.a();
    }
}
