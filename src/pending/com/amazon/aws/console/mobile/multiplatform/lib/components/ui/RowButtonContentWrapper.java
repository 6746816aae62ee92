/*
 * Replays the row button UI for a captured component and listener. Kind 0 passes the captured
 * changedFlags and the incoming flag value to a restart helper. Any other kind calls the component
 * UI directly with the captured flags adjusted and returns Unit; the incoming flag value is unused
 * on that path.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.RowButtonComponent;
import componentviews.ComponentViewsKt;
import miroza.ext.ChartEventListener;
import is.Unit;
import r2.Composer;
import r2.RecomposeScopeImplKt;
import xs.Function2;

public final class RowButtonContentWrapper implements Function2 {
    public final RowButtonComponent component;
    /**
     * Recorded when the instance is built; the value passed to invoke does not replace it.
     */
    public final int changedFlags;
    public final ChartEventListener actions;
    public final int kind;

    public RowButtonContentWrapper(RowButtonComponent component, ChartEventListener actions, int changedFlags, int kind) {
        this.kind = kind;
        this.component = component;
        this.actions = actions;
        this.changedFlags = changedFlags;
    }

    @Override public Object invoke(Object p2, Object o2) {
        Composer composer = (Composer) p2;
        int changed = ((Integer) o2).intValue();
    switch (kind) {
        case 0: return RowButtonUIKt.restartRowButtonUI(this.component, this.actions, this.changedFlags, composer, changed);
        default:
            // Restart with the caller's changed flags, forcing the lowest bit.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // For a stored 0 this call receives updateChangedFlags(1); its result is discarded and
            // Unit is returned.
            ComponentViewsKt.RowButtonComponentUI(component, actions, composer, updatedFlags);
            return Unit.INSTANCE;
    }}
}
