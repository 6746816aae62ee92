/*
 * Backs the dashboard screen: it holds the current dashboard and custom time range as state flows,
 * looks up its services from the Koin container, and records analytics. loadDashboard takes the
 * time settings picked on screen, stores them in rangeState, turns them into start and end values
 * for the dashboard URL, and writes those with the refresh trigger into dashboardState while
 * keeping its dashboard name and region. checkNetwork and the logging helpers share the lazily
 * resolved event recorder, identity resolver and region provider, which are looked up on first use
 * rather than when the view model is built.
 */
package app.cloudwatch.dashboard;

import androidx.lifecycle.ViewModel;

import com.amazon.aws.console.mobile.model.AwsService;
import com.amazon.aws.console.mobile.model.PageLoadTime;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import app.analytics2.AnalyticsManager;
import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;
import app.region2.RegionManager;
import app.region2.RegionProvider;
import app.time.RefreshTrigger;
import app.time.TimeRangeMode;
import app.time.TimeZoneOption;
import app.time.AbsoluteTimeRange;
import kotlin.LazyKt;
import app.time.RelativeTime;
import app.util.KoinHolder;

import acma.NetworkReachabilityService;
import kotlin.jvm.JvmClassMappingKt;

import analytics.ACMAMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import analytics.MetricParameter;
import analytics.ViewName;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

public final class CloudWatchDashboardViewModel extends ViewModel implements KoinComponent {
    /**
     * Each Object-typed service field holds a kotlin Lazy and must be cast to Lazy and read with
     * getValue. accountState resolves to a RegionProvider, resourceProvider to AwsConsoleUrls and
     * settings to a CredentialsProvider.
     */
    public final Object networkMonitor;
    public final Object settings;
    public final Object resourceProvider;
    public final Object eventLogger;
    public final Object identityState;
    public final Object accountState;
    public final String applySuffix;
    public final PageLoadTime initialLoadTime;
    public final PageLoadTime pageLoadTime;
    public final kotlinx.coroutines.flow.MutableStateFlow<CloudWatchDashboardState> dashboardState;
    /**
     * Built with no replay and no extra buffer: a value emitted while no collector is active is
     * dropped, and otherwise emit suspends until the collectors take it.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow refreshEvents;
    public final kotlinx.coroutines.flow.MutableStateFlow rangeState;
    /** The custom time range dialog's settings, as last applied (DashboardViewModelMembers.applyTimeRange). */
    public final kotlinx.coroutines.flow.MutableStateFlow<TimeRangeSettings> timeRangeSettings;
    /** False while the dashboard is hidden behind the header (menu, or no network). */
    public boolean dashboardVisible = true;
    /** Keeps the attached web view on the dashboard's URL (DashboardViewModelMembers.attachWebView). */
    public kotlinx.coroutines.Job webViewJob;

