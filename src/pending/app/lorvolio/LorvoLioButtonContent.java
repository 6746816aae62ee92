/*
 * Composable bodies for two toolbar buttons of the LorvoLio screen. Variant 0 draws the button
 * tagged "cloud_shell_close_button" bound to action variant 0, which closes; every other variant
 * draws "cloud_shell_refresh_button" bound to action variant 1, which logs the restart metric and
 * restarts. Each branch keeps the LorvoLioButtonActions it built and reuses it while the scope is
 * unchanged.
 */
package app.lorvolio;

import app.ui.components.e1_2;

import g3.o_2;

import g4.h0_2;

import is.Unit;

import r2.Composer;
import r2.ComposerImpl;
import r2.k_2;

import xs.Function0;
import xs.Function2;

public final class LorvoLioButtonContent implements Function2 {
    public final int variant;
    public final LorvoLioScope viewModel;

    public LorvoLioButtonContent(LorvoLioScope lorvoLioScope, int i) {
        this.variant = i;
        this.viewModel = lorvoLioScope;
    }

    @Override // xs.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The second argument is the int whose low bits are tested; (intValue & 3) != 2 is
                // false only when the low two bits are binary 10, e.g. 6 gives false and 7 gives
                // true. When T returns false the button is not drawn and W is called instead.
                if (composerImpl.T(intValue & 1, (intValue & 3) != 2)) {
                    LorvoLioScope lorvoLioScope = this.viewModel;
                    boolean changed = composerImpl.i(lorvoLioScope);
                    Object remembered = composerImpl.Q();
                    // A new action is built only when changed is true or the kept value equals
                    // k_2.a; otherwise the earlier instance is reused, so the button keeps the
                    // same callback object across passes.
                    if (changed || remembered == k_2.a) {
                        remembered = new LorvoLioButtonActions(lorvoLioScope, 0);
                        composerImpl.n0(remembered);
                    }
                    // The close button uses SharedCaches.pageCache where the refresh button uses
                    // LorvoLioScreens.networkLossPainter; the other trailing arguments are
                    // identical in both branches.
                    e1_2.a((Function0) remembered, h0_2.z(o_2.b, "cloud_shell_close_button"), false, SharedCaches.pageCache, composerImpl, 24624, 12);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    LorvoLioScope lorvoLioScope2 = this.viewModel;
                    boolean changed2 = composerImpl2.i(lorvoLioScope2);
                    Object remembered2 = composerImpl2.Q();
                    if (changed2 || remembered2 == k_2.a) {
                        // Action variant 1 logs "ui_cs_t_restart" and then calls restart on the
                        // view model, which only changes the page if the network and region checks
                        // pass.
                        remembered2 = new LorvoLioButtonActions(lorvoLioScope2, 1);
                        composerImpl2.n0(remembered2);
                    }
                    e1_2.a((Function0) remembered2, h0_2.z(o_2.b, "cloud_shell_refresh_button"), false, LorvoLioScreens.networkLossPainter, composerImpl2, 24624, 12);
                } else {
                    composerImpl2.W();
                }
                return Unit.INSTANCE;
        }
    }
}
