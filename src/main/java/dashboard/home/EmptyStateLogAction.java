/*
 * Zero-argument callback that logs one home-card analytics event and returns Unit. Kind 0 logs
 * ui_rv_show_empty, the action CardLogHandle hands to the throttler, and any other kind logs
 * ui_rv_sw.
 */
package dashboard.home;

import app.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyStateLogAction implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;

    public EmptyStateLogAction(HomeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HomeViewModel homeViewModel = this.viewModel;
                HomeViewModel.logEventWithDefault$default(homeViewModel, "ui_rv_show_empty", null, 6);
                return Unit.INSTANCE;
            default:
                HomeViewModel homeViewModel2 = this.viewModel;
                HomeViewModel.logEventWithDefault$default(homeViewModel2, "ui_rv_sw", null, 6);
                return Unit.INSTANCE;
        }
    }
}
