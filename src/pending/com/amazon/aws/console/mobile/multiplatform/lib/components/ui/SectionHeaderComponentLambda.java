/*
 * Replays a section header render with a captured component and captured flags. Variant 0 hands
 * the captured flags and the incoming changed value to SectionHeaderUIKt.c and returns its result.
 * Any other variant sets the low bit of the captured flags, passes them through r2.p_2.D, calls
 * kb.n_2.y and returns is.z_2.a.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponent;

public final class SectionHeaderComponentLambda implements xs.p_2 {
    public final int variant;
    public final SectionHeaderComponent component;
    public final int changedFlags;

    public SectionHeaderComponentLambda(SectionHeaderComponent component, int changedFlags, int variant) {
        this.variant = variant;
        this.component = component;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentVariant = this.variant;
        r2.l composer = (r2.l) composerArg;
        Integer integer = (Integer) changedArg;
        switch (currentVariant) {
            case 0:
                {
                    int intValue = integer;
                    return SectionHeaderUIKt.c(component, changedFlags, composer, intValue);
                }
            default:
                {
                    // The unboxing throws on a null changedArg, although only the captured flags
                    // reach kb.n_2.y.
                    integer.intValue();
                    // For example, captured flags of 2 become 3 here.
                    int updatedFlags = r2.p_2.D(changedFlags | 1);
                    kb.n_2.y(component, composer, updatedFlags);
                    return is.z_2.a;
                }
        }
    }
}
