/*
 * Supplies state to the notification settings screen. Services come lazily from the Koin root
 * scope, push status is read from the active push provider, and notification state and device
 * identity are sent to analytics as properties. Events go out through four shared flows and two
 * SingleEventViewModel holders, and stateLiveData runs a TemporaryCredentialsFetcherImpl block.
 * Each lazy uses SYNCHRONIZED mode, so concurrent first reads resolve a service only once.
 */
package app.auth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import app.analytics2.AnalyticsManager;
import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;
import app.util.KoinHolder;
import app.notifications.SyncRunner;
import app.notify.SingleEventViewModel;
import app.push.ProviderState;
import app.push.PushProvider;
import app.push.PushProviderManager;

import analytics.EventRecorder;
import analytics.PermissionState;

import com.amazon.aws.console.mobile.AWSConsoleMobileApplication;

import kotlin.collections.MapsKt;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import java.util.Map;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import analytics.MetricsListener;
import notifications.SettingsCompanion;
import notifications2.NotificationRepository;

/**
 * View model exposing notification settings state and reporting it to analytics.
 */
public final class SettingsViewModel extends AndroidViewModel implements KoinComponent {
    public static final SettingsCompanion Companion = new SettingsCompanion();
    public final SingleEventViewModel signInEvents;
    public final SingleEventViewModel errorEvents;
    /**
     * The seven lazy fields are typed Object and cast to Lazy when read; nothing is resolved from
     * Koin until the first getValue.
     */
    public final Object settingsLazy;
    public final Object analyticsLazy;
    public final Object identityLazy;
    public final Object deviceInfoLazy;
    public final Object notificationStateLazy;
    public final Object sessionStore;
    public final Object preferences;
    /**
     * Every flow has replay 0 and extra buffer 0, so a late subscriber sees no earlier value, and
     * emit suspends until all current subscribers take the value.
     */
    public final MutableSharedFlow eventFlow;
    public final MutableSharedFlow updateFlow;
    public final MutableSharedFlow resultFlow;
    public final LiveData stateLiveData;
    public final MutableSharedFlow actionFlow;
    public boolean ready;

    public SettingsViewModel(Application app) {
        super(app);
        // getClass throws NullPointerException on a null application, so a null argument fails
        // here before any field is set.
        app.getClass();
        // SYNCHRONIZED locks the first resolution of each lazy, so two threads reading the same
        // field get one instance.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.settingsLazy = LazyKt.lazy(mode, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(SyncRunner.class), null, null));
        this.analyticsLazy = LazyKt.lazy(mode, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(EventRecorder.class), null, null));
        this.identityLazy = LazyKt.lazy(mode, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(IdentityResolver.class), null, null));
        this.deviceInfoLazy = LazyKt.lazy(mode, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(MetricsListener.class), null, null));
        this.notificationStateLazy = LazyKt.lazy(mode, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(PushProviderManager.class), null, null));
        this.sessionStore = LazyKt.lazy(mode, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(TokenAvailability.class), null, null));
        this.preferences = LazyKt.lazy(mode, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(NotificationRepository.class), null, null));
        Application application = getApplication();
        application.getClass();
        // The cast throws ClassCastException unless the application is an
        // AWSConsoleMobileApplication.
        AWSConsoleMobileApplication app2 = (AWSConsoleMobileApplication) application;
        this.signInEvents = new SingleEventViewModel();
        this.errorEvents = new SingleEventViewModel();
        this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.updateFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.resultFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // liveData runs the block only while stateLiveData has an active observer.
        this.stateLiveData = CoroutineLiveDataKt.liveData(new TemporaryCredentialsFetcherImpl(this, null, 2));
        this.actionFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    public final SyncRunner getSettings() {
        // The first call resolves SyncRunner from Koin, and later calls return the same instance.
        return (SyncRunner) ((Lazy) this.settingsLazy).getValue();
    }

    public final void reportNotificationState(PermissionState permissionState) {
        String enabledLabel = permissionState.label;
        // Reads the device identity ARN through IdentityResolver, cast to IdentityManager; the
        // value can be null.
        String arn = ((IdentityManager) ((IdentityResolver) ((Lazy) this.identityLazy).getValue())).getDeviceIdentityArn();
        // A null ARN is sent as an empty string, so both property keys are always present; for
        // example, an unregistered device sends "Notifications enabled" with the permission label
        // and "Device identity arn" as "".
        Map properties = MapsKt.mapOf(new Pair("Notifications enabled", enabledLabel), new Pair("Device identity arn", arn == null ? "" : arn));
        ((AnalyticsManager) ((EventRecorder) ((Lazy) this.analyticsLazy).getValue())).setProperties(properties);
    }

    @Override
    public final Koin getKoin() {
        // Returns the same container that the lazy fields resolve from.
        return KoinHolder.get();
    }

    public final boolean isNotificationEnabled() {
        PushProvider provider = ((PushProviderManager) ((Lazy) this.notificationStateLazy).getValue()).activeProvider;
        // Returns false when no provider is active and when the provider's state is anything but
        // ENABLED.
        return provider != null && provider.state == ProviderState.ENABLED;
    }

    /**
     * The highlighted (primary) call-to-action style is for root, IAM and federated identities;
     * the others get the muted one.
     */
    public final boolean isPrimaryCtaVariant() {
        return ((IdentityManager) ((IdentityResolver) ((Lazy) this.identityLazy).getValue())).isRootOrIamOrFederated();
    }

    /** Whether push notifications are enabled (isNotificationEnabled), as live data read now. */
    public final LiveData pushEnabledState() {
        // Each call builds a new MutableLiveData with the value read at call time; this method
        // never updates it later.
        return new androidx.lifecycle.MutableLiveData(Boolean.valueOf(isNotificationEnabled()));
    }
}
