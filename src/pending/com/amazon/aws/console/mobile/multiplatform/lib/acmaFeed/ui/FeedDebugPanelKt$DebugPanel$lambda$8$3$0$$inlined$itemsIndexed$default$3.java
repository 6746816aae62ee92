/*
 * Draws one row of the debug event list. The four-argument Object entry unboxes the scope, index,
 * composer and flags and forwards them to the typed invoke. That method looks up the event string
 * at the index in the captured list and passes it to j9_2.b, with a color picked from the event's
 * text and vertical padding of PADDING_XXS. When the change flags show nothing changed and no
 * forced pass, composition is skipped.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import is.z_2;

import java.util.List;

import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.j9_2;

import schema.r0_2;

import r2.l;

public final class FeedDebugPanelKt$DebugPanel$lambda$8$3$0$$inlined$itemsIndexed$default$3 implements xs.r_2 {
    final List $items;

    public FeedDebugPanelKt$DebugPanel$lambda$8$3$0$$inlined$itemsIndexed$default$3(List items) {
        $items = items;
    }

    public final void invoke(l1.b_2 itemScope, int index, l composer, int changed) {
        int dirty;
        // If the caller left the scope's two flag bits empty, the composer's check records 4 for
        // changed or 2 for unchanged; the index gets 32 or 16 the same way.
        if ((changed & 6) == 0) {
            dirty = changed | (((r2.o_2) composer).g(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((r2.o_2) composer).e(index) ? 32 : 16;
        }
        // The value is 146 (0x92) only when the masked slots read unchanged and bit 0 is clear.
        // For example, an index flagged 32 (changed) gives a different value, so the row is
        // composed.
        boolean shouldCompose = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            String event = (String) $items.get(index);
            composerImpl.c0(1579580529);
            // Errors, run lifecycle events, steps and a2ui events each get their own color
            long color = !gt.x_2.t(event, "RUN_ERROR", false) && !gt.q_2.y(event, "ERROR", false)
                    ? !gt.x_2.t(event, "RUN_STARTED", false) && !gt.x_2.t(event, "RUN_FINISHED", false)
                    ? gt.x_2.t(event, "STEP", false) ? za.b_2.l : gt.x_2.t(event, "a2ui:", false) ? za.b_2.h : za.b_2.g
                    : za.b_2.m : za.b_2.i;
            r0_2 textStyle = ((ab_2) composerImpl.k(bb_2.a)).l_2;
            float paddingXxs = SpacesKt.getPADDING_XXS();
            j9_2.b(event, j1.e_2.H(g3.o_2.b, 0.0F, paddingXxs, 1), color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, 48, 0, 131064);
            composerImpl.q(false);
            return;
        }
        // This is the skipped branch, so no new content is emitted for this row on this pass.
        composerImpl.W();
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3, Object o4) {
        invoke((l1.b_2) o1, ((Number) o2).intValue(), (l) o3, ((Number) o4).intValue());
        // The typed invoke returns nothing, so the adapter returns the shared unit value z_2.a.
        return z_2.a;
    }
}
