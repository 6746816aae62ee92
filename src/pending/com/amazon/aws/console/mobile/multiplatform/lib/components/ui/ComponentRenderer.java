/*
 * Captures a list item, a ChartEventListener, a g3.r_2 value and two int flag values. On invoke it
 * forwards all of them, plus the call arguments, to one of four functions. Selectors 0, 1 and 2
 * return the target's own result. Any other selector calls renderActionItem and returns is.z_2.a.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.ui.components2.ComponentUiKt;

import miroza.ext.ChartEventListener;

import app.list.ListItem;

// Composable lambda that recomposes a component with the captured arguments; the selector picks the target.
public final class ComponentRenderer implements xs.p_2 {
    public final int selector;
    public final ListItem model;
    public final ChartEventListener theme;
    public final g3.r_2 colors;
    /**
     * Copied unchanged into branches 0 to 2; the default branch alters it before use.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ComponentRenderer(ListItem model, ChartEventListener theme, g3.r_2 colors,
            int changedFlags, int defaultFlags, int selector) {
        this.selector = selector;
        this.model = model;
        this.theme = theme;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (selector) {
            case 0:
                return ComponentUIKt.recomposeGetComponentUIFirst(model, theme, colors, changedFlags,
                        defaultFlags, (r2.l) o1, ((Integer) o2).intValue());
            case 1:
                return ComponentUIKt.recomposeGetComponentUISecond(model, theme, colors, changedFlags,
                        defaultFlags, (r2.l) o1, ((Integer) o2).intValue());
            case 2:
                return ComponentUIKt.recomposeComponentUI(model, theme, colors, changedFlags,
                        defaultFlags, (r2.l) o1, ((Integer) o2).intValue());
            default:
                r2.l c = (r2.l) o1;
                ((Integer) o2).intValue();
                // changedFlags reaches r2.p_2.D with its lowest bit forced on, so 6 becomes 7 and
                // 7 stays 7. defaultFlags is passed through unchanged, and the casted first
                // argument takes the place of the dropped int.
                ComponentUiKt.renderActionItem(
                        model, theme, colors,
                        c,
                        r2.p_2.D(changedFlags | 1),
                        defaultFlags);
                return is.z_2.a;
        }
    }
}
