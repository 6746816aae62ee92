/*
 * Adapts a two-argument call into one of two dialog composables chosen by the index fixed at
 * construction, passing along the captured action. The first argument is cast to a Composer and
 * the second is unboxed to an int before dispatch.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import functions.Function2;
import functions.VoidAction;

import runtime.Composer;

public final class AlertDialogActionLambda implements Function2 {

    public final int methodIndex;
    public final VoidAction message;

    public AlertDialogActionLambda(int methodIndex, VoidAction messageRef) {
        this.methodIndex = methodIndex;
        this.message = messageRef;
    }

    @Override
    public final Object invoke(Object length, Object router) {
        int methodIndex = this.methodIndex;

        // Whatever the parameter names, the first argument must be a Composer and the second an
        // Integer; a null second argument throws NullPointerException on unboxing.
        Composer safeLength = (Composer) length;
        int safeRouter = (Integer) router;

        // Index 0 selects the action-button content; every other value, not only 1, falls through
        // to the optional content.
        switch (methodIndex) {
            case 0:
                return AlertDialogKt.actionButtonContent(message, safeLength, safeRouter);
            default:
                return AlertDialogKt.optionalContent(message, safeLength, safeRouter);
        }
    }
}
