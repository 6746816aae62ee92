/*
 * Holds a menu item list, a selection callback and a mutable state, and on invoke with a scope,
 * composer and change flags does one of two things. For kind 0 it forwards everything to
 * ACMAMenuSelectorKt.renderMenuItems; for any other kind it builds the entries itself. The inline
 * path emits one entry per LabelProvider, each with content built from an a1_2 and a click action
 * that captures the callback, the item and the mutable state.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import java.util.List;

import app.assistant.ui.ActionRunner;

import app.composable.a1_2;

import app.time.LabelProvider;

public final class MenuSelectorItemsContent implements xs.q_2 {
    public final int kind;
    public final List items;
    public final xs.l onItemSelected;
    public final r2.v0 mutableState;

    public MenuSelectorItemsContent(List items, xs.l onItemSelected, r2.v0 mutableState, int kind) {
        this.kind = kind;
        this.items = items;
        this.onItemSelected = onItemSelected;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    j1.z_2 scope = (j1.z_2) scopeArg;
                    r2.l composer = (r2.l) composerArg;
                    int changed = (Integer) changedArg;
                    return ACMAMenuSelectorKt.renderMenuItems(items, this.onItemSelected, mutableState, scope,
                            composer, changed);
                }
            default:
                {
                    j1.z_2 scope = (j1.z_2) scopeArg;
                    r2.l composer = (r2.l) composerArg;
                    int changed = (Integer) changedArg;
                    // getClass throws NullPointerException when scope is null, although scope is
                    // not used further in this branch.
                    scope.getClass();
                    // Bits 0 and 4 of changed decide composition, and only the value 16 gives
                    // false. For example, changed 16 gives false, while 17 or 0 gives true.
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceMask = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forceMask, shouldCompose)) {
                        // One clickable menu entry per item
                        for (LabelProvider item : (List<LabelProvider>) items) {
                            // items is cast to List<LabelProvider> without a check, so an element
                            // of another type throws ClassCastException, and an empty list emits
                            // nothing. Each entry's content comes from z2.d_2.d with a fixed key
                            // and an a1_2 built from 22 and the item.
                            z2.c itemContent = z2.d_2.d(174258541, new a1_2(22, item), composerImpl);
                            xs.l onSelect = this.onItemSelected;
                            // The click action is rebuilt when the callback or the item changes,
                            // or when Q returns the sentinel; otherwise the stored ActionRunner is
                            // reused.
                            boolean clickInvalid = composerImpl.g(onSelect) | composerImpl.i(item);
                            Object clickAction = composerImpl.Q();
                            if (clickInvalid || clickAction == r2.k_2.a) {
                                clickAction = new ActionRunner(onSelect, item, mutableState, 16);
                                composerImpl.n0(clickAction);
                            }
                            n2.o_2.b(itemContent, (xs.a_2) clickAction, null, null, false, null, null, composerImpl, 6,
                                    508);
                        }
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
        }
    }
}
