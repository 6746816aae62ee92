/*
 * Wraps the process-wide Countly SDK instance so the app can start it from its own configuration
 * and then record views, events, performance traces, crashes and user-profile properties. The
 * constructor only captures the shared instance, so initialize must run before anything is
 * recorded. Every recording method first checks isInitialized and does nothing except log a
 * warning when the SDK has not started. Dependencies come from the root scope of the Koin
 * container held by KoinHolder, either looked up on each call or lazily once.
 */
package app.analytics3;

import android.app.Application;

import app.config.AppConfiguration;
import app.config.AwsConsoleUrls;
import app.logging.LogFacade;
import app.util.KoinHolder;
import app.util2.MiscUtils;

import kotlin.LazyKt;
import java.util.Map;

import kotlin.LazyThreadSafetyMode;
import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyConfig;
import ly.count.android.sdk.ModuleUserProfile;
import ly.count.android.sdk.ModuleViews;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class CountlyAnalytics implements KoinComponent {
    public static final CountlyAnalyticsCompanion Companion = new CountlyAnalyticsCompanion();
    public final Application application;
    /**
     * Lazy holder, typed as Object, for the AwsConsoleUrls instance. It is resolved from Koin's
     * root scope on first access, and the SYNCHRONIZED mode makes concurrent first reads get one
     * value.
     */
    public final Object awsConsoleUrls$delegate;
    public final Countly countly;

    public CountlyAnalytics(Application application) {
        this.application = application;
        this.awsConsoleUrls$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> MiscUtils.resolveWithType(AwsConsoleUrls.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null));
        // Countly.sharedInstance returns a singleton, so RemoteConfigManager's config field holds
        // this same SDK object, and initializing it here also initializes it there.
        this.countly = Countly.sharedInstance();
    }

    public final boolean isInitialized() {
        // Every recording method uses this as its gate, so each call made before initialize
        // produces its own warning.
        boolean initialized = this.countly.isInitialized();
        if (!initialized) {
            LogFacade.warning(new Object[0]);
        }
        return initialized;
    }

    public final void recordView(String viewName) {
        if (isInitialized()) {
            // views() logs and gives null when init has not run; recordView takes the module lock.
            ModuleViews.Views views = this.countly.views();
            views.recordView(viewName);
        }
    }

    public final void saveUserProfile() {
        if (isInitialized()) {
            ModuleUserProfile.UserProfile userProfile = this.countly.userProfile();
            userProfile.save();
        }
    }

    /**
     * Starts the SDK with the app key and server of the app's configuration; with no key the SDK
     * stays uninitialised and every recording call is skipped.
     */
    public final void initialize() {
        // The configuration is looked up on each call rather than kept in a field, so
        // AppConfiguration must be registered in the root scope before initialize runs.
        AppConfiguration config = (AppConfiguration) MiscUtils.resolveWithType(AppConfiguration.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
        String appKey = config.getCOUNTLY_APP_KEY();
        String serverUrl = config.getCOUNTLY_SERVER_URL();
        // Both values must be non-empty: if either is empty, init is skipped entirely and the SDK
        // is never given a partial configuration.
        if (appKey.isEmpty() || serverUrl.isEmpty()) {
            LogFacade.warning(new Object[0]);
            return;
        }
        this.countly.init(new CountlyConfig(this.application, appKey, serverUrl));
    }

    public final void recordEvent(String key, Map<String, Object> segmentation) {
        if (isInitialized()) {
            this.countly.events().recordEvent(key, segmentation);
        }
    }

    public final void recordView(String viewName, Map<String, Object> segmentation) {
        if (isInitialized()) {
            this.countly.views().recordView(viewName, segmentation);
        }
    }

    public final void startEvent(String key) {
        if (isInitialized()) {
            this.countly.events().startEvent(key);
        }
    }

    public final void startTrace(String key) {
        if (isInitialized()) {
            this.countly.apm().startTrace(key);
        }
    }

    public final void endTrace(String key, Map<String, Integer> metrics) {
        if (isInitialized()) {
            // Trace metrics are integer values keyed by name and are passed to the SDK unchanged.
            this.countly.apm().endTrace(key, metrics);
        }
    }

    public final void cancelTrace(String key) {
        if (isInitialized()) {
            this.countly.apm().cancelTrace(key);
        }
    }

    public final void cancelAllTraces() {
        if (isInitialized()) {
            this.countly.apm().cancelAllTraces();
        }
    }

    public final void recordHandledException(Exception exception) {
        if (isInitialized()) {
            this.countly.crashes().recordHandledException(exception);
        }
    }

    public final void recordFatalException(Throwable exception) {
        if (isInitialized()) {
            // Unlike recordHandledException and recordThrowable, this sends the throwable through
            // the SDK's unhandled-exception path, even though the caller supplies it.
            this.countly.crashes().recordUnhandledException(exception);
        }
    }

    public final void recordThrowable(Throwable throwable, Map<String, Object> segmentation) {
        if (isInitialized()) {
            // Takes any Throwable, not only an Exception, and attaches segmentation to the
            // handled-crash report.
            this.countly.crashes().recordHandledException(throwable, segmentation);
        }
    }

    /** Properties are only applied here; saveUserProfile sends them. */
    public final void setProperties(Map<String, Object> properties) {
        if (isInitialized()) {
            this.countly.userProfile().setProperties(properties);
        }
    }

    public final void setProperty(String key, String value) {
        if (isInitialized()) {
            // As with setProperties, the value waits in the profile module until saveUserProfile
            // sends it.
            this.countly.userProfile().setProperty(key, value);
        }
    }

    public final void clearUserProfile() {
        if (isInitialized()) {
            // Clears the profile values held by the SDK's user-profile module.
            this.countly.userProfile().clear();
        }
    }

    @Override // KoinComponent
    public final Koin getKoin() {
        // This returns the same container that the lazy lookup and initialize read from.
        return KoinHolder.get();
    }
}
