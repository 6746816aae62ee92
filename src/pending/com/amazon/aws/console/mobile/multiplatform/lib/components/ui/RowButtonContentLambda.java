package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.RowButtonComponent;
import miroza.ext.ChartEventListener;
import r2.Composer;
import xs.Function2;

/**
 * Chooses label or icon content for a row button; any kind other than 0 renders the icon.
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
        case 0: return RowButtonUIKt.rowButtonLabel(component, actions, composer, changed);
        default: return RowButtonUIKt.rowButtonIcon(component, actions, composer, changed);
    }}
}
