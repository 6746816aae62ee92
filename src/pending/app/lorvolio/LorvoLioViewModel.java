package app.lorvolio;

import androidx.lifecycle.o1_2;

import acma.NetworkReachabilityService;

import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.CloudWatchMetric2;
import analytics.EventRecorder;
import analytics.ViewName;

import app.analytics2.AnalyticsManager;
import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;
import app.region2.RegionManager;
import app.region2.RegionProvider;
import app.util.KoinHolder;

import com.amazon.aws.console.mobile.core.metrics.EMFMetric;
import com.amazon.aws.console.mobile.model.CustomKey;
import com.amazon.aws.console.mobile.model.PageLoadTime;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.signin.identity_model.model.Region;

import is.Lazy;
import is.LazyThreadSafetyMode;
import is.a_2;

import ow.Koin;

import pw.KoinComponent;

import qt.u_2;

import tt.h1_2;
import tt.y0_2;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds the Cloud Shell page state. Each state field is updated through a compare-and-set retry
 * loop, so concurrent writers do not lose updates.
 */
public final class LorvoLioViewModel extends o1_2 implements KoinComponent {
    public static final LorvoLioViewModelCompanion Companion = new LorvoLioViewModelCompanion();
    public final u_2 dispatcher = xt.d_2.b;
    public boolean isInitialized;
    public final Object regionSetting;

    public final Object identityProvider;

    public final Object metricsClient;

    public final Object koinRegion;

    public final Object kernelCache;
    public final Object clientFactory;

    public final Object settingsStore;
    public final h1_2 pageState;
    public final h1_2 loadingState;
    public final h1_2 stateFlow;
    public final PageLoadTime pageLoadTime;
    public Region selectedRegion;
    public final LinkedHashMap regionStatusCache;
    public final List customKeys;
    public final h1_2 networkState;
    public final h1_2 identityState;
    public final h1_2 regionState;
    public final h1_2 urlState;
    public final h1_2 selectedRegionState;
    public final h1_2 errorState;

    public LorvoLioViewModel(int i) {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.regionSetting = a_2.lazy(lazyThreadSafetyMode, new ArrayHolder(this, 1));
        this.identityProvider = a_2.lazy(lazyThreadSafetyMode, new ArrayHolder(this, 2));
        this.metricsClient = a_2.lazy(lazyThreadSafetyMode, new ArrayHolder(this, 3));
        this.koinRegion = a_2.lazy(lazyThreadSafetyMode, new ArrayHolder(this, 4));
        this.kernelCache = a_2.lazy(lazyThreadSafetyMode, new ArrayHolder(this, 5));
        // The result is not kept, so the lazy value is never read from here.
        a_2.lazy(lazyThreadSafetyMode, new ArrayHolder(this, 6));
        this.settingsStore = a_2.lazy(lazyThreadSafetyMode, new ArrayHolder(this, 7));
        this.clientFactory = a_2.lazy(lazyThreadSafetyMode, new ArrayHolder(this, 8));
        this.pageState = y0_2.c(ErrorPageType.DEFAULT);
        this.loadingState = y0_2.c(Boolean.FALSE);
        this.stateFlow = y0_2.c(ToggleState.OFF);
        this.pageLoadTime = new PageLoadTime(0L, 0L, 3, null);
        // Reading the region here forces the region lazy during construction, so the region
        // manager must be resolvable before the first read of this view model.
        this.selectedRegion = ((RegionManager) (RegionProvider) ((Lazy) this.regionSetting).getValue()).currentRegionOrDefault();
        this.regionStatusCache = new LinkedHashMap();
        this.customKeys = CustomKey.Companion.getCUSTOM_KEY_LIST();
        Boolean bool = Boolean.FALSE;
        this.networkState = y0_2.c(bool);
        this.identityState = y0_2.c(null);
        this.regionState = y0_2.c(null);
        this.urlState = y0_2.c(null);
        this.selectedRegionState = y0_2.c(null);
        this.errorState = y0_2.c(null);
    }

    // Bit 2 of the mask selects the default value 1.0, bit 4 the empty dimension
    public static void logMetric(LorvoLioViewModel lorvoLioViewModel, String str, double d, String str2, int i) {
        if ((i & 2) != 0) {
            d = 1.0d;
        }
        if ((i & 4) != 0) {
            str2 = "";
        }
        ((AnalyticsManager) (EventRecorder) ((Lazy) lorvoLioViewModel.metricsClient).getValue()).recordAction(new CloudWatchMetric2(null, null, new EMFMetric(str, null, Double.valueOf(d), 6), str2, null, 51));
    }

    @Override // pw.KoinComponent
    public final Koin getKoin() {
        return KoinHolder.koin();
    }

    public final void setLoadingState(boolean z) {
        h1_2 mutableLiveState = this.loadingState;
        // This is a compare-and-set retry loop. It repeats until no other writer changed the value
        // between the read and the write.
        while (true) {
            Object value = mutableLiveState.getValue();
            if (mutableLiveState.j(value, Boolean.valueOf(z))) {
                return;
            }
        }
    }

