/*
 * Produces one suggestion-list item for a given index. It reads the SearchSuggestion at that index
 * and pairs it with onSelect in a SuggestionSelectAction. A new action is built only when invalid
 * is true or Q() returns r2.k_2.a. It then calls SuggestionRow, followed by n2.t_2.j with the
 * DIVIDER space and the B color of the material scheme. The dirty int built from changedFlags
 * decides, through T, whether this body runs or W is called instead.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import java.util.List;

import r2.o_2;

public final class ItemContentLambda implements xs.r_2 {
    final List items;
    final xs.l onSelect;

    public ItemContentLambda(List items, xs.l onSelect) {
        this.items = items;
        this.onSelect = onSelect;
    }

    public final void invoke(l1.b_2 itemScope, int index, r2.l composer, int changedFlags) {
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (((o_2) composer).g(itemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= ((o_2) composer).e(index) ? 32 : 16;
        }
        // Mask 0x93 is 147 and 146 is 128+16+2, so shouldRun is false only when both slots hold
        // their low value, bit 128 is set and bit 1 is clear; with changedFlags 0 and both g and e
        // false, dirty is 18, 18 & 147 is 18, and shouldRun is true.
        boolean shouldRun = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldRun)) {
            SearchSuggestion suggestion = (SearchSuggestion) this.items.get(index);
            composerImpl.c0(-703516699);
            boolean invalid = composerImpl.g(this.onSelect) | composerImpl.g(suggestion);
            Object remembered = composerImpl.Q();
            if (invalid || remembered == r2.k_2.a) {
                remembered = new SuggestionSelectAction(this.onSelect, suggestion);
                composerImpl.n0(remembered);
            }
            SearchSuggestionsOverlayKt.SuggestionRow(suggestion, (xs.a_2) remembered, composerImpl, 0);
            long dividerColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().B;
            n2.t_2.j(SpacesKt.getDIVIDER(), 48, 1, dividerColor, null, composerImpl);
            composerImpl.q(false);
            return;
        }
        composerImpl.W();
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changedFlags) {
        invoke((l1.b_2) itemScope, ((Number) index).intValue(), (r2.l) composer, ((Number) changedFlags).intValue());
        return is.z_2.a;
    }
}
