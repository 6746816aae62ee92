package app.home;

import android.content.Context;

import androidx.lifecycle.i1_2;
import androidx.lifecycle.o1_2;
import androidx.lifecycle.q0_2;

import com.amazon.aws.console.mobile.model.AwsService;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.dashboard.viewModel.DashboardViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.viewModel.FreeTierViewModel;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.signin.identity_model.model.Region;

import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import acma.DashboardType;
import acma.NetworkReachabilityService;

import analytics.AcmaMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import analytics.MetricParameter;
import analytics.MetricsListener;

import app.config.PrefStore;
import handlers.CoroutineErrorHandler;
import app.notify.SingleEventViewModel;
import app.region2.RegionManager;
import app.region2.RegionProvider;
import tasks.ClassRef;
import app.analytics2.AnalyticsManager;

import is.Lazy;
import is.LazyThreadSafetyMode;

import ow.Koin;

import pw.KoinComponent;

import widgets.ServiceEventStore;
import widgets.TrackedComponent;
import widgets.ViewState;

/**
 * Home screen state; services come lazily from Koin on first use, so a missing binding only fails
 * when it is first read.
 */
public final class HomeViewModel extends o1_2 implements KoinComponent {
    public static final HomeViewModelCompanion Companion = new HomeViewModelCompanion();
    public final ServiceEventStore tracker;

    public final Object eventBus$delegate;
    public final Object analytics$delegate;
    public final FreeTierViewModel freeTierViewModel;
    public final DashboardViewModel dashboardViewModel;
    public final SingleEventViewModel rvEvents;
    public final SingleEventViewModel alarmEvents;
    public final Object identityProvider$delegate;
    public final tt.h1_2 pendingState;
    public final Object dashboardStore$delegate;
    public final Object appConfig$delegate;
    public final Object featureFlags$delegate;
    public final SingleEventViewModel refreshEvents;
    public List items;
    public final Object context$delegate;
    public final Object settings$delegate;
    public final Object configProvider$delegate;
    public final Object sessionProvider$delegate;
    public final Object regionState$delegate;
    public final Object cacheStore$delegate;
    public final Object networkMonitor$delegate;
    public final Object alarmRepository$delegate;
    public final tt.h1_2 uiState;
    public final tt.t0_2 readonlyState;
    public final SingleEventViewModel navigationEvents;
    public final Object clock$delegate;
    public final qt.u_2 dispatcher;
    public final PrefStore prefs;
    public final Object eventTracker$delegate;
    public final LinkedHashMap pendingMetrics;
    public final tt.h1_2 hasFreeTierAccount;
    public final q0_2 liveState;
    public final tt.h1_2 errorState;
    public final tt.h1_2 hasFreeTierAccountFlow;

