/*
 * Holds home-screen state and reports dashboard load metrics. Collaborators sit in $delegate
 * fields as kotlin Lazy values built with ServiceLookup indices, and the getters and logEvent
 * force and cast them on use. Screen state lives in uiState, is exposed as readonlyState, and
 * ErrorHandler writes ERROR into it. trackHomeNavigation starts a dashboard fetch in
 * viewModelScope, optionally logs a metric and records a tap event. onDashboardLoaded marks the
 * RVCard page end in the ServiceEventStore, then logDashboardTiming reports durations once both
 * the DashboardHome and RVCard timings are present, and clears the stored timings.
 */
package app.home;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.amazon.aws.console.mobile.model.AwsService;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.dashboard.viewModel.DashboardViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.viewModel.FreeTierViewModel;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.signin.identity_model.model.Region;

import app.cookies.IdentityManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import acma.NetworkType;
import acma.NetworkReachabilityService;

import analytics.ACMAMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import analytics.MetricParameter;
import analytics.MetricsListener;

import app.config.PrefStore;
import app.notify.SingleEventViewModel;
import app.region2.RegionManager;
import app.analytics2.AnalyticsManager;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import console.perf.ServiceEventStore;
import console.perf.PageType;

public final class HomeViewModel extends ViewModel implements KoinComponent {
    public static final HomeViewModelCompanion Companion = new HomeViewModelCompanion();
    /**
     * Per-request page timing store shared by onDashboardLoaded and logDashboardTiming; its
     * pageLoadTimes are cleared after a full report.
     */
    public final ServiceEventStore tracker;

    /**
     * Each $delegate field holds a Lazy typed as Object, and its users cast the value to a fixed
     * type, so a delegate yielding another type fails with ClassCastException on first use, not at
     * construction.
     */
    public final Object metricsListener$delegate;
    public final Object analytics$delegate;
    public final FreeTierViewModel freeTierViewModel;
    public final DashboardViewModel dashboardViewModel;
    public final SingleEventViewModel rvEvents;
    public final SingleEventViewModel alarmEvents;
    public final Object json$delegate;
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> pendingState;
    public final Object networkReachability$delegate;
    public final Object authSessionManager$delegate;
    public final Object ratingPrompter$delegate;
    public final SingleEventViewModel refreshEvents;
    /**
     * Replaceable list reference that starts as an empty immutable list, so adding to it in place
     * would throw.
     */
    public List items;
    public final Object context$delegate;
    public final Object httpRequests$delegate;
    public final Object unauthorizedHandler$delegate;
    public final Object identityResolver$delegate;
    public final Object regionProvider$delegate;
    public final Object deepLinkResolver$delegate;
    public final Object layoutFetcher$delegate;
    public final Object consoleRepository$delegate;
    /**
     * Mutable screen state, starting HIDDEN; ErrorHandler replaces it with an ERROR ViewState
     * through compareAndSet.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow uiState;
    /**
     * Read-only view of the same flow as uiState, for observers that must not write.
     */
    public final kotlinx.coroutines.flow.StateFlow readonlyState;
    public final SingleEventViewModel navigationEvents;
    // The cost card's "learn more" tap (HelpLinkSpan 6); the home screen shows the cost help page.
    public final SingleEventViewModel learnMoreClick;
    public final Object featureFlagsFetcher$delegate;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    /**
     * Built from the lazily resolved Context during construction; it holds the per-identity
     * free-tier flag.
     */
    public final PrefStore prefs;
    public final Object mirozaFactory$delegate;
    public final LinkedHashMap pendingMetrics;
    /**
     * Seeded at construction from the identity-keyed preference, and true when that is unknown.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> hasFreeTierAccount;
    public final MutableLiveData liveState;
    public final kotlinx.coroutines.flow.MutableStateFlow errorState;
    /**
     * Same flow object as hasFreeTierAccount, so a write through either one is seen through both.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> hasFreeTierAccountFlow;
    /**
     * Has no replay and no buffer: with no subscribers an emitted value is dropped, otherwise emit
     * suspends until every subscriber has taken it.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow state;

    public HomeViewModel(final ServiceEventStore serviceEventStore) {
        super();
        this.tracker = serviceEventStore;
        // Dispatchers.Default is the shared pool for CPU-bound work.
        this.dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // SYNCHRONIZED runs each lookup at most once, even if several threads read the delegate at
        // the same time.
        this.metricsListener$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 9));
        this.analytics$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 10));
        this.freeTierViewModel = new FreeTierViewModel();
        this.dashboardViewModel = new DashboardViewModel();
        this.pendingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

        this.json$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 11));
        this.networkReachability$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 12));
        this.authSessionManager$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 13));
        kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 14));
        this.context$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 15));
        this.httpRequests$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 16));
        this.unauthorizedHandler$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 17));
        this.identityResolver$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 0));
        this.regionProvider$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 1));
        kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 2));
        this.deepLinkResolver$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 3));
        this.layoutFetcher$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 4));
        this.featureFlagsFetcher$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 5));
        this.consoleRepository$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 6));
        // The screen starts HIDDEN, and both readonlyState and uiState wrap this one flow.
        final kotlinx.coroutines.flow.MutableStateFlow uiStateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new ViewState(ScreenState.HIDDEN));
        this.readonlyState = kotlinx.coroutines.flow.FlowKt.asStateFlow(uiStateFlow);
        this.learnMoreClick = new SingleEventViewModel();
        this.ratingPrompter$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 7));
        this.mirozaFactory$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 8));
        this.items = kotlin.collections.CollectionsKt.emptyList();
        this.uiState = uiStateFlow;
        this.navigationEvents = new SingleEventViewModel();
        // Forces the context delegate here, so its lookup must succeed while the view model is
        // being built.
        this.prefs = new PrefStore((Context) ((Lazy) this.context$delegate).getValue());
        // Holds the current identity value, or null when none is set; only its id is used here.
        final Identity identity = (Identity) ((IdentityManager) ((Lazy) this.identityResolver$delegate).getValue()).getIdentityLiveData().getValue();
        String id;
        if (identity != null) {
            id = identity.getId();
        }
        else {
            id = null;
        }
        // Defaults to true both without an identity and when the preference is absent; with id
        // "abc" the key read is has_free_tier_account_abc.
        boolean hasFreeTier = true;
        if (id != null) {
            hasFreeTier = this.prefs.prefs.getBoolean("has_free_tier_account_".concat(id), true);
        }
        this.hasFreeTierAccount = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(hasFreeTier);
        this.hasFreeTierAccountFlow = this.hasFreeTierAccount;
        this.pendingMetrics = new LinkedHashMap();
        this.liveState = new MutableLiveData();
        this.state = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.errorState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.rvEvents = new SingleEventViewModel();
        this.alarmEvents = new SingleEventViewModel();
        this.refreshEvents = new SingleEventViewModel();
    }

    /**
     * The first call runs the lookup; later calls return the cached EventRecorder.
     */
    public final EventRecorder getAnalytics() {
        return (EventRecorder) ((Lazy) this.analytics$delegate).getValue();
    }

