package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.RowButtonComponent;
import miroza.ext.ChartEventListener;
import r2.Composer;
import xs.Function2;

/**
 * Chooses the row button UI's content: kind 0 draws the themed surface, any other kind the row of
 * visible children inside it.
 */
public final class RowButtonContentLambda implements Function2 {
    public final RowButtonComponent component;
    public final ChartEventListener actions;
    public final int kind;
    public RowButtonContentLambda(RowButtonComponent component, ChartEventListener actions, int kind) {
        this.kind = kind;
        this.component = component;
        this.actions = actions;
    }
    @Override public Object invoke(Object o1_2, Object o2_2) {
        Composer composer = (Composer) o1_2;
        int changed = ((Integer) o2_2).intValue();
    switch (kind) {
        case 0: return RowButtonUIKt.rowButtonThemeContent(component, actions, composer, changed);
        default: return RowButtonUIKt.rowButtonSurfaceContent(component, actions, composer, changed);
    }}
}
