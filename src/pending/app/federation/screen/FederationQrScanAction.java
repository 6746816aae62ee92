package app.federation.screen;

import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.FeatureArea;

import app.analytics2.AnalyticsManager;
import app.signin3.QrScannerViewModel;

import is.Unit;

import r2.v0;

import xs.Function0;

/**
 * Tap handler with two variants, each recording a sign-in tap analytics event through the view
 * model's analytics and then setting viewState to TRUE. Variant 0 records FEDERATION_SCAN_QR_CODE
 * labelled "Federated URL"; every other variant records FEDERATION_QR_CODE_SHOW_ME_HOW labelled
 * "QR scanner".
 */
public final class FederationQrScanAction implements Function0 {
    public final int variant;
    public final QrScannerViewModel tower;
    public final v0 viewState;

    public FederationQrScanAction(QrScannerViewModel qrScannerViewModel, v0 state, int i) {
        this.variant = i;
        this.tower = qrScannerViewModel;
        this.viewState = state;
    }

    @Override // xs.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((AnalyticsManager) this.tower.getAnalytics()).trackEvent(AnalyticsEventFactory.recordTap(AnalyticsEvents.Companion, ElementName.FEDERATION_SCAN_QR_CODE, FeatureArea.SIGNIN, "Federated URL", null, null, null, null, null, null, 504));
                // The event is recorded before the state change, so the tap is logged even if
                // reacting to the new state throws.
                this.viewState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((AnalyticsManager) this.tower.getAnalytics()).trackEvent(AnalyticsEventFactory.recordTap(AnalyticsEvents.Companion, ElementName.FEDERATION_QR_CODE_SHOW_ME_HOW, FeatureArea.SIGNIN, "QR scanner", null, null, null, null, null, null, 504));
                this.viewState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
