/*
 * Keeps the arguments of one ChipListBottomSheetKt.SelectedFilterChipFlow call so that the call
 * can be made again, with the same chips, callbacks and modifier, whenever invoke is handed a
 * composer. Both branches of invoke do the same work and return is.z_2.a.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import java.util.List;

public final class ChipListBottomSheetLambda implements xs.p_2 {
    /**
     * 0 (the early return for an empty list) and any other value both restart
     * ChipListBottomSheetKt.SelectedFilterChipFlow with the captured arguments.
     */
    public final int variant;
    public final List chips;
    public final xs.l onSelect;
    public final g3.r_2 modifier;
    public final xs.l onAction;
    /**
     * Captured once at construction. invoke sets its lowest bit before r2.p_2.D, so a captured 6
     * goes in as 7, while an odd value such as 5 stays 5.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ChipListBottomSheetLambda(List chips, xs.l onSelect, g3.r_2 modifier, xs.l onAction, int changedFlags,
            int defaultFlags, int variant) {
        this.variant = variant;
        this.chips = chips;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    r2.l composer = (r2.l) composerArg;
                    // The cast and unboxing throw if changedArg is null or is not an Integer.
                    int intValue = (Integer) changedArg;
                    ChipListBottomSheetKt.SelectedFilterChipFlow(chips, onSelect, modifier, onAction, composer,
                            r2.p_2.D(changedFlags | 1), defaultFlags);
                    return is.z_2.a;
                }
            default:
                {
                    r2.l composer = (r2.l) composerArg;
                    int intValue = (Integer) changedArg;
                    ChipListBottomSheetKt.SelectedFilterChipFlow(chips, onSelect, modifier, onAction, composer,
                            r2.p_2.D(changedFlags | 1), defaultFlags);
                    return is.z_2.a;
                }
        }
    }
}
