/*
 * Screen state holder for the LorvoLio page, resolving its services through Koin as synchronized
 * lazies. pageState carries the current ErrorPageType: restart runs the network check and then the
 * region check, each of which moves the page to its own error type and emits a CloudWatch count
 * plus a sign-in analytics event, and only when both pass does the page move to RESTART.
 * startLoadTimer and recordLoadDuration bracket a page load through the shared PageLoadTime and
 * act only while the page is DEFAULT or RESTART. The remaining MutableStateFlows are plain holders
 * written by small setters.
 */
package app.lorvolio;

import androidx.lifecycle.ViewModel;

import acma.NetworkReachabilityService;

import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.CloudWatchMetric;
import analytics.EventRecorder;
import analytics.ViewName;

import app.analytics2.AnalyticsManager;
import app.cookies.IdentityManager;
import app.region2.RegionManager;
import app.util.KoinHolder;

import com.amazon.aws.console.mobile.core.metrics.EMFMetric;
import analytics.FetchPriority;
import analytics.MetricUnit;
import com.amazon.aws.console.mobile.model.CustomKey;
import com.amazon.aws.console.mobile.model.PageLoadTime;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.signin.identity_model.model.Region;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.LinkedHashMap;
import java.util.List;

public final class LorvoLioViewModel extends ViewModel implements KoinComponent {
    public static final LorvoLioViewModelCompanion Companion = new LorvoLioViewModelCompanion();
    public final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    public boolean isKiroCli;
    /**
     * Each of these Object fields holds a kotlin Lazy; use sites cast it and call getValue, e.g.
     * regionSetting yields a RegionManager, identityProvider an IdentityManager, metricsClient an
     * AnalyticsManager and networkReachability a NetworkReachabilityService.
     */
    public final Object regionSetting;

    public final Object identityProvider;

    public final Object metricsClient;

    public final Object networkReachability;

    public final Object credentialsProvider;
    public final Object consoleUrls;

    public final Object settingsStore;
    /**
     * Holds an ErrorPageType, starting at DEFAULT; the checks below move it to
     * INTERNET_NOT_AVAILABLE, REGION_NOT_SUPPORTED or RESTART, and the load timer only runs on
     * DEFAULT or RESTART.
     */
    public final MutableStateFlow pageState;
    public final MutableStateFlow loadingState;
    public final MutableStateFlow modifierKeyState;
    /**
     * Shared by startLoadTimer, which stamps the start, and recordLoadDuration, which stamps the
     * end and logs the difference.
     */
    public final PageLoadTime pageLoadTime;
    /**
     * Source of the region id used by isRegionSupported and by the analytics events;
     * setSelectedRegion updates selectedRegionState only and leaves this field unchanged.
     */
    public Region selectedRegion;
    /**
     * Keyed by region id; isRegionSupported treats the mere presence of a key as supported, so
     * while the map is empty every region fails the check.
     */
    public final LinkedHashMap regionStatusCache;
    public final List customKeys;
    public final MutableStateFlow kiroState;
    public final MutableStateFlow identityState;
    public final MutableStateFlow regionState;
    public final MutableStateFlow urlState;
    /**
     * Holds a region id string written by setSelectedRegion.
     */
    public final MutableStateFlow selectedRegionState;
    public final MutableStateFlow errorState;

