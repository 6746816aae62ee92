/*
 * Callback taking one argument: variant 0 ignores it and launches a FederatedDocsEmitter for the
 * QR scanner view model with flag 1, while every other variant treats it as a URL string and
 * launches a SignInUrlHandler in the view model's scope through LogUtils.launchObserved.
 */
package app.federation.screen;

import androidx.lifecycle.i1_2;

import app.signin3.FederatedDocsEmitter;
import app.signin3.QrScannerViewModel;
import app.signin3.SignInUrlHandler;
import app.util.CoroutineBuilders;
import app.util.LogUtils;

import is.Unit;

import xs.Function1;

public final class FederationCallback implements Function1 {
    public final int variant;
    public final QrScannerViewModel viewModel;

    public FederationCallback(QrScannerViewModel qrScannerViewModel, int i) {
        this.variant = i;
        this.viewModel = qrScannerViewModel;
    }

    @Override // xs.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                QrScannerViewModel qrScannerViewModel = this.viewModel;
                CoroutineBuilders.launch(new FederatedDocsEmitter(qrScannerViewModel, null, 1));
                return Unit.INSTANCE;
            default:
                // A non-String argument throws ClassCastException here; null passes the cast and
                // goes on to the handler.
                String str = (String) obj;
                QrScannerViewModel qrScannerViewModel2 = this.viewModel;
                LogUtils.launchObserved(i1_2.h(qrScannerViewModel2), null, qrScannerViewModel2.scope, new SignInUrlHandler(qrScannerViewModel2, str, null, 1), 1);
                return Unit.INSTANCE;
        }
    }
}
