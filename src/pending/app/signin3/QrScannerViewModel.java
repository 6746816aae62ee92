package app.signin3;

import androidx.lifecycle.i1_2;
import androidx.lifecycle.o1_2;

import com.amazon.aws.console.mobile.core.metrics.EMFMetric;

import app.federation.screen.FederationSettingsAction;

import app.util.KoinHolder;
import app.util.LogUtils;

import java.util.LinkedHashSet;

import analytics.AcmaMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EmfMetricEvent;
import analytics.EventRecorder;
import analytics.FeatureArea;

import app.analytics2.AnalyticsManager;

import is.Lazy;
import is.LazyKt;
import is.LazyThreadSafetyMode;

import ow.Koin;

import pw.KoinComponent;

import tt.MutableSharedFlow;
import tt.y0_2;

public final class QrScannerViewModel extends o1_2 implements KoinComponent {
    public static final ComposableLambdaBody Companion = new ComposableLambdaBody();
    public final qt.u_2 scope = qt.k0_2.a;
    public final MutableSharedFlow flow = y0_2.b(0, 0, null, 6);
    public final Object analyticsLazy;
    public final Object secondLazy;
    public final Object thirdLazy;
    public final Object fourthLazy;
    public final Object fifthLazy;
    public final MutableSharedFlow signals;
    public final is.n_2 settingsLazy;
    public final MutableSharedFlow tapFlow;
    public final LinkedHashSet seen;
    public final MutableSharedFlow errors;

    public QrScannerViewModel(int i) {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Each lazy gets a ServiceLocatorFactory for this instance with its own case number, 6 to
        // 10, and resolves once, on its first read.
        this.analyticsLazy = LazyKt.lazy(mode, new ServiceLocatorFactory(this, 6));
        this.secondLazy = LazyKt.lazy(mode, new ServiceLocatorFactory(this, 7));
        this.thirdLazy = LazyKt.lazy(mode, new ServiceLocatorFactory(this, 8));
        this.fourthLazy = LazyKt.lazy(mode, new ServiceLocatorFactory(this, 9));
        this.fifthLazy = LazyKt.lazy(mode, new ServiceLocatorFactory(this, 10));
        this.signals = y0_2.b(0, 0, null, 6);
        this.seen = new LinkedHashSet<>();
        // Field order matters: this call runs after signals and seen are assigned but before
        // errors, settingsLazy and tapFlow are. Any work it does synchronously must not read those
        // three fields.
        LogUtils.launchObserved(i1_2.h(this), null, this.scope, new SuggestionsContinuation(this, null, 1), 1);
        this.errors = y0_2.b(0, 0, null, 6);
        this.settingsLazy = new is.n_2(new FederationSettingsAction(this, 2));
        this.tapFlow = y0_2.b(0, 0, null, 6);
    }

    public QrScannerViewModel() {
        this(0);
    }

    public final EventRecorder getAnalytics() {
        return (EventRecorder) ((Lazy) this.analyticsLazy).getValue();
    }

    /**
     * Both records go through casts to AnalyticsManager, so a recorder of another type throws
     * ClassCastException. The EMF metric uses recordAction and the tap event uses trackEvent.
     */
    public final void logPermissionGranted() {
        EventRecorder ar = this.getAnalytics();
        EmfMetricEvent event = new EmfMetricEvent(null, null, new EMFMetric("fed_qr_code_permission_granted", null, null, 14), null, null, 59);
        ((AnalyticsManager) ar).recordAction(event);
        EventRecorder ar4 = this.getAnalytics();
        AcmaMetric qam = AnalyticsEventFactory.createEvent(AnalyticsEvents.Companion, ElementName.FEDERATION_QR_CODE_CAMERA_PERMISSION_GRANTED, FeatureArea.SIGNIN, "QR scanner", null, null, null, null, null, null, 504);
        ((AnalyticsManager) ar4).trackEvent(qam);
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.getDefaultKoin();
    }

    // Keeps http(s) links, prefixes host-like text with https:// and drops anything else
    public static String normalizeUrl(String url) {
        // Empty text comes back unchanged without reaching either helper test. A null url throws
        // NullPointerException at length().
        if (url.length() == 0 || gt.x_2.t(url, "http", true)) {
            return url;
        }
        return gt.q_2.y(url, ".", false) ? "https://" + url : "";
    }
}
