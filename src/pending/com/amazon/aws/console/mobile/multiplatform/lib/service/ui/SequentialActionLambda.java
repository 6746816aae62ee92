/*
 * Combines two no-argument actions into a single callback. Index 0 delegates to the bottom sheet
 * helper; any other index runs them inline.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import core.Unit;

import functions.VoidAction;

public final class SequentialActionLambda implements VoidAction {
    public final int methodIndex;
    public final VoidAction actionA;
    public final VoidAction message;

    public SequentialActionLambda(VoidAction actionA, VoidAction actionB, int methodIndex) {
        this.methodIndex = methodIndex;
        this.actionA = actionA;
        this.message = actionB;
    }

    @Override
    public final Object invoke() {
        switch (methodIndex) {
            case 0:
                return ServiceBottomSheetKt.invokeBoth(actionA, message);
            default:
                {
                    // Runs both actions in order
                    actionA.invoke();
                    // If the first action throws, this second action never runs and no Unit is
                    // returned.
                    message.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
