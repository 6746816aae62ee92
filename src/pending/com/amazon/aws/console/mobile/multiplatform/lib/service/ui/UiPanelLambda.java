/*
 * Acts as a three-argument composable slot that renders one of six pieces of content, chosen by a
 * fixed index and given a single captured argument. Indexes 0 to 4 treat the argument as a String
 * label inside a row scope, for dialog, error-page and bottom-sheet buttons and text. Any other
 * index treats it as a State and renders it inside a column scope.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import functions.ComposableSlot;

import layout.ColumnContentScope;
import layout.RowContentScope;

import runtime.Composer;
import runtime.State;

public final class UiPanelLambda implements ComposableSlot {
    public final int message;
    public final Object argument;

    public UiPanelLambda(int message, Object argument) {
        this.message = message;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Every cast depends on the index. Pairing a String with the default case, or a column
        // scope with cases 0 to 4, fails with ClassCastException.
        switch (message) {
            case 0:
                return AlertDialogKt.modalItemLabel((String) argument, (RowContentScope) scope, (Composer) composer, (Integer) changed);
            case 1:
                return AlertDialogKt.confirmButtonText((String) argument, (RowContentScope) scope, (Composer) composer, (Integer) changed);
            case 2:
                return AlertDialogKt.confirmationBodyText((String) argument, (RowContentScope) scope, (Composer) composer, (Integer) changed);
            case 3:
                return ErrorPageUIKt.errorButtonLabel((String) argument, (RowContentScope) scope, (Composer) composer, (Integer) changed);
            case 4:
                return ServiceBottomSheetKt.bottomSheetButtonLabel((String) argument, (RowContentScope) scope, (Composer) composer, (Integer) changed);
            default:
                return ServiceScreenUIKt.serviceScreenColumnContent((State) argument, (ColumnContentScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
