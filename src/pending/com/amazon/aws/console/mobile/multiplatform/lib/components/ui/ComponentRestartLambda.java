/*
 * Each of the four constructors fixes variant: 0 for any Object selection with a List of options,
 * 1 for an m1.a_2 selection, 2 for an m1.s_2 selection with m1.c options, and 3 for an xs.a_2
 * selection. The casts in invoke therefore match only the constructor that ran. Variant 0 passes
 * the captured flags and the incoming changed value raw to ACMADropdownMenuKt.b and returns its
 * result. Variants 1 to 3 set the low bit of changedFlags, pass it through r2.p_2.D, call their
 * target and return is.z_2.a.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.util.t1_2;

import j1.j_2;

import java.util.List;

import app.composable.j0_2;
import app.composable.t_2;

/**
 * Restart lambda shared by several composables; {@code variant} selects which one is re-invoked.
 * The Object slots hold different captured values depending on the variant.
 */
public final class ComponentRestartLambda implements xs.p_2 {
    public final int variant;
    public final g3.r_2 modifier;
    /**
     * Holds any Object in variant 0, an m1.a_2 in 1, an m1.s_2 in 2 and an xs.a_2 in 3.
     */
    public final Object selected;
    /**
     * Holds a List in variant 0, an m1.s_2 in 1, an m1.c in 2 and an n3.q0_2 in 3.
     */
    public final Object options;
    public final j1.u1_2 spacing;
    /**
     * The slot names fit variant 0. Other variants reuse these slots for differently typed values;
     * for example, in variant 3 onSelect holds an n2.h0_2 and textStyle holds an xs.q_2.
     */
    public final Object labelProvider;
    public final boolean enabled;
    public final Object backgroundColor;
    public final Object textColor;
    public final Object textStyle;
    public final Object onSelect;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Variant 2 constructor. labelProvider, backgroundColor, textColor and textStyle receive an
     * f1.m1_2, a d1.k_2, a j_2 and a j1.h_2, which case 2 casts back to the same types.
     */
    public ComponentRestartLambda(g3.r_2 modifier, m1.s_2 selected, m1.c options, j1.u1_2 spacing,
            f1.m1_2 labelProvider, boolean enabled, d1.k_2 backgroundColor, j_2 textColor, j1.h_2 textStyle,
            xs.l onSelect, int changedFlags, int defaultFlags) {
        variant = 2;
        this.modifier = modifier;
        this.selected = selected;
        this.options = options;
        this.spacing = spacing;
        this.labelProvider = labelProvider;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textStyle = textStyle;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    // Variant 0 forces no bit. changedFlags and defaultFlags go in raw alongside
                    // the incoming changed value, and the target's result is returned directly.
                    List list = (List) options;
                    xs.l selectCallback = (xs.l) onSelect;
                    xs.l labelCallback = (xs.l) labelProvider;
                    n3.s_2 background = (n3.s_2) backgroundColor;
                    n3.s_2 foreground = (n3.s_2) textColor;
                    q4.r0_2 style = (q4.r0_2) textStyle;
                    r2.l composer = (r2.l) composerArg;
                    int intValue = (Integer) changedArg;
                    return ACMADropdownMenuKt.b(selected, list, selectCallback, labelCallback, modifier, enabled,
                            background, foreground, style, spacing, changedFlags, defaultFlags, composer, intValue);
                }
            case 1:
                {
                    m1.a_2 selectedValue = (m1.a_2) selected;
                    m1.s_2 optionsValue = (m1.s_2) options;
                    j_2 labelValue = (j_2) labelProvider;
                    j1.h_2 backgroundValue = (j1.h_2) backgroundColor;
                    f1.m1_2 textColorValue = (f1.m1_2) textColor;
                    d1.k_2 textStyleValue = (d1.k_2) textStyle;
                    xs.l callback = (xs.l) onSelect;
                    r2.l composer = (r2.l) composerArg;
                    ((Integer) changedArg).getClass();
                    // Setting the lowest bit turns captured flags of 4 into 5 before r2.p_2.D;
                    // flags that are already odd stay the same.
                    int updatedFlags = r2.p_2.D(changedFlags | 1);
                    // fm.s1_2.a takes modifier second and enabled eighth, so any reordering here
                    // has to follow that parameter order.
                    fm.s1_2.a(selectedValue, modifier, optionsValue, spacing, labelValue, backgroundValue,
                            textColorValue, enabled, textStyleValue, callback, composer, updatedFlags, defaultFlags);
                    return is.z_2.a;
                }
            case 2:
                {
                    m1.s_2 selectedValue = (m1.s_2) selected;
                    m1.c optionsValue = (m1.c) options;
                    f1.m1_2 labelValue = (f1.m1_2) labelProvider;
                    d1.k_2 backgroundValue = (d1.k_2) backgroundColor;
                    j_2 textColorValue = (j_2) textColor;
                    j1.h_2 textStyleValue = (j1.h_2) textStyle;
                    xs.l callback = (xs.l) onSelect;
                    r2.l composer = (r2.l) composerArg;
                    ((Integer) changedArg).getClass();
                    // Same low-bit step as variant 1; for example, a captured 0 goes to r2.p_2.D
                    // as 1.
                    int updatedFlags = r2.p_2.D(changedFlags | 1);
                    // Like variants 1 and 3, variant 2 passes the default flags through raw.
                    int updatedDefaults = defaultFlags;
                    // t1_2.a takes modifier first, then the selection and options, with enabled in
                    // sixth place.
                    t1_2.a(modifier, selectedValue, optionsValue, spacing, labelValue, enabled, backgroundValue,
                            textColorValue, textStyleValue, callback, composer, updatedFlags, updatedDefaults);
                    return is.z_2.a;
                }
            default:
                {
                    // Variant 3 reads onSelect as an n2.h0_2 rather than an xs.l, and textStyle as
                    // an xs.q_2.
                    xs.a_2 selectedValue = (xs.a_2) selected;
                    n3.q0_2 optionsValue = (n3.q0_2) options;
                    n2.h0_2 callbackValue = (n2.h0_2) onSelect;
                    j0_2 labelValue = (j0_2) labelProvider;
                    d1.y_2 backgroundValue = (d1.y_2) backgroundColor;
                    h1.k_2 textColorValue = (h1.k_2) textColor;
                    xs.q_2 textStyleValue = (xs.q_2) textStyle;
                    r2.l composer = (r2.l) composerArg;
                    ((Integer) changedArg).getClass();
                    int updatedFlags = r2.p_2.D(changedFlags | 1);
                    // t_2.d receives enabled third and spacing eighth.
                    t_2.d(selectedValue, modifier, enabled, optionsValue, callbackValue, labelValue, backgroundValue,
                            spacing, textColorValue, textStyleValue, composer, updatedFlags, defaultFlags);
                    return is.z_2.a;
                }
        }
    }

    /**
     * Variant 0 constructor. It is the only one that accepts any Object as the selection and a
     * List of options, and it stores xs.l callbacks for both onSelect and labelProvider.
     */
    public ComponentRestartLambda(Object selected, List options, xs.l onSelect, xs.l labelProvider,
            g3.r_2 modifier, boolean enabled, n3.s_2 backgroundColor, n3.s_2 textColor, q4.r0_2 textStyle,
            j1.u1_2 spacing, int changedFlags, int defaultFlags) {
        variant = 0;
        this.selected = selected;
        this.options = options;
        this.onSelect = onSelect;
        this.labelProvider = labelProvider;
        this.modifier = modifier;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textStyle = textStyle;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 1 constructor. labelProvider, backgroundColor, textColor and textStyle receive a
     * j_2, a j1.h_2, an f1.m1_2 and a d1.k_2.
     */
    public ComponentRestartLambda(m1.a_2 selected, g3.r_2 modifier, m1.s_2 options, j1.u1_2 spacing,
            j_2 labelProvider, j1.h_2 backgroundColor, f1.m1_2 textColor, boolean enabled, d1.k_2 textStyle,
            xs.l onSelect, int changedFlags, int defaultFlags) {
        variant = 1;
        this.selected = selected;
        this.modifier = modifier;
        this.options = options;
        this.spacing = spacing;
        this.labelProvider = labelProvider;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 3 constructor. onSelect, labelProvider, backgroundColor, textColor and textStyle
     * receive an n2.h0_2, a j0_2, a d1.y_2, an h1.k_2 and an xs.q_2.
     */
    public ComponentRestartLambda(xs.a_2 selected, g3.r_2 modifier, boolean enabled, n3.q0_2 options,
            n2.h0_2 onSelect, j0_2 labelProvider, d1.y_2 backgroundColor, j1.u1_2 spacing, h1.k_2 textColor,
            xs.q_2 textStyle, int changedFlags, int defaultFlags) {
        variant = 3;
        this.selected = selected;
        this.modifier = modifier;
        this.enabled = enabled;
        this.options = options;
        this.onSelect = onSelect;
        this.labelProvider = labelProvider;
        this.backgroundColor = backgroundColor;
        this.spacing = spacing;
        this.textColor = textColor;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
