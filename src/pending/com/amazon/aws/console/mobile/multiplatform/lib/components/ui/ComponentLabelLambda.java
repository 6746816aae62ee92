/*
 * Replays a component call with a captured model, action handler and two captured flag values.
 * Variant 0 goes to CollapsibleSectionUIKt.b and any other variant goes to LabelUIKt.d.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

public final class ComponentLabelLambda implements xs.p_2 {
    public final int variant;
    public final vh.a_2 model;
    public final xd.a_2 actionHandler;
    /**
     * Both captured flag values are handed over as stored, placed before the composer in each
     * call.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ComponentLabelLambda(vh.a_2 model, xd.a_2 actionHandler, int changedFlags, int defaultFlags,
            int variant) {
        this.variant = variant;
        this.model = model;
        this.actionHandler = actionHandler;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    r2.l composer = (r2.l) composerArg;
                    int intValue = (Integer) changedArg;
                    // Both captured flag values and the incoming changed value reach the target
                    // unmodified, and the target's return value is returned as is.
                    return CollapsibleSectionUIKt.b(model, actionHandler, changedFlags, defaultFlags, composer,
                            intValue);
                }
            default:
                {
                    r2.l composer = (r2.l) composerArg;
                    int intValue = (Integer) changedArg;
                    return LabelUIKt.d(model, actionHandler, changedFlags, defaultFlags, composer, intValue);
                }
        }
    }
}
