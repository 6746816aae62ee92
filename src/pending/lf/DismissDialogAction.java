/*
 * When invoked, sets one of the view model's dialog states to null and returns Unit. Kind 0 clears
 * secondaryDialog and any other kind clears primaryDialog.
 */
package lf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.signin3.IdentityViewModel;

/**
 * Clears one of the view model's dialog states.
 */
public final class DismissDialogAction implements Function0 {
    public final int kind;
    public final IdentityViewModel viewModel;

    public DismissDialogAction(IdentityViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                viewModel.secondaryDialog.setValue(null);
                break;
            default:
                viewModel.primaryDialog.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
