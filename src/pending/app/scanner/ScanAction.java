/*
 * Draws the QR scanner UI as a two-argument function: kind 0 draws QrScannerScreen, and any other
 * kind draws QrScannerContent, both with the stored view model and scan action.
 */
package app.scanner;

import core.Unit;

import runtime.Composer;
import runtime.ComposerKt;

import app.signin3.QrScannerViewModel;

import functions.Function2;
import functions.VoidAction;

public final class ScanAction implements Function2 {
    public final int kind;

    public ScanAction(QrScannerViewModel target, VoidAction onScan, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.onScan = onScan;
    }

    public final QrScannerViewModel target;
    public final VoidAction onScan;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be the Composer and p2 a Number; p2's int value is read but unused, the changed
        // flags passed on are always updateChangedFlags(1), and the result is always
        // Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                ((Number) p2).intValue();
                ComposeScreens.QrScannerScreen(this.target, this.onScan, (Composer) p1, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Number) p2).intValue();
                ComposeScreens.QrScannerContent(this.target, this.onScan, (Composer) p1, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
