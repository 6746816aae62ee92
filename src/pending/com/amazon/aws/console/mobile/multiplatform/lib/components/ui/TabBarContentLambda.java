/*
 * Replays a single tab item. Kind 0 passes the captured flags and the incoming flag value to the
 * recompose helper. Any other kind calls the tab component UI with the captured flags adjusted and
 * returns Unit.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.TabItemComponent;
import componentviews.ComponentViewsKt;
import is.Unit;
import r2.Composer;
import r2.RecomposeScopeImplKt;
import xs.Function2;

public final class TabBarContentLambda implements Function2 {
    public final int kind;
    public final TabItemComponent component;
    public final int changedFlags;
    public TabBarContentLambda(TabItemComponent component, int changedFlags, int kind) {
        this.kind = kind;
        this.component = component;
        this.changedFlags = changedFlags;
    }
    @Override public Object invoke(Object c, Object ck) {
        Composer comp = (Composer) c;
        // Kept boxed so that only kind 0 unboxes it; a null second argument therefore fails only
        // on that path.
        Integer key = (Integer) ck;
    switch (kind) {
        case 0: {
            return TabBarUIKt.recomposeTabItem(component, changedFlags, comp, key.intValue());
        }
        default: {
            // Restart with the caller's changed flags, forcing the lowest bit.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            // For a stored 2 the UI receives updateChangedFlags(3); the incoming key is not
            // consulted.
            ComponentViewsKt.TabComponentUI(component, comp, updatedFlags);
            return Unit.INSTANCE;
    }}}
}
