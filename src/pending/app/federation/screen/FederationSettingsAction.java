package app.federation.screen;

import androidx.lifecycle.i1_2;

import app.signin3.FederatedDocsEmitter;
import app.signin3.QrScannerViewModel;
import app.util.LogUtils;

import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.CloudWatchMetric2;
import analytics.ElementName;
import analytics.FeatureArea;

import app.analytics2.AnalyticsManager;
import app.notifications.url.UrlValidationHolder;

import com.amazon.aws.console.mobile.core.metrics.EMFMetric;

import is.Lazy;
import is.Unit;

import sso.endpoint.SsoEndpoints;

import xs.Function0;

/**
 * Three-way action for the QR scanner view model. Variant 0 launches a FederatedDocsEmitter with
 * flag 0 through LogUtils.launchObserved; variant 1 records the "fed_qr_code_open_settings"
 * CloudWatch metric and a tap event for FEDERATION_QR_CODE_CAMERA_OPEN_SETTINGS; any other variant
 * builds and returns a new UrlValidationHolder.
 */
public final class FederationSettingsAction implements Function0 {
    public final int variant;
    public final QrScannerViewModel viewModel;

    public FederationSettingsAction(QrScannerViewModel qrScannerViewModel, int i) {
        this.variant = i;
        this.viewModel = qrScannerViewModel;
    }

    @Override // xs.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                QrScannerViewModel qrScannerViewModel = this.viewModel;
                LogUtils.launchObserved(i1_2.h(qrScannerViewModel), null, null, new FederatedDocsEmitter(qrScannerViewModel, null, 0), 3);
                return Unit.INSTANCE;
            case 1:
                QrScannerViewModel qrScannerViewModel2 = this.viewModel;
                ((AnalyticsManager) qrScannerViewModel2.getAnalytics()).recordAction(new CloudWatchMetric2(null, null, new EMFMetric("fed_qr_code_open_settings", null, null, 14), null, null, 59));
                ((AnalyticsManager) qrScannerViewModel2.getAnalytics()).trackEvent(AnalyticsEventFactory.recordTap(AnalyticsEvents.Companion, ElementName.FEDERATION_QR_CODE_CAMERA_OPEN_SETTINGS, FeatureArea.SIGNIN, "QR scanner", null, null, null, null, null, null, 504));
                return Unit.INSTANCE;
            default:
                // The only branch that returns something other than Unit; each call reads
                // ssoEndpointsLazy, forcing that lazy on first use, and wraps the SsoEndpoints in
                // a fresh UrlValidationHolder.
                return new UrlValidationHolder((SsoEndpoints) ((Lazy) this.viewModel.ssoEndpointsLazy).getValue());
        }
    }
}
