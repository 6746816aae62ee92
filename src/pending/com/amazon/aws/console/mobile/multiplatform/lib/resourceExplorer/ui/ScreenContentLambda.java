/*
 * Stores the arguments of one of three renderers and replays them with a composer and changed
 * value when invoked. The three constructors fix kind as 2, 1 and 0 and reuse the same Object and
 * boolean fields for different roles, so a constructor's parameter names do not match the fields
 * they fill. invoke casts each field back according to kind. Kinds 0 and 1 forward to
 * quickFilterCategory and renderPickerRow with the stored flags, while kind 2 calls s8_2.b with
 * adjusted flags and returns is.z_2.a.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.DimensionPickerKt;

import java.util.List;

import app.composable.r8_2;
import app.composable.s8_2;

import n3.q0_2;

import xs.p_2;

public final class ScreenContentLambda implements p_2 {
    /**
     * Only the constructors set kind, so the field layout chosen there is the one invoke reads for
     * the life of the instance.
     */
    public final int kind;
    public final Object modifier;
    public final boolean enabled;
    public final boolean visible;
    public final Object callback;
    public final Object items;
    public final Object extra;
    public final int flags;

    /**
     * In the kind 2 layout, modifier holds the g3.r_2, callback the r8_2, items the h1.k_2 and
     * extra the q0_2, and visible receives the policy flag.
     */
    public ScreenContentLambda(g3.r_2 modifier, boolean enabled, boolean policy, r8_2 dynamicScheme, h1.k_2 onsClick, q0_2 cornerRadius, int i) {
        this.kind = 2;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = policy;
        this.callback = dynamicScheme;
        this.items = onsClick;
        this.extra = cornerRadius;
        this.flags = i;
    }

    /**
     * In the kind 1 layout, the first String goes to modifier and the second to items, the two
     * booleans to enabled and visible, the Integer to extra and the action to callback. This
     * matches the label, value, count and voidAction casts in invoke.
     */
    public ScreenContentLambda(String items, String extra, boolean callback, boolean modifier, Integer visible, xs.a_2 enabled, int i) {
        this.kind = 1;
        this.modifier = items;
        this.items = extra;
        this.enabled = callback;
        this.visible = modifier;
        this.extra = visible;
        this.callback = enabled;
        this.flags = i;
    }

    /**
     * In the kind 0 layout, the String stays in modifier, the list goes to items, the xs.l to
     * extra and the second boolean to visible.
     */
    public ScreenContentLambda(String modifier, boolean enabled, xs.a_2 callback, List enabledColor, boolean cursorColor, xs.l borderColor, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.callback = callback;
        this.items = enabledColor;
        this.visible = cursorColor;
        this.extra = borderColor;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.kind) {
            case 0: {
                String label = (String) this.modifier;
                xs.a_2 voidAction = (xs.a_2) this.callback;
                List list = (List) this.items;
                xs.l function1 = (xs.l) this.extra;
                Integer changed = (Integer) rawChanged;
                // Unlike kind 2, this branch passes both the stored flags and the incoming changed
                // value.
                return QuickFilterScreenKt.quickFilterCategory(label, this.enabled, voidAction, list, this.visible, function1, this.flags, (r2.l) rawComposer, changed.intValue());
            }
            case 1: {
                String label = (String) this.modifier;
                String value = (String) this.items;
                Integer count = (Integer) this.extra;
                xs.a_2 voidAction = (xs.a_2) this.callback;
                Integer changed = (Integer) rawChanged;
                // The count is passed as a boxed Integer, so a null stored there reaches
                // renderPickerRow as null.
                return DimensionPickerKt.renderPickerRow(label, value, this.enabled, this.visible, count, voidAction, this.flags, (r2.l) rawComposer, changed.intValue());
            }
            default: {
                g3.r_2 modifier = (g3.r_2) this.modifier;
                r8_2 dynamicScheme = (r8_2) this.callback;
                h1.k_2 onsClick = (h1.k_2) this.items;
                q0_2 cornerRadius = (q0_2) this.extra;
                r2.l composer = (r2.l) rawComposer;
                ((Integer) rawChanged).intValue();
                // force the recomposition flag before re-entering the composable
                int updatedFlags = r2.p_2.D(this.flags | 1);
                s8_2.b(modifier, this.enabled, this.visible, dynamicScheme, onsClick, cornerRadius, composer, updatedFlags);
                return is.z_2.a;
            }
        }
    }
}
