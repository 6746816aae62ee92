/*
 * Zero-argument callback whose variant picks the action: variants 1 and 3 log the
 * "ui_cs_t_restart" metric and then call restart on the scope's LorvoLioViewModel, while 0, 2, 4
 * and any other value call close on the scope.
 */
package app.lorvolio;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LorvoLioButtonActions implements Function0 {
    public final int variant;
    public final LorvoLioScope viewModel;

    public LorvoLioButtonActions(LorvoLioScope lorvoLioScope, int i) {
        this.variant = i;
        this.viewModel = lorvoLioScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.close();
                return Unit.INSTANCE;
            case 1:
                LorvoLioScope lorvoLioScope = this.viewModel;
                // Mask 6 sets both bits 2 and 4, so logMetric replaces the 0.0 and null passed
                // here with a count of 1.0 and an empty dimension.
                LorvoLioViewModel.logMetric(lorvoLioScope.viewModel, "ui_cs_t_restart", 0.0d, (String) null, 6);
                lorvoLioScope.viewModel.restart();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.close();
                return Unit.INSTANCE;
            case 3:
                LorvoLioScope lorvoLioScope2 = this.viewModel;
                LorvoLioViewModel.logMetric(lorvoLioScope2.viewModel, "ui_cs_t_restart", 0.0d, (String) null, 6);
                lorvoLioScope2.viewModel.restart();
                return Unit.INSTANCE;
            case 4:
                this.viewModel.close();
                return Unit.INSTANCE;
            default:
                this.viewModel.close();
                return Unit.INSTANCE;
        }
    }
}