    public final NetworkReachabilityService getNetworkReachability() {
        return (NetworkReachabilityService) ((Lazy) this.networkReachability$delegate).getValue();
    }

    /**
     * Falls back to the manager's default region; logDashboardTiming tags the overall dashboard
     * time with this region's id.
     */
    public final Region getRegion() {
        return ((RegionManager) ((Lazy) this.regionProvider$delegate).getValue()).currentRegionOrDefault();
    }

    /**
     * Runs in order: start the dashboard refresh, log the optional metric, then build and send the
     * tap event tagged with the home screen name, the current identity type and the region.
     */
    public final void trackHomeNavigation(final ElementName elementName, final String eventName) {
        final AwsService cloudWatch = AwsService.CLOUD_WATCH;
        // fetchDashboard launches and returns at once, so the refresh may still be running when
        // the tap event is sent.
        this.fetchDashboard(cloudWatch.getCcsId());
        // A null eventName skips the metric. Otherwise mask 6 has the 4 bit set (6 & 4 = 4), so
        // the metric goes out with value 1 and an empty detail.
        if (eventName != null) {
            logEventWithDefault$default(this, eventName, (String) null, 6);
        }
        final EventRecorder analytics = this.getAnalytics();
        final AnalyticsEventFactory companion = AnalyticsEvents.Companion;
        final FeatureArea cloudwatch = FeatureArea.CLOUDWATCH;
        final String fullName = cloudWatch.getFullName();
        final Identity identity = (Identity) ((IdentityManager) ((Lazy) this.identityResolver$delegate).getValue()).getIdentityLiveData().getValue();
        // String.valueOf turns a missing identity into the text "null" rather than failing.
        final String identityType = String.valueOf((identity != null) ? identity.getType() : null);
        final String regionId = ((RegionManager) ((Lazy) this.regionProvider$delegate).getValue()).currentRegionOrDefault().getId();
        final ACMAMetric buildTapEvent$default = AnalyticsEventFactory.buildTapEvent$default(companion, elementName, cloudwatch, "Home", (String) null, fullName, (String) null, identityType, regionId, (String) null, 296);
        ((AnalyticsManager) analytics).trackEvent(buildTapEvent$default);
    }

