package app.analytics3;

import android.app.Application;

import app.devicename.DependencyProvider;
import app.util.KoinHolder;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import logger.Logger2;
import logging.LogFacade;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import vu.d_2;
import vu.e0_2;
import vu.e_2;
import vu.g0_2;
import vu.w_2;

public final class CountlyAnalytics implements KoinComponent {
    public static final CountlyAnalyticsCompanion Companion = new CountlyAnalyticsCompanion();
    public final Application application;
    public final Object lazyKoin$delegate;
    public final e_2 countlyConfig;

    public CountlyAnalytics(Application application) {
        this.application = application;
        // The dependency is resolved on first use, and only once even under concurrent access.
        this.lazyKoin$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 2));
        this.countlyConfig = d_2.a;
    }

    /**
     * Returns the SDK's init flag and logs a warning whenever it is still false, so callers can
     * skip work quietly.
     */
    public final boolean isInitialized() {
        boolean z = this.countlyConfig.g;
        if (!z) {
            Logger2.tree.warn(new Object[0]);
        }
        return z;
    }

    /**
     * A view name is recorded only after the SDK is initialised. Recording holds the views module
     * lock so it cannot interleave with other view calls.
     */
    public final void recordView(String viewName) {
        if (isInitialized()) {
            e_2 countly = this.countlyConfig;
            i1.a_2 views;
            if (!countly.g) {
                countly.a.b("Countly.sharedInstance().init must be called before accessing views", null);
                views = null;
            } else {
                views = countly.m.s;
            }
            synchronized (((g0_2) views.b).a) {
                views.y(viewName, null);
            }
        }
    }

    /**
     * Saving holds the user profile module lock so a save cannot interleave with other profile
     * changes.
     */
    public final void saveUserProfile() {
        if (isInitialized()) {
            LogFacade userProfile = this.countlyConfig.m();
            synchronized (((e0_2) userProfile.module).a) {
                w_2.c("[UserProfile] Calling 'save'");
                ((e0_2) userProfile.module).i();
            }
        }
    }

    @Override // KoinComponent
    public final Koin getKoin() {
        return KoinHolder.get();
    }
}
