/*
 * Defers one of two LabelUIKt calls on a captured action handler and label component. Variant 0
 * calls LabelUIKt.c and any other value calls LabelUIKt.f, and each returns that call's result
 * unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponent;

public final class LabelComponentLambda implements xs.a_2 {
    public final int variant;
    public final xd.a_2 actionHandler;
    public final LabelComponent component;

    public LabelComponentLambda(xd.a_2 actionHandler, LabelComponent component, int variant) {
        this.variant = variant;
        this.actionHandler = actionHandler;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return LabelUIKt.c(actionHandler, component);
            default:
                return LabelUIKt.f(actionHandler, component);
        }
    }
}