    public CloudWatchDashboardViewModel() {
        kotlin.jvm.functions.Function0 serviceLookup = () -> getKoin().get(JvmClassMappingKt.getKotlinClass(NetworkReachabilityService.class), null, null);
        // SYNCHRONIZED makes each container lookup run once, even if several threads read the same
        // lazy value at the same time.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.networkMonitor = LazyKt.lazy(lazyThreadSafetyMode, serviceLookup);
        this.settings = LazyKt.lazy(lazyThreadSafetyMode, () -> getKoin().get(JvmClassMappingKt.getKotlinClass(sso.endpoint.CredentialsProvider.class), null, null));
        this.resourceProvider = LazyKt.lazy(lazyThreadSafetyMode, () -> getKoin().get(JvmClassMappingKt.getKotlinClass(app.config.AwsConsoleUrls.class), null, null));
        this.eventLogger = LazyKt.lazy(lazyThreadSafetyMode, () -> getKoin().get(JvmClassMappingKt.getKotlinClass(EventRecorder.class), null, null));
        this.identityState = LazyKt.lazy(lazyThreadSafetyMode, () -> getKoin().get(JvmClassMappingKt.getKotlinClass(IdentityResolver.class), null, null));
        LazyKt.lazy(lazyThreadSafetyMode, () -> null);
        this.accountState = LazyKt.lazy(lazyThreadSafetyMode, () -> getKoin().get(JvmClassMappingKt.getKotlinClass(RegionProvider.class), null, null));
        this.applySuffix = "_apply";
        this.initialLoadTime = new PageLoadTime();
        this.pageLoadTime = new PageLoadTime();
        // Each flow starts from a default-constructed state, so collectors always have a value
        // before loadDashboard first runs.
        this.dashboardState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new CloudWatchDashboardState());
        this.refreshEvents = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.rangeState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new CustomTimeScreenState());
        this.timeRangeSettings = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new TimeRangeSettings());
    }

    /**
     * Fills default arguments from the bit mask i11: bit 2 replaces the count with 1 and bit 4
     * replaces the detail with an empty one. For example, logEvent("x") passes mask 6 and gives
     * count 1 with no detail, while logEvent("x", 5) passes mask 4 and keeps count 5. The resolved
     * recorder is cast to AnalyticsManager, so it must be one.
     */
    public static void logEvent$default(CloudWatchDashboardViewModel cloudWatchDashboardViewModel, String str, int i10, String str2, int i11) {
        int count = (i11 & 2) != 0 ? 1 : i10;
        String detail = (i11 & 4) != 0 ? "" : str2;
        cloudWatchDashboardViewModel.getClass();
        EventRecorder eventRecorder = (EventRecorder) ((Lazy) cloudWatchDashboardViewModel.eventLogger).getValue();
        MetricParameter metricParameter = new MetricParameter(str, count, detail);
        ((AnalyticsManager) eventRecorder).recordMessage(metricParameter);
    }

    public final void logEvent(String name) {
        logEvent$default(this, name, 0, null, 6);
    }

    public final void logEvent(String name, int count) {
        logEvent$default(this, name, count, null, 4);
    }

    /**
     * When the network is unreachable, both a count metric and a network-loss page view are
     * recorded before false is returned, so each failed check is logged twice.
     */
    public final boolean checkNetwork() {
        if (!((NetworkReachabilityService) ((Lazy) this.networkMonitor).getValue()).isNetworkAvailable()) {
            logEvent$default(this, "ui_cwd_show_no_ntw", 0, null, 6);
            logPageEvent(ViewName.VIEW_CLOUDWATCH_DASHBOARDS_NETWORK_LOSS);
            return false;
        }
        return true;
    }

    /**
     * Builds a tap event for the dashboards feature area, adding the current identity's type and
     * the current or default region id; tapDetail may be null. With no current identity,
     * String.valueOf turns the null type into the text "null".
     */
    public final void logDashboardEvent(ElementName elementName, String tapDetail) {
        elementName.getClass();
        EventRecorder eventRecorder = (EventRecorder) ((Lazy) this.eventLogger).getValue();
        AnalyticsEventFactory factory = AnalyticsEvents.Companion;
        String fullName = AwsService.CLOUD_WATCH.getFullName();
        Identity identity = (Identity) ((IdentityManager) (IdentityResolver) ((Lazy) this.identityState).getValue()).getCurrentIdentity();
        String identityType = String.valueOf(identity != null ? identity.getType() : null);
        String regionId = ((RegionManager) (RegionProvider) ((Lazy) this.accountState).getValue()).currentRegionOrDefault().getId();
        ACMAMetric event = AnalyticsEventFactory.buildTapEvent$default(factory, elementName, FeatureArea.CLOUDWATCH_DASHBOARDS, "CloudWatch Dashboards", tapDetail, fullName, null, identityType, regionId,
                null, 288);
        ((AnalyticsManager) eventRecorder).trackEvent(event);
    }

    /**
     * Records a page-view event that carries the same identity type and region context as
     * logDashboardEvent.
     */
    public final void logPageEvent(ViewName viewName) {
        EventRecorder eventRecorder = (EventRecorder) ((Lazy) this.eventLogger).getValue();
        AnalyticsEventFactory factory = AnalyticsEvents.Companion;
        Identity identity = (Identity) ((IdentityManager) (IdentityResolver) ((Lazy) this.identityState).getValue()).getCurrentIdentity();
        ACMAMetric event = AnalyticsEventFactory.buildSignInEvent$default(factory, viewName, null, String.valueOf(identity != null ? identity.getType() : null),
                ((RegionManager) (RegionProvider) ((Lazy) this.accountState).getValue()).currentRegionOrDefault().getId(), AwsService.CLOUD_WATCH.getFullName(), 98);
        ((AnalyticsManager) eventRecorder).trackEvent(event);
    }

    /**
     * Both state updates below read the flow, build a new value and retry compareAndSet until it
     * succeeds, so a change made by another writer in between is not overwritten.
     */
    public final void loadDashboard(CustomTimeScreenState customTimeScreenState, RefreshTrigger refreshTrigger) {
        try {
            customTimeScreenState.getClass();
            AbsoluteTimeRange absoluteTimeRange = customTimeScreenState.getAbsoluteTimeRange();
            RelativeTime relativeTime = customTimeScreenState.getRelativeTime();
            TimeZoneOption timeZone = customTimeScreenState.getTimeZone();
            TimeRangeMode timeRangeMode = customTimeScreenState.getSegmentType();
            refreshTrigger.getClass();
            kotlinx.coroutines.flow.MutableStateFlow rangeFlow;
            Object value;
            // Replaces the whole range state with the four values taken from the argument. The old
            // value is read only so compareAndSet has an expected value to compare against.
            do {
                rangeFlow = this.rangeState;
                value = rangeFlow.getValue();
                ((CustomTimeScreenState) value).getClass();
                timeRangeMode.getClass();
                timeZone.getClass();
                relativeTime.getClass();
                absoluteTimeRange.getClass();
            } while (!rangeFlow.compareAndSet(value, new CustomTimeScreenState(timeRangeMode, timeZone, relativeTime, absoluteTimeRange)));
            Pair pair;
            // Relative ranges store the formatted relative time as the start and the literal text
            // "null" as the end. Absolute ranges store both bounds as URL-encoded ISO instants.
            if (timeRangeMode == TimeRangeMode.RELATIVE) {
                pair = new Pair(relativeTime.format(), "null");
            } else {
                LocalDateTime start = absoluteTimeRange.getStart();
                TimeZoneOption utc = TimeZoneOption.UTC;
                // The local start and end are read in UTC when that option is chosen and in the
                // device zone for any other option, then printed as UTC instants. For example, a
                // start of 10:00 read in UTC prints with a time part of T10:00:00Z.
                ZonedDateTime zonedDateTimeAtZone = start.atZone(timeZone == utc ? TimeZones.UTC : TimeZones.DEVICE_ZONE);
                zonedDateTimeAtZone.getClass();
                ZonedDateTime zonedDateTimeAtZone2 = absoluteTimeRange.getEnd().atZone(timeZone == utc ? TimeZones.UTC : TimeZones.DEVICE_ZONE);
                zonedDateTimeAtZone2.getClass();
                DateTimeFormatter formatter = DateTimeFormatter.ISO_INSTANT;
                String startInstant = zonedDateTimeAtZone.format(formatter);
                startInstant.getClass();
                String endInstant = zonedDateTimeAtZone2.format(formatter);
                endInstant.getClass();
                Charset charset = StandardCharsets.UTF_8;
                // The instants are encoded because their colons would otherwise be taken as URL
                // syntax; for example, 10:00:00Z becomes 10%3A00%3A00Z.
                String encodedStart = URLEncoder.encode(startInstant, charset.name());
                encodedStart.getClass();
                String encodedEnd = URLEncoder.encode(endInstant, charset.name());
                encodedEnd.getClass();
                pair = new Pair(encodedStart, encodedEnd);
            }
            String startUrlValue = (String) pair.getFirst();
            String endUrlValue = (String) pair.getSecond();
            kotlinx.coroutines.flow.MutableStateFlow dashboardFlow;
            Object value4;
            // Keeps the dashboard name and region already in state and replaces only the start,
            // the end and the refresh trigger.
            do {
                dashboardFlow = this.dashboardState;
                value4 = dashboardFlow.getValue();
            } while (!dashboardFlow.compareAndSet(value4, ((CloudWatchDashboardState) value4).copy(((CloudWatchDashboardState) value4).getDashboardName(), ((CloudWatchDashboardState) value4).getRegionId(), startUrlValue, endUrlValue, refreshTrigger)));
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not, instead of wrapping it.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Koin getKoin() {
        // Every lazy service above resolves from this one shared container.
        return KoinHolder.getInstance();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