    /**
     * The int argument is ignored; it only gives the no-argument constructor something to delegate
     * to.
     */
    public LorvoLioViewModel(int i) {
        // SYNCHRONIZED makes each service lookup below run at most once even if several threads
        // read the lazy at the same time.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.regionSetting = LazyKt.lazy(lazyThreadSafetyMode, new ServiceGetter(this, 1));
        this.identityProvider = LazyKt.lazy(lazyThreadSafetyMode, new ServiceGetter(this, 2));
        this.metricsClient = LazyKt.lazy(lazyThreadSafetyMode, new ServiceGetter(this, 3));
        this.networkReachability = LazyKt.lazy(lazyThreadSafetyMode, new ServiceGetter(this, 4));
        this.credentialsProvider = LazyKt.lazy(lazyThreadSafetyMode, new ServiceGetter(this, 5));
        LazyKt.lazy(lazyThreadSafetyMode, new ServiceGetter(this, 6));
        this.settingsStore = LazyKt.lazy(lazyThreadSafetyMode, new ServiceGetter(this, 7));
        this.consoleUrls = LazyKt.lazy(lazyThreadSafetyMode, new ServiceGetter(this, 8));
        this.pageState = StateFlowKt.MutableStateFlow(ErrorPageType.DEFAULT);
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.modifierKeyState = StateFlowKt.MutableStateFlow(ToggleState.OFF);
        this.pageLoadTime = new PageLoadTime();
        // Reading regionSetting here forces its Koin lookup during construction, so a
        // RegionManager must already be resolvable when the view model is created.
        this.selectedRegion = ((RegionManager) ((Lazy) this.regionSetting).getValue()).currentRegionOrDefault();
        this.regionStatusCache = new LinkedHashMap();
        this.customKeys = CustomKey.Companion.getCUSTOM_KEY_LIST();
        Boolean bool = Boolean.FALSE;
        this.kiroState = StateFlowKt.MutableStateFlow(bool);
        this.identityState = StateFlowKt.MutableStateFlow(null);
        this.regionState = StateFlowKt.MutableStateFlow(null);
        this.urlState = StateFlowKt.MutableStateFlow(null);
        this.selectedRegionState = StateFlowKt.MutableStateFlow(null);
        this.errorState = StateFlowKt.MutableStateFlow(null);
    }

    // Bit 2 of the mask selects the default value 1.0, bit 4 the empty dimension
    public static void logMetric(LorvoLioViewModel lorvoLioViewModel, String metricName, double value, String dimension, int mask) {
        if ((mask & 2) != 0) {
            value = 1.0d;
        }
        // For example, the calls with mask 6 log value 1.0 with dimension "", and
        // recordLoadDuration's mask 4 keeps its measured duration while still blanking the
        // dimension.
        if ((mask & 4) != 0) {
            dimension = "";
        }
        ((AnalyticsManager) ((Lazy) lorvoLioViewModel.metricsClient).getValue()).recordAction(new CloudWatchMetric("ACMA/Android", MapsKt.emptyMap(), new EMFMetric(metricName, MetricUnit.Count, FetchPriority.STANDARD, Double.valueOf(value)), dimension, MapsKt.emptyMap(), false));
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return KoinHolder.koin();
    }

    /**
     * The compareAndSet loop retries until its write wins; since the new value does not depend on
     * the old one, the result is an unconditional set. setKiroState and setSelectedRegion repeat
     * the same pattern.
     */
    public final void setLoadingState(boolean isLoading) {
        MutableStateFlow mutableLiveState = this.loadingState;
        while (true) {
            Object value = mutableLiveState.getValue();
            if (mutableLiveState.compareAndSet(value, Boolean.valueOf(isLoading))) {
                return;
            }
        }
    }

