/*
 * Sets the start and end anchors of the element held by an i5.a_2 scope. The choice is between
 * parent edges and the leading and trailing references, decided by two ToolbarConfig flags and the
 * trailingVisible state. It then stores a "spread" value on the scope. trailingVisible is read
 * twice per call, once for the start and once for the end.
 */
package app.lorvolio;

import belnolin.ToolbarConfig;

import is.Unit;

import r2.MutableState;
import r2.State;

import xs.Function1;

public final class SpreadStyleBlock implements Function1 {
    public final int variant;
    public final ToolbarConfig config;
    public final i5.b_2 leadingRef;
    public final i5.b_2 trailingRef;
    public final MutableState trailingVisible;

    public SpreadStyleBlock(ToolbarConfig config, i5.b_2 leadingRef, i5.b_2 trailingRef, MutableState trailingVisible,
            int variant) {
        this.variant = variant;
        this.config = config;
        this.leadingRef = leadingRef;
        this.trailingRef = trailingRef;
        this.trailingVisible = trailingVisible;
    }

    @Override
    public final Object invoke(Object scope) {
        // Both branches run the same steps, so the result does not depend on variant.
        switch (variant) {
            case 0:
                {
                    i5.a_2 constrainScope = (i5.a_2) scope;
                    constrainScope.getClass();
                    i5.b_2 parent = constrainScope.c;
                    i5.c start = constrainScope.e;
                    ToolbarConfig toolbarConfig = config;
                    boolean startAfterLeading = toolbarConfig.startAfterLeading;
                    State visibleState = trailingVisible;
                    // Start at the parent unless the element must follow the leading reference
                    if (!startAfterLeading
                            && (!toolbarConfig.startAfterLeadingWhenTrailingHidden || (Boolean) visibleState.getValue())) {
                        i5.c.b(start, parent.d, 6);
                    } else {
                        i5.c.b(start, leadingRef.f, 6);
                    }
                    boolean showTrailing = (Boolean) visibleState.getValue();
                    i5.c end = constrainScope.g;
                    // End follows trailingRef.d only while trailingVisible holds true, otherwise
                    // parent.f.
                    if (showTrailing) {
                        i5.c.b(end, trailingRef.d, 6);
                    } else {
                        i5.c.b(end, parent.f, 6);
                    }
                    i5.k_2 spread = new i5.k_2("spread");
                    // The "spread" value is stored through constrainScope.i under the second
                    // element of i5.a_2.j.
                    constrainScope.i.c(i5.a_2.j[1], spread);
                    return Unit.INSTANCE;
                }
            default:
                {
                    i5.a_2 constrainScope = (i5.a_2) scope;
                    constrainScope.getClass();
                    i5.b_2 parent = constrainScope.c;
                    i5.c start = constrainScope.e;
                    ToolbarConfig toolbarConfig = config;
                    boolean startAfterLeading = toolbarConfig.startAfterLeading;
                    State visibleState = trailingVisible;
                    if (!startAfterLeading
                            && (!toolbarConfig.startAfterLeadingWhenTrailingHidden || (Boolean) visibleState.getValue())) {
                        i5.c.b(start, parent.d, 6);
                    } else {
                        i5.c.b(start, leadingRef.f, 6);
                    }
                    boolean showTrailing = (Boolean) visibleState.getValue();
                    i5.c end = constrainScope.g;
                    if (showTrailing) {
                        i5.c.b(end, trailingRef.d, 6);
                    } else {
                        i5.c.b(end, parent.f, 6);
                    }
                    i5.k_2 spread = new i5.k_2("spread");
                    constrainScope.i.c(i5.a_2.j[1], spread);
                    return Unit.INSTANCE;
                }
        }
    }
}
