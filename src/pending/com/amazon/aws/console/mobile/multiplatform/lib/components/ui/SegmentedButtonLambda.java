/*
 * Replays either a segmented button call or a zc.b call with captured arguments. The constructor
 * that runs fixes variant and decides what the shared Object slots hold. Variant 0 returns the
 * result of ACMASegmentedButtonKt.e and passes all flags raw. Variant 1 reuses onSelect, modifier,
 * options and colors for a String, an sv.a_2, a q4.r0_2 and an androidx.lifecycle.p1_2, then
 * returns is.z_2.a after calling zc.b.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.util.zc;

import java.util.List;

public final class SegmentedButtonLambda implements xs.p_2 {
    public final int variant;
    /**
     * In variant 1 this holds the int passed fourth to the constructor, and it goes to zc.b in the
     * same position.
     */
    public final int selectedIndex;
    public final Object onSelect;
    public final Object modifier;
    public final Object options;
    public final Object colors;
    /**
     * In variant 1 these two swap roles. changedFlags is an ordinary argument to zc.b, while
     * defaultFlags receives the low bit.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SegmentedButtonLambda(int selectedIndex, xs.l onSelect, g3.r_2 modifier, List options,
            ACMASegmentedButtonColors colors, int changedFlags, int defaultFlags) {
        variant = 0;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.options = options;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    xs.l callback = (xs.l) onSelect;
                    g3.r_2 modifierValue = (g3.r_2) modifier;
                    List list = (List) options;
                    ACMASegmentedButtonColors buttonColors = (ACMASegmentedButtonColors) colors;
                    r2.l composer = (r2.l) composerArg;
                    int intValue = (Integer) changedArg;
                    return ACMASegmentedButtonKt.e(selectedIndex, callback, modifierValue, list, buttonColors,
                            changedFlags, defaultFlags, composer, intValue);
                }
            default:
                {
                    String text = (String) onSelect;
                    sv.a_2 source = (sv.a_2) modifier;
                    q4.r0_2 style = (q4.r0_2) options;
                    androidx.lifecycle.p1_2 owner = (androidx.lifecycle.p1_2) colors;
                    r2.l composer = (r2.l) composerArg;
                    ((Integer) changedArg).getClass();
                    // Only this variant forces the low bit on defaultFlags; for example, 8 becomes
                    // 9 before r2.p_2.D.
                    int updatedFlags = r2.p_2.D(defaultFlags | 1);
                    zc.b(text, source, style, selectedIndex, changedFlags, owner, composer, updatedFlags);
                    return is.z_2.a;
                }
        }
    }

    public SegmentedButtonLambda(String text, sv.a_2 source, q4.r0_2 style, int selectedIndex, int changedFlags,
            androidx.lifecycle.p1_2 owner, int defaultFlags) {
        variant = 1;
        onSelect = text;
        modifier = source;
        options = style;
        this.selectedIndex = selectedIndex;
        this.changedFlags = changedFlags;
        colors = owner;
        this.defaultFlags = defaultFlags;
    }
}
