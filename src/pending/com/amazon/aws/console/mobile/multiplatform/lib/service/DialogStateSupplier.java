package com.amazon.aws.console.mobile.multiplatform.lib.service;

import functions.VoidAction;

/**
 * kind selects the result: 0 gives a no-op confirmation dialog state, and any other value gives an
 * empty result.
 */
public final class DialogStateSupplier implements VoidAction {
    public final int kind;

    public DialogStateSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ConfirmationDialogState.noOp();
            default:
                return ServiceViewModel.emptyResult();
        }
    }
}
