/*
 * Holds a model and an action handler and, when invoked with a composer and a changed value,
 * renders them through CollapsibleSectionUIKt.a for variant 0 or through HeaderUIKt.f for any
 * other variant, returning that function's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

public final class ComponentContentLambda implements xs.p_2 {
    public final int variant;
    public final vh.a_2 model;
    public final xd.a_2 actionHandler;

    public ComponentContentLambda(vh.a_2 model, xd.a_2 actionHandler, int variant) {
        this.variant = variant;
        this.model = model;
        this.actionHandler = actionHandler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selectedVariant = variant;
        r2.l composer = (r2.l) composerArg;
        // The incoming changed value goes to the target unchanged; no captured flags are involved.
        int intValue = (Integer) changedArg;
        switch (selectedVariant) {
            case 0:
                return CollapsibleSectionUIKt.a(model, actionHandler, composer, intValue);
            default:
                return HeaderUIKt.f(model, actionHandler, composer, intValue);
        }
    }
}
