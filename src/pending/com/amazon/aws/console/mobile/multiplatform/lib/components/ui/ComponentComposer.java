/*
 * Captures a list item, a ChartEventListener and a g3.r_2 value. On invoke it hands them, with the
 * two call arguments, to one of two rendering paths. Selector 0 delegates straight to
 * ComponentUIKt. Any other selector reads the int argument itself and either calls renderComponent
 * or calls W on the r2.o_2 cast.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.ui.components2.ComponentUiKt;

import miroza.ext.ChartEventListener;

import app.list.ListItem;

// Composable lambda over a component, its event listener and modifier; the selector picks the target.
public final class ComponentComposer implements xs.p_2 {
    public final int selector;
    public final ListItem model;
    public final ChartEventListener theme;
    public final g3.r_2 colors;

    public ComponentComposer(ListItem model, ChartEventListener theme, g3.r_2 colors, int selector) {
        this.selector = selector;
        this.model = model;
        this.theme = theme;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (selector) {
            case 0: return ComponentUIKt.recomposeGetComponentUIUnwrapped(model, theme, colors, (r2.l) o1, ((Integer) o2).intValue());
            default:
                r2.l composer = (r2.l) o1;
                int bitmask = ((Integer) o2).intValue();
                // Worked values: bitmask 2 gives invalid false and flag 0, and bitmask 3 gives
                // invalid true and flag 1. Both values go to T, whose answer picks the branch.
                boolean invalid = (bitmask & 3) != 2;
                int flag = bitmask & 1;
                // The same first argument is cast again to r2.o_2, so a caller must pass an object
                // of that type, not only an r2.l.
                r2.o_2 composerImpl = (r2.o_2) composer;
                // Renders only when the composer asks for it, otherwise skips the group.
                if (composerImpl.T(flag, invalid)) {
                    // renderComponent receives ListItem.$stable as its int, not the incoming
                    // bitmask.
                    int stableBits = ListItem.$stable;
                    ComponentUiKt.renderComponent(model, theme, colors, composerImpl, stableBits);
                } else {
                    composerImpl.W();
                }
                // Both paths return is.z_2.a, so callers get the same value whether rendering ran
                // or W was called.
                return is.z_2.a;
        }
    }
}
