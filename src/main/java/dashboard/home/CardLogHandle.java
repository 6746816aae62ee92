/*
 * Compose disposal hook that logs a home-card analytics event when its effect is disposed. Kind 0
 * hands the ui_rv_show_empty logger to Throttler with a 2000 ms window under the key
 * rvLogCardEmpty. Any other kind logs ui_rv_show_error at once.
 */
package dashboard.home;

import app.home.HomeViewModel;

import app.notify.Throttler;

import androidx.compose.runtime.DisposableEffectResult;

public final class CardLogHandle implements DisposableEffectResult {
    public final int kind;
    public final HomeViewModel viewModel;

    public CardLogHandle(HomeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                HomeViewModel homeViewModel = this.viewModel;
                Throttler.INSTANCE.runThrottled(2000L, "rvLogCardEmpty", new EmptyStateLogAction(homeViewModel, 0));
                return;
            default:
                HomeViewModel homeViewModel2 = this.viewModel;
                HomeViewModel.logEventWithDefault$default(homeViewModel2, "ui_rv_show_error", null, 6);
                return;
        }
    }
}
