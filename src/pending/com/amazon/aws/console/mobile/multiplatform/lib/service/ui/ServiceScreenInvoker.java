/*
 * Wraps one of five screen callbacks as a no-argument a_2 so it can be passed as a single action.
 * The action index, fixed at construction, picks which ServiceScreenUIKt lambda runs, and the
 * stored view model is that lambda's only argument.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceViewModel;

import xs.a_2;

public final class ServiceScreenInvoker implements a_2 {

    public final int action;
    public final ServiceViewModel viewModel;

    public ServiceScreenInvoker(ServiceViewModel viewModel, int i) {
        this.action = i;
        this.viewModel = viewModel;
    }

    // Forwards to the screen callback selected by the action index
    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return ServiceScreenUIKt.onPaginate$lambda$4(viewModel);
            case 1:
                return ServiceScreenUIKt.onDismissModalActionDialog$lambda$3(viewModel);
            case 2:
                return ServiceScreenUIKt.onRefresh$lambda$2(viewModel);
            case 3:
                return ServiceScreenUIKt.onRetryRefresh$lambda$1(viewModel);
            default:
                // Every index other than 0 to 3, such as 4 or -1, lands here and calls the
                // confirmation-dialog dismissal lambda.
                return ServiceScreenUIKt.onDismissConfirmationDialog$lambda$0(viewModel);
        }
    }
}