    /**
     * Returns false and switches to the network error page when there is no connection. The metric
     * and event fire only on the transition into that page, not on repeated checks.
     */
    public final boolean isNetworkAvailable() {
        if (!((NetworkReachabilityService) ((Lazy) this.koinRegion).getValue()).isNetworkConnected()) {
            h1_2 mutableLiveState = this.pageState;
            if (mutableLiveState.getValue() != ErrorPageType.INTERNET_NOT_AVAILABLE) {
                logMetric(this, "ui_cs_show_ntw", 0.0d, (String) null, 6);
                EventRecorder analyticsEventRecorder = (EventRecorder) ((Lazy) this.metricsClient).getValue();
                AnalyticsEventFactory companion = AnalyticsEvents.Companion;
                Identity identity = (Identity) ((IdentityManager) (IdentityResolver) ((Lazy) this.identityProvider).getValue()).identityLiveData.d();
                // A null identity yields the literal string "null" rather than an absent value.
                String valueOf = String.valueOf(identity != null ? identity.getType() : null);
                String id = this.selectedRegion.getId();
                ((AnalyticsManager) analyticsEventRecorder).trackEvent(AnalyticsEventFactory.buildSignInEvent(companion, ViewName.VIEW_LORVOLIO_NETWORK_LOSS, null, valueOf, id, null, 114));
            }
            while (true) {
                Object value = mutableLiveState.getValue();
                if (mutableLiveState.j(value, ErrorPageType.INTERNET_NOT_AVAILABLE)) {
                    return false;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * The region counts as supported only if its id is already in the status cache. An empty cache
     * therefore always shows the region-not-supported page and logs it every call.
     */
    public final boolean isRegionSupported() {
        String id = this.selectedRegion.getId();
        boolean containsKey = this.regionStatusCache.containsKey(id);
        if (!containsKey) {
            h1_2 mutableLiveState = this.pageState;
            while (true) {
                Object value = mutableLiveState.getValue();
                if (mutableLiveState.j(value, ErrorPageType.REGION_NOT_SUPPORTED)) {
                    break;
                }
            }
            logMetric(this, "ui_cs_show_rgn", 0.0d, (String) null, 6);
            EventRecorder analyticsEventRecorder = (EventRecorder) ((Lazy) this.metricsClient).getValue();
            AnalyticsEventFactory companion = AnalyticsEvents.Companion;
            Identity identity = (Identity) ((IdentityManager) (IdentityResolver) ((Lazy) this.identityProvider).getValue()).identityLiveData.d();
            String valueOf = String.valueOf(identity != null ? identity.getType() : null);
            String id2 = this.selectedRegion.getId();
            ((AnalyticsManager) analyticsEventRecorder).trackEvent(AnalyticsEventFactory.buildSignInEvent(companion, ViewName.VIEW_LORVOLIO_REGION_NOT_SUPPORTED, null, valueOf, id2, null, 114));
        }
        return containsKey;
    }

    public final void recordLoadDuration() {
        // Duration is recorded only for the default or restart pages, so error pages never report
        // a load time.
        if (js.o_2.j(new ErrorPageType[]{ErrorPageType.DEFAULT, ErrorPageType.RESTART}).contains(this.pageState.getValue())) {
            this.pageLoadTime.setPageEndTimeInMillis(System.currentTimeMillis());
            // A mask of 4 keeps the computed duration and uses an empty dimension.
            logMetric(this, "ui_cs_duration", this.pageLoadTime.computeDiff(), (String) null, 4);
        }
    }

    public final void restart() {
        // Network is checked first, so when both fail only the network error page is shown and the
        // region check does not run.
        if (isNetworkAvailable() && isRegionSupported()) {
            h1_2 mutableLiveState = this.pageState;
            while (true) {
                Object value = mutableLiveState.getValue();
                if (mutableLiveState.j(value, ErrorPageType.RESTART)) {
                    return;
                }
            }
        }
    }

    public final void setNetworkState(boolean z) {
        h1_2 mutableLiveState = this.networkState;
        while (true) {
            Object value = mutableLiveState.getValue();
            if (mutableLiveState.j(value, Boolean.valueOf(z))) {
                return;
            }
        }
    }

    public final void setSelectedRegion(String str) {
        h1_2 mutableLiveState = this.selectedRegionState;
        while (true) {
            Object value = mutableLiveState.getValue();
            if (mutableLiveState.j(value, str)) {
                return;
            }
        }
    }

    public final void startLoadTimer() {
        // Resets the timer only on the default or restart pages, matching the condition in
        // recordLoadDuration.
        if (js.o_2.j(new ErrorPageType[]{ErrorPageType.DEFAULT, ErrorPageType.RESTART}).contains(this.pageState.getValue())) {
            this.pageLoadTime.reset();
            this.pageLoadTime.setPageStartTimeInMillis(System.currentTimeMillis());
        }
    }

    public LorvoLioViewModel() {
        this(0);
    }
}
