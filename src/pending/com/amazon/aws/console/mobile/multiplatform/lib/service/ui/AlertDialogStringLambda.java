/*
 * Routes a two-argument call to one of three confirmation-dialog text composables by a fixed
 * index. Each one receives the captured string, the Composer and the unboxed int.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import functions.Function2;

import runtime.Composer;

public final class AlertDialogStringLambda implements Function2 {
    public final int methodIndex;
    public final String text;

    public AlertDialogStringLambda(String text, int methodIndex) {
        this.methodIndex = methodIndex;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int methodIndex = this.methodIndex;
        Composer safeComposer = (Composer) composer;
        // A null second argument throws NullPointerException here, and a non-Integer throws
        // ClassCastException.
        int index = (Integer) changed;

        // Any index other than 0 or 1, including negatives, renders the styled text.
        switch (methodIndex) {
            case 0:
                return AlertDialogKt.ConfirmationTitle(this.text, safeComposer, index);
            case 1:
                return AlertDialogKt.ConfirmationLabelText(this.text, safeComposer, index);
            default:
                return AlertDialogKt.ConfirmationStyledText(this.text, safeComposer, index);
        }
    }
}
