/*
 * Holds every argument of an ACMA animation call so the call can be passed around as a
 * two-argument function of composer and change flags. On invoke, caseIndex 0 forwards all seven
 * stored fields, the composer and the flags to invokeACMAAnimation. Any other caseIndex forwards
 * the same values to invokeACMAAnimationRestart.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import java.util.List;

public final class AnimationContentLambda implements xs.p_2 {
    public final List items;
    public final g3.r_2 modifier;
    public final float spacing;
    public final int index;
    public final String title;
    public final int first;
    public final int last;
    /**
     * Chooses the target in invoke. Only 0 is treated apart, so every non-zero value behaves the
     * same.
     */
    public final int caseIndex;

    public AnimationContentLambda(List items, g3.r_2 modifier, float spacing, int index, String title, int first, int last, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
        this.modifier = modifier;
        this.spacing = spacing;
        this.index = index;
        this.title = title;
        this.first = first;
        this.last = last;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (caseIndex) {
            case 0: {
                r2.l composer = (r2.l) arg1;
                int changedFlags = (Integer) arg2;
                return ACMAAnimationKt.invokeACMAAnimation(items, modifier, spacing, index, title, first, last, composer, changedFlags);
            }
            default: {
                r2.l composer = (r2.l) arg1;
                int changedFlags = (Integer) arg2;
                return ACMAAnimationKt.invokeACMAAnimationRestart(items, modifier, spacing, index, title, first, last, composer, changedFlags);
            }
        }
    }
}
