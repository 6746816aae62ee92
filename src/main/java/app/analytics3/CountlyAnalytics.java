package app.analytics3;

import android.app.Application;

import app.config.AwsConsoleUrls;
import app.logging.LogFacade;
import app.util.KoinHolder;
import app.util2.MiscUtils;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import ly.count.android.sdk.Countly;
import ly.count.android.sdk.ModuleUserProfile;
import ly.count.android.sdk.ModuleViews;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class CountlyAnalytics implements KoinComponent {
    public static final CountlyAnalyticsCompanion Companion = new CountlyAnalyticsCompanion();
    public final Application application;
    public final Object lazyKoin$delegate;
    public final Countly countlyConfig;

    public CountlyAnalytics(Application application) {
        this.application = application;
        // The dependency is resolved on first use, and only once even under concurrent access.
        this.lazyKoin$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> MiscUtils.resolveWithType(AwsConsoleUrls.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null));
        this.countlyConfig = Countly.sharedInstance();
    }

    /**
     * Returns the SDK's init flag and logs a warning whenever it is still false, so callers can
     * skip work quietly.
     */
    public final boolean isInitialized() {
        boolean z = this.countlyConfig.isInitialized();
        if (!z) {
            LogFacade.warning(new Object[0]);
        }
        return z;
    }

    /**
     * A view name is recorded only after the SDK is initialised. Recording holds the views module
     * lock so it cannot interleave with other view calls.
     */
    public final void recordView(String viewName) {
        if (isInitialized()) {
            Countly countly = this.countlyConfig;
            // views() logs and gives null when init has not run; recordView takes the module lock.
            ModuleViews.Views views = countly.views();
            views.recordView(viewName);
        }
    }

    /**
     * Saving holds the user profile module lock so a save cannot interleave with other profile
     * changes.
     */
    public final void saveUserProfile() {
        if (isInitialized()) {
            ModuleUserProfile.UserProfile userProfile = this.countlyConfig.userProfile();
            userProfile.save();
        }
    }

    @Override // KoinComponent
    public final Koin getKoin() {
        return KoinHolder.get();
    }
}
