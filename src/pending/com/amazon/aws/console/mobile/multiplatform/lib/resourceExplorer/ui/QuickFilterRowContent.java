/*
 * Renders one row element keyed by a captured index, with three behaviours chosen by kind. Kind 0
 * delegates to renderApplyButtonLabel. Kind 1 draws text taken from h1_2.b for the index inside
 * the layout scope, or calls W when the skip check finds nothing changed. Any other kind treats
 * the first argument as a list and draws a divider for the item at the index when the index is in
 * range.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import app.util.h1_2;

import j1.g2;

import java.util.List;

import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.e3_2;
import app.composable.j9_2;
import app.composable.u8_2;

public final class QuickFilterRowContent implements xs.q_2 {
    public final int kind;
    public final int index;

    /**
     * The index comes first and the kind second, the reverse of the field order.
     */
    public QuickFilterRowContent(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return QuickFilterScreenKt.renderApplyButtonLabel(this.index, (g2) scope, (r2.l) composer, ((Integer) changed).intValue());
            case 1:
                g2 layoutScope = (g2) scope;
                int intValue = ((Integer) changed).intValue();
                // getClass() throws NullPointerException for a null scope, and its result is
                // unused.
                layoutScope.getClass();
                boolean hasChanges = true;
                // nothing changed and the content may be skipped
                if ((intValue & 17) == 16) {
                    hasChanges = false;
                }
                // T receives bit 0 of changed and the flag above. When it returns true the text is
                // emitted, otherwise W is called instead, and both paths return is.z_2.a.
                if (((r2.o_2) composer).T(intValue & 1, hasChanges)) {
                    j9_2.b(h1_2.b((r2.o_2) composer, this.index), j1.e_2.F(g3.o_2.b, lb.g_2.g), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((ab_2) ((r2.o_2) composer).k(bb_2.a)).m, (r2.o_2) composer, 0, 0, 131068);
                } else {
                    ((r2.o_2) composer).W();
                }
                return is.z_2.a;
            default:
                List list = (List) scope;
                ((Integer) changed).intValue();
                // Only the upper bound is tested. With a three-item list, index 3 takes the else
                // branch, which makes just the c0 and q(false) calls with a different constant.
                if (this.index < list.size()) {
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    composerImpl.c0(436390614);
                    e3_2 divider = e3_2.b;
                    u8_2 item = (u8_2) list.get(this.index);
                    // The selected item is captured in an ah.a_2 and attached to the divider's
                    // modifier through g3.a_2.a.
                    ah.a_2 action = new ah.a_2(11, item);
                    divider.a(0.0F, 3072, 6, 0L, g3.a_2.a(g3.o_2.b, action), composerImpl);
                    // Both branches end with q(false) after their c0 call, so the two calls stay
                    // paired whichever branch runs.
                    composerImpl.q(false);
                } else {
                    ((r2.o_2) composer).c0(379106458);
                    ((r2.o_2) composer).q(false);
                }
                return is.z_2.a;
        }
    }
}
