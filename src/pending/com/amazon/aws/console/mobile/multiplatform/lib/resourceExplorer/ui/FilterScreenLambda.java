/*
 * Holds the arguments of one of three chip renderers and replays them when invoked with a composer
 * and changed value. Each constructor fixes kind and packs its arguments into the shared Object
 * fields, so a field's real type depends on which constructor ran. invoke casts the fields back
 * according to kind. Kind 0 forwards to renderSelectedFilterChip with the stored changed and bits,
 * while kinds 1 and 2 call q0_2.a and o6_2.a directly with adjusted flags and return is.z_2.a.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import app.composable.m6_2;
import app.composable.o0_2;
import app.composable.o6_2;
import app.composable.q0_2;

import xs.p_2;

public final class FilterScreenLambda implements p_2 {
    /**
     * Only the constructors set kind (0, 2 and 1 in declaration order) and it never changes, which
     * keeps the casts in invoke matching what was stored.
     */
    public final int kind;
    public final Object label;
    public final boolean enabled;
    public final boolean selected;
    public final Object onSelect;
    public final Object onRemove;
    public final int changed;
    public final int bits;

    public FilterScreenLambda(String label, boolean enabled, boolean selected, xs.a_2 onSelect, xs.a_2 onRemove, int changed, int bits) {
        this.kind = 0;
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.changed = changed;
        this.bits = bits;
    }

    /**
     * Kind 2 stores the modifier in label, the action in onSelect and the chip colors in onRemove,
     * and the default branch of invoke reads them back from those same fields.
     */
    public FilterScreenLambda(boolean enabled, xs.a_2 voidAction, g3.r_2 modifier, boolean selected, m6_2 chipColors, int changed, int bits) {
        this.kind = 2;
        this.enabled = enabled;
        this.onSelect = voidAction;
        this.label = modifier;
        this.selected = selected;
        this.onRemove = chipColors;
        this.changed = changed;
        this.bits = bits;
    }

    /**
     * Kind 1 places the function in label, the modifier in onSelect and the policy in onRemove, a
     * different layout from kind 2, so the two cases cannot share their cast code.
     */
    public FilterScreenLambda(boolean enabled, xs.l function1, g3.r_2 modifier, boolean selected, o0_2 defaultPolicy, int changed, int bits) {
        this.kind = 1;
        this.enabled = enabled;
        this.label = function1;
        this.onSelect = modifier;
        this.selected = selected;
        this.onRemove = defaultPolicy;
        this.changed = changed;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.kind) {
            case 0: {
                String label = (String) this.label;
                xs.a_2 onSelect = (xs.a_2) this.onSelect;
                xs.a_2 onRemove = (xs.a_2) this.onRemove;
                Integer changedValue = (Integer) rawChanged;
                // The incoming changed value is passed on in addition to the stored changed and
                // bits.
                return QuickFilterScreenKt.renderSelectedFilterChip(label, this.enabled, this.selected, onSelect, onRemove, this.changed, this.bits, (r2.l) rawComposer, changedValue.intValue());
            }
            case 1: {
                xs.l function1 = (xs.l) this.label;
                g3.r_2 modifier = (g3.r_2) this.onSelect;
                o0_2 defaultPolicy = (o0_2) this.onRemove;
                r2.l composer = (r2.l) rawComposer;
                ((Integer) rawChanged).intValue();
                // force the recomposition flag before re-entering the composable
                int flags = r2.p_2.D(this.changed | 1);
                q0_2.a(this.enabled, function1, modifier, this.selected, defaultPolicy, composer, flags, this.bits);
                return is.z_2.a;
            }
            default: {
                xs.a_2 onSelect = (xs.a_2) this.onSelect;
                g3.r_2 modifier = (g3.r_2) this.label;
                m6_2 chipColors = (m6_2) this.onRemove;
                r2.l composer = (r2.l) rawComposer;
                ((Integer) rawChanged).intValue();
                int flags = r2.p_2.D(this.changed | 1);
                // This has the same call shape as kind 1, with the fields read in the kind-2
                // layout.
                o6_2.a(this.enabled, onSelect, modifier, this.selected, chipColors, composer, flags, this.bits);
                return is.z_2.a;
            }
        }
    }
}
