/*
 * Composable content callback: variant 0 draws the region suggestions for the QR scanner view
 * model, and 1, 2 and any other value draw its description. Only the first argument is used, as
 * the Composer; the second is ignored.
 */
package app.federation.screen;

import app.signin3.QrScannerViewModel;

import is.Unit;

import r2.Composer;
import r2.p_2;

import xs.Function2;

public final class FederationComposeContent implements Function2 {
    public final int variant;
    public final QrScannerViewModel viewModel;

    /**
     * The middle int argument is discarded; only the last int selects the variant.
     */
    public FederationComposeContent(QrScannerViewModel qrScannerViewModel, int i, int i2) {
        this.variant = i2;
        this.viewModel = qrScannerViewModel;
    }

    @Override // xs.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                LorvoLioUiKt.showRegionSuggestions(this.viewModel, composer, p_2.D(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                LorvoLioUiKt.showDescription(this.viewModel, composer2, p_2.D(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                LorvoLioUiKt.showDescription(this.viewModel, composer3, p_2.D(1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                LorvoLioUiKt.showDescription(this.viewModel, composer4, p_2.D(1));
                return Unit.INSTANCE;
        }
    }
}