    /**
     * Returns true when the reachability service reports a network; otherwise it moves the page to
     * INTERNET_NOT_AVAILABLE and returns false.
     */
    public final boolean isNetworkAvailable() {
        if (!((NetworkReachabilityService) ((Lazy) this.networkReachability).getValue()).isNetworkAvailable()) {
            MutableStateFlow mutableLiveState = this.pageState;
            // Metrics and the analytics event are sent only on the transition into the offline
            // page, so repeated checks while already offline are not counted twice.
            if (mutableLiveState.getValue() != ErrorPageType.INTERNET_NOT_AVAILABLE) {
                logMetric(this, "ui_cs_show_ntw", 0.0d, (String) null, 6);
                EventRecorder analyticsEventRecorder = (EventRecorder) ((Lazy) this.metricsClient).getValue();
                AnalyticsEventFactory companion = AnalyticsEvents.Companion;
                Identity identity = (Identity) ((IdentityManager) ((Lazy) this.identityProvider).getValue()).getIdentityLiveData().getValue();
                // With no current identity this becomes the string "null" rather than a null
                // value.
                String identityType = String.valueOf(identity != null ? identity.getType() : null);
                String id = this.selectedRegion.getId();
                ((AnalyticsManager) analyticsEventRecorder).trackEvent(AnalyticsEventFactory.buildSignInEvent$default(companion, ViewName.VIEW_LORVOLIO_NETWORK_LOSS, null, identityType, id, null, 114));
            }
            while (true) {
                Object value = mutableLiveState.getValue();
                if (mutableLiveState.compareAndSet(value, ErrorPageType.INTERNET_NOT_AVAILABLE)) {
                    return false;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Unlike the network check, a failure here always rewrites the page state and logs the metric
     * and event again, even if the page already shows REGION_NOT_SUPPORTED.
     */
    public final boolean isRegionSupported() {
        String id = this.selectedRegion.getId();
        boolean containsKey = this.regionStatusCache.containsKey(id);
        if (!containsKey) {
            MutableStateFlow mutableLiveState = this.pageState;
            while (true) {
                Object value = mutableLiveState.getValue();
                if (mutableLiveState.compareAndSet(value, ErrorPageType.REGION_NOT_SUPPORTED)) {
                    break;
                }
            }
            logMetric(this, "ui_cs_show_rgn", 0.0d, (String) null, 6);
            EventRecorder analyticsEventRecorder = (EventRecorder) ((Lazy) this.metricsClient).getValue();
            AnalyticsEventFactory companion = AnalyticsEvents.Companion;
            Identity identity = (Identity) ((IdentityManager) ((Lazy) this.identityProvider).getValue()).getIdentityLiveData().getValue();
            String identityType = String.valueOf(identity != null ? identity.getType() : null);
            String id2 = this.selectedRegion.getId();
            ((AnalyticsManager) analyticsEventRecorder).trackEvent(AnalyticsEventFactory.buildSignInEvent$default(companion, ViewName.VIEW_LORVOLIO_REGION_NOT_SUPPORTED, null, identityType, id2, null, 114));
        }
        // Returns true only when the cache holds the selected region's id; the state change and
        // logging above happen only on false.
        return containsKey;
    }

    public final void recordLoadDuration() {
        // Error pages skip the measurement, so a load that ends on an error page produces no
        // "ui_cs_duration" metric.
        if (kotlin.collections.CollectionsKt.listOf(new ErrorPageType[]{ErrorPageType.DEFAULT, ErrorPageType.RESTART}).contains(this.pageState.getValue())) {
            this.pageLoadTime.setPageEndTimeInMillis(System.currentTimeMillis());
            logMetric(this, "ui_cs_duration", this.pageLoadTime.computeDiff(), (String) null, 4);
        }
    }

    /**
     * The && short-circuits, so the region check and its metrics run only when the network is
     * available; when either check fails, the page keeps the error state that check set.
     */
    public final void restart() {
        if (isNetworkAvailable() && isRegionSupported()) {
            MutableStateFlow mutableLiveState = this.pageState;
            // If the page is already RESTART, this set stores an equal value and StateFlow
            // collectors see no new emission.
            while (true) {
                Object value = mutableLiveState.getValue();
                if (mutableLiveState.compareAndSet(value, ErrorPageType.RESTART)) {
                    return;
                }
            }
        }
    }

    public final void setKiroState(boolean isActive) {
        MutableStateFlow mutableLiveState = this.kiroState;
        while (true) {
            Object value = mutableLiveState.getValue();
            if (mutableLiveState.compareAndSet(value, Boolean.valueOf(isActive))) {
                return;
            }
        }
    }

    public final void setSelectedRegion(String regionId) {
        MutableStateFlow mutableLiveState = this.selectedRegionState;
        while (true) {
            Object value = mutableLiveState.getValue();
            if (mutableLiveState.compareAndSet(value, regionId)) {
                return;
            }
        }
    }

    /**
     * Uses the same DEFAULT/RESTART check as recordLoadDuration; reset clears any earlier timing
     * before the new start time is written.
     */
    public final void startLoadTimer() {
        if (kotlin.collections.CollectionsKt.listOf(new ErrorPageType[]{ErrorPageType.DEFAULT, ErrorPageType.RESTART}).contains(this.pageState.getValue())) {
            this.pageLoadTime.reset();
            this.pageLoadTime.setPageStartTimeInMillis(System.currentTimeMillis());
        }
    }

    /**
     * Delegates with 0, which the int constructor does not use.
     */
    public LorvoLioViewModel() {
        this(0);
    }
}