    public HomeViewModel(final ServiceEventStore serviceEventStore) {
        super();
        this.tracker = serviceEventStore;
        this.dispatcher = xt.d_2.b;
        this.eventBus$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 9));
        this.analytics$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 10));
        this.freeTierViewModel = new FreeTierViewModel();
        this.dashboardViewModel = new DashboardViewModel(null, 1, null);
        this.pendingState = tt.y0_2.c(null);

        this.identityProvider$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 11));
        this.dashboardStore$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 12));
        this.appConfig$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 13));
        is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 14));
        this.context$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 15));
        this.settings$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 16));
        this.configProvider$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 17));
        this.sessionProvider$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 0));
        this.regionState$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 1));
        is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 2));
        this.cacheStore$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 3));
        this.networkMonitor$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 4));
        this.clock$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 5));
        this.alarmRepository$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 6));
        final tt.h1_2 c = tt.y0_2.c(null);
        this.readonlyState = new tt.t0_2(c);
        new SingleEventViewModel();
        this.featureFlags$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 7));
        this.eventTracker$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 8));
        this.items = js.s_2.a;
        // Starts HIDDEN until a request updates the state.
        this.uiState = tt.y0_2.c(new ViewState(ScreenState.HIDDEN));
        this.navigationEvents = new SingleEventViewModel();
        // Reading context here forces its lazy lookup during construction.
        this.prefs = new PrefStore((Context) ((Lazy) this.context$delegate).getValue());
        final Identity identity = (Identity) ((IdentityManager) (IdentityResolver) ((Lazy) this.sessionProvider$delegate).getValue()).identityLiveData.d();
        String id;
        if (identity != null) {
            id = identity.getId();
        }
        else {
            id = null;
        }
        // Defaults to true when no identity is signed in or no flag is stored for that id.
        boolean b = true;
        if (id != null) {
            // The key is per identity, e.g. id "abc" reads "has_free_tier_account_abc".
            b = this.prefs.preferences.getBoolean("has_free_tier_account_".concat(id), true);
        }
        this.hasFreeTierAccount = tt.y0_2.c(b);
        this.hasFreeTierAccountFlow = this.hasFreeTierAccount;
        this.pendingMetrics = new LinkedHashMap();
        this.liveState = new q0_2();
        fm.ie_2.a(0, 7, null);
        this.errorState = tt.y0_2.c(null);
        this.rvEvents = new SingleEventViewModel();
        this.alarmEvents = new SingleEventViewModel();
        this.refreshEvents = new SingleEventViewModel();
    }

    public final EventRecorder getAnalytics() {
        return (EventRecorder) ((Lazy) this.analytics$delegate).getValue();
    }

    public final NetworkReachabilityService getDashboardStore() {
        return (NetworkReachabilityService) ((Lazy) this.dashboardStore$delegate).getValue();
    }

    public final Region getRegion() {
        return ((RegionManager) (RegionProvider) ((Lazy) this.regionState$delegate).getValue()).currentRegionOrDefault();
    }

    /**
     * Starts the CloudWatch dashboard fetch, logs the optional event, then records a tap tagged
     * with identity type and current region.
     */
    public final void trackHomeNavigation(final ElementName elementName, final String s) {
        final AwsService cloudWatch = AwsService.CLOUD_WATCH;
        this.fetchDashboard(cloudWatch.getCcsId());
        if (s != null) {
            logEventWithDefault$default(this, s, (String) null, 6);
        }
        final EventRecorder analytics = this.getAnalytics();
        final AnalyticsEvents companion = AnalyticsEventFactory.Companion;
        final FeatureArea cloudwatch = FeatureArea.CLOUDWATCH;
        final String fullName = cloudWatch.getFullName();
        final Identity identity = (Identity) ((IdentityManager) (IdentityResolver) ((Lazy) this.sessionProvider$delegate).getValue()).identityLiveData.d();
        // String.valueOf turns a missing identity into the text "null", never a null value.
        final String identityType = String.valueOf((identity != null) ? identity.getType() : null);
        final String regionId = ((RegionManager) (RegionProvider) ((Lazy) this.regionState$delegate).getValue()).currentRegionOrDefault().getId();
        // 296 is the default mask for the arguments passed as null.
        final AcmaMetric buildTapEvent$default = AnalyticsEvents.buildTapEvent$default(companion, elementName, cloudwatch, "Home", (String) null, fullName, (String) null, identityType, regionId, (String) null, 296);
        ((AnalyticsManager) analytics).trackEvent(buildTapEvent$default);
    }

    // bit 4 of the mask selects the empty default for the last argument
    public static void logEventWithDefault$default(final HomeViewModel homeViewModel, final String s, final String s2, final int n) {
        homeViewModel.logEvent(s, 1, (n & 4) != 0 ? "" : s2);
    }

    public final void onDashboardLoaded(final long n) {
        // Zero or negative request ids are ignored.
        if (n > 0L) {
            this.tracker.markLoaded(TrackedComponent.RVCard, n);
            this.logDashboardTiming(n);
        }
    }

    /**
     * Runs in the view model scope, so the fetch is cancelled with the view model.
     */
    public final void fetchDashboard(final String s) {
        qt.a0_2.B(i1_2.h(this), new CoroutineErrorHandler(qt.v_2.a, 6), null, new ClassRef(this, s, null, 7), 2);
    }

    public final void logDashboardTiming(final long n) {
        final ServiceEventStore tracker = this.tracker;
        final TrackedComponent dashboardHome = TrackedComponent.DashboardHome;
        if (tracker.isLoaded(dashboardHome, n)) {
            ((AnalyticsManager) this.getAnalytics()).endTrace("Home cloudwatch alarms using Luna", null);
        }
        // The full report needs both components loaded for the same request id and both times
        // nonzero.
        if (tracker.isLoaded(dashboardHome, n)) {
            final TrackedComponent rvCard = TrackedComponent.RVCard;
            if (tracker.isLoaded(rvCard, n)) {
                final long l = tracker.loadTime(dashboardHome, n);
                final long l2 = tracker.loadTime(rvCard, n);
                if (l != 0L) {
                    if (l2 != 0L) {
                        // The dashboard counts as ready when the slower of the two parts finishes,
                        // e.g. 800 and 1200 give 1200.
                        final int max = (int) (l < l2 ? l2 : l);
                        this.logEvent("p_l_time_dashboard", max, this.getRegion().getId());
                        final DashboardType dashboardType = (DashboardType) this.getDashboardStore().dashboardType.d();
                        // Tagged with the dashboard type name, or "null" when none is set.
                        this.logEvent("p_l_max_time_dashboard", max, String.valueOf(dashboardType != null ? dashboardType.name() : null));
                        final DashboardType dashboardType2 = (DashboardType) this.getDashboardStore().dashboardType.d();
                        this.logEvent("p_l_time_alarms_dashboard", (int) l, String.valueOf(dashboardType2 != null ? dashboardType2.name() : null));
                        final DashboardType dashboardType3 = (DashboardType) this.getDashboardStore().dashboardType.d();
                        this.logEvent("p_l_time_rv_dashboard", (int) l2, String.valueOf(dashboardType3 != null ? dashboardType3.name() : null));
                        final EventRecorder analytics = this.getAnalytics();
                        final Map map = Collections.singletonMap("Duration reported by app", max);
                        ((AnalyticsManager) analytics).endTrace("Dashboard page", map);
                        // Clearing all load times means a later repeat for this id cannot log a
                        // second report.
                        tracker.loadTimes.clear();
                    }
                }
            }
        }
    }

    public final void logEvent(final String s, final int n, final String s2) {
        ((MetricsListener) ((Lazy) this.eventBus$delegate).getValue()).onMetric(new MetricParameter(s, n, s2));
    }

    @Override
    public final Koin getKoin() {
        return fm.nc.a();
    }
}
