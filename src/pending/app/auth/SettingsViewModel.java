package app.auth;

import android.app.Application;

import androidx.lifecycle.i1_2;

import app.analytics2.AnalyticsManager;
import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;
import app.devicename.DependencyProvider;
import app.notifications.SyncRunner;
import app.notify.SingleEventViewModel;
import app.push.ProviderState;
import app.push.PushProvider;
import app.push.PushProviderManager;

import analytics.EventRecorder;
import analytics.PermissionState;

import com.amazon.aws.console.mobile.AWSConsoleMobileApplication;

import js.x_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import java.util.Map;

import tt.x0_2;
import tt.y0_2;

/**
 * View model exposing notification settings state and reporting it to analytics.
 */
public final class SettingsViewModel extends androidx.lifecycle.a_2 implements KoinComponent {
    /**
     * Lazily resolved dependencies, event flows and live settings state behind the notification
     * settings screen.
     */
    public static final SettingsCompanion Companion = new SettingsCompanion();
    public final SingleEventViewModel signInEvents;
    public final SingleEventViewModel errorEvents;
    public final Object settingsLazy;
    public final Object analyticsLazy;
    public final Object identityLazy;
    public final Object deviceInfoLazy;
    public final Object notificationStateLazy;
    public final Object sessionStore;
    public final Object preferences;
    public final x0_2 eventFlow;
    public final x0_2 updateFlow;
    public final x0_2 resultFlow;
    public final androidx.lifecycle.g_2 stateLiveData;
    public final x0_2 actionFlow;
    public boolean ready;

    public SettingsViewModel(Application app) {
        super(app);
        app.getClass();
        // Each dependency is resolved on first use under a lock, so creating the model never
        // triggers injection; the index picks which dependency is supplied.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.settingsLazy = LazyKt.lazy(mode, new DependencyProvider(this, 13));
        this.analyticsLazy = LazyKt.lazy(mode, new DependencyProvider(this, 14));
        this.identityLazy = LazyKt.lazy(mode, new DependencyProvider(this, 15));
        this.deviceInfoLazy = LazyKt.lazy(mode, new DependencyProvider(this, 16));
        this.notificationStateLazy = LazyKt.lazy(mode, new DependencyProvider(this, 17));
        this.sessionStore = LazyKt.lazy(mode, new DependencyProvider(this, 18));
        this.preferences = LazyKt.lazy(mode, new DependencyProvider(this, 19));
        Application application = a;
        application.getClass();
        // Throws ClassCastException if the application is not the console application class.
        AWSConsoleMobileApplication app2 = (AWSConsoleMobileApplication) application;
        SingleEventViewModel s1 = new SingleEventViewModel();
        this.signInEvents = s1;
        SingleEventViewModel s2 = new SingleEventViewModel();
        this.errorEvents = s2;
        // All four flows are built with the same arguments, so they behave alike.
        this.eventFlow = y0_2.b(0, 0, null, 6);
        this.updateFlow = y0_2.b(0, 0, null, 6);
        this.resultFlow = y0_2.b(0, 0, null, 6);
        // The live state is produced by a coroutine tied to this model.
        this.stateLiveData = i1_2.i(new TemporaryCredentialsFetcherImpl(this, null, 2));
        this.actionFlow = y0_2.b(0, 0, null, 6);
    }

    public final SyncRunner getSettings() {
        return (SyncRunner) ((Lazy) this.settingsLazy).getValue();
    }

    public final void reportNotificationState(PermissionState permissionState) {
        String enabledLabel = permissionState.label;
        String arn = ((IdentityManager) ((IdentityResolver) ((Lazy) this.identityLazy).getValue())).getDeviceIdentityArn();
        // A missing device ARN is reported as an empty string so the property is always present.
        Map properties = x_2.c(new Pair("Notifications enabled", enabledLabel), new Pair("Device identity arn", arn == null ? "" : arn));
        ((AnalyticsManager) ((EventRecorder) ((Lazy) this.analyticsLazy).getValue())).setProperties(properties);
    }

    @Override
    public final Koin getKoin() {
        return fm.nc.a();
    }

    /**
     * True only when an active provider exists and its state is ENABLED; with no provider it is
     * false.
     */
    public final boolean isNotificationEnabled() {
        PushProvider provider = ((PushProviderManager) ((Lazy) this.notificationStateLazy).getValue()).activeProvider;
        return provider != null && provider.state == ProviderState.ENABLED;
    }
}