    // bit 4 of the mask selects the empty default for the last argument
    public static void logEventWithDefault$default(final HomeViewModel homeViewModel, final String name, final String detail, final int mask) {
        // The value is always 1; mask 6 gives detail "", while mask 0 passes detail through
        // unchanged.
        homeViewModel.logEvent(name, 1, (mask & 4) != 0 ? "" : detail);
    }

    public final void onDashboardLoaded(final long requestId) {
        // Non-positive ids are ignored. For positive ids the RVCard end is recorded before
        // logDashboardTiming checks it, so the check can see this request's RVCard timing.
        if (requestId > 0L) {
            this.tracker.markPageEnd(PageType.RVCard, requestId);
            this.logDashboardTiming(requestId);
        }
    }

    /**
     * Launches recentServiceUpdate for the given service id in viewModelScope, so the work is
     * cancelled when the view model is cleared; it returns without waiting.
     */
    public final void fetchDashboard(final String serviceId) {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), new u4.LoggingExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler.Key, 6), kotlinx.coroutines.CoroutineStart.DEFAULT, RecentServiceUpdateKt.recentServiceUpdate(this, serviceId));
    }

    /**
     * Reports only once both page timings exist and are non-zero; a partial set leaves everything
     * stored for a later call.
     */
    public final void logDashboardTiming(final long requestId) {
        final ServiceEventStore tracker = this.tracker;
        final PageType dashboardHome = PageType.DashboardHome;
        // Ends the alarms trace whenever DashboardHome has a timing, even if RVCard does not have
        // one yet.
        if (tracker.hasPageTiming(dashboardHome, requestId)) {
            ((AnalyticsManager) this.getAnalytics()).endTrace("Home cloudwatch alarms using Luna", null);
        }
        if (tracker.hasPageTiming(dashboardHome, requestId)) {
            final PageType rvCard = PageType.RVCard;
            if (tracker.hasPageTiming(rvCard, requestId)) {
                final long alarmsDuration = tracker.pageDuration(dashboardHome, requestId);
                final long rvDuration = tracker.pageDuration(rvCard, requestId);
                if (alarmsDuration != 0L) {
                    if (rvDuration != 0L) {
                        // Takes the larger of the two durations, cut to int so only the low 32
                        // bits are kept. For example, alarms 1200 and RVCard 1850 give 1850 for
                        // both the overall and the max events.
                        final int max = (int) (alarmsDuration < rvDuration ? rvDuration : alarmsDuration);
                        this.logEvent("p_l_time_dashboard", max, this.getRegion().getId());
                        // The network type is read fresh for each event, and a null value is
                        // logged as the text "null".
                        final NetworkType networkType = this.getNetworkReachability().getNet().getValue();
                        this.logEvent("p_l_max_time_dashboard", max, String.valueOf(networkType != null ? networkType.name() : null));
                        final NetworkType networkType2 = this.getNetworkReachability().getNet().getValue();
                        this.logEvent("p_l_time_alarms_dashboard", (int) alarmsDuration, String.valueOf(networkType2 != null ? networkType2.name() : null));
                        final NetworkType networkType3 = this.getNetworkReachability().getNet().getValue();
                        this.logEvent("p_l_time_rv_dashboard", (int) rvDuration, String.valueOf(networkType3 != null ? networkType3.name() : null));
                        final EventRecorder analytics = this.getAnalytics();
                        // Single-entry immutable map attached to the dashboard trace.
                        final Map map = Collections.singletonMap("Duration reported by app", max);
                        ((AnalyticsManager) analytics).endTrace("Dashboard page", map);
                        // Clears every stored timing, not only this request's, so a later call
                        // finds nothing and cannot report the same load twice.
                        tracker.pageLoadTimes.clear();
                    }
                }
            }
        }
    }

    /**
     * Wraps name, value and detail in one MetricParameter and hands it to the lazily resolved
     * MetricsListener.
     */
    public final void logEvent(final String name, final int value, final String detail) {
        ((MetricsListener) ((Lazy) this.metricsListener$delegate).getValue()).onMetric(new MetricParameter(name, value, detail));
    }

    /**
     * Uses the global Koin context; GlobalContext.get() throws IllegalStateException if no Koin
     * application has been started.
     */
    @Override
    public final Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
