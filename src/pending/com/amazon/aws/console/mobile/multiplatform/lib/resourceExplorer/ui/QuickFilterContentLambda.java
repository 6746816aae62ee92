/*
 * Holds the captured arguments for one of two deferred calls and runs the chosen one when invoke
 * gets a composer and a changed value. The constructor that ran sets a tag that picks the branch.
 * Tag 0 forwards every field to QuickFilterScreenKt.recomposeQuickFilters. Tag 1 builds an s1.c0
 * from the fields, makes a fixed series of calls on the composer, and draws children through
 * s1.w_2. The generic fields hold different types per branch, so each cast in invoke must match
 * the constructor that filled it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.QuickFilterFacets;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel;

import app.actions2.u1_2;

import s1.u0_2;

import v4.v_2;

import xs.p_2;

import z2.h_2;

public final class QuickFilterContentLambda implements p_2 {
    // Selects which of the two bodies invoke runs.
    public final int $switch;

    /**
     * Holds the first constructor argument in both branches: a QuickFilterFacets for tag 0, a u1_2
     * for tag 1.
     */
    public final Object source;

    public final boolean isEnabled;

    public final boolean isCompact;

    public final Object onEvent;

    public final Object callback;

    public final Object action;

    public final Object viewModel;

    public final Object model;

    public final int index;

    /**
     * Stores tag 0, and each argument lands in a field that does not match its name: the
     * ResourceFilter goes to onEvent, the String to callback, the p_2 to action, the xs.a_2 to
     * viewModel and the FilterViewModel to model, which is the order the tag 0 return casts them
     * back in.
     */
    public QuickFilterContentLambda(QuickFilterFacets content,
                             boolean isEnabled,
                             boolean isCompact,
                             ResourceFilter source,
                             String onEvent,
                             p_2 callback,
                             xs.a_2 action,
                             FilterViewModel viewModel,
                             int index) {
        this.$switch = 0;
        this.source = content;
        this.isEnabled = isEnabled;
        this.isCompact = isCompact;
        this.onEvent = source;
        this.callback = onEvent;
        this.action = callback;
        this.viewModel = action;
        this.model = viewModel;
        this.index = index;
    }

    /**
     * Stores tag 1, and onEvent receives the u0_2 that invoke reads back as state.
     */
    public QuickFilterContentLambda(u1_2 content,
                             u0_2 source,
                             boolean isEnabled,
                             boolean isCompact,
                             xs.l onEvent,
                             v_2 callback,
                             v4.p_2 action,
                             c5.c viewModel,
                             int index) {
        this.$switch = 1;
        this.source = content;
        this.onEvent = source;
        this.isEnabled = isEnabled;
        this.isCompact = isCompact;
        this.callback = onEvent;
        this.action = callback;
        this.viewModel = action;
        this.model = viewModel;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (this.$switch != 0) {
            final r2.o_2 cir = (r2.o_2) composer;
            final int changedFlags = (Integer) changed;
            final u0_2 state = (u0_2) this.onEvent;
            // The body runs only when cir.T returns true. For changed 2 it gets 0 and false, and
            // for changed 3 it gets 1 and true. Otherwise cir.W() is the only call made.
            if (cir.T(changedFlags & 1, (changedFlags & 3) != 2)) {
                s1.c0 measurePolicy = new s1.c0(state, (xs.l) this.callback, (v_2) this.action, (v4.p_2) this.viewModel, (c5.c) this.model, this.index);
                final int hc = Long.hashCode(cir.T);
                final h_2 slot = cir.m();
                final g3.r_2 modifier = g3.a_2.c(g3.o_2.b, cir);
                // The result is discarded, and the call only dereferences f4.h_2.c, which throws
                // NullPointerException if it is null.
                f4.h_2.c.getClass();
                final f4.f_2 nodeFactory = f4.g_2.b;
                cir.g0();
                // Exactly one of cir.l(nodeFactory) or cir.q0() runs, chosen by cir.S.
                if (cir.S)
                    cir.l(nodeFactory);
                else
                    cir.q0();

                r2.p_2.B(measurePolicy, cir, f4.g_2.f);
                r2.p_2.B(slot, cir, f4.g_2.e);
                r2.p_2.v(cir, hc, f4.g_2.g);
                r2.p_2.y(cir, f4.g_2.h);
                r2.p_2.B(modifier, cir, f4.g_2.d);
                // This q(true) pairs with the q(false) below, and both child calls sit between
                // them, so edits must keep the pair intact.
                cir.q(true);
                // The flag is true only when state.a() is not None, state.c() is non-null, its o()
                // returns true, and isEnabled is set. The null check must stay before o(), because
                // && stops at the first false operand.
                s1.w_2.k((u1_2) this.source, (state.a() != s1.i0_2.None) && state.c() != null && state.c().o() && this.isEnabled, cir, 0);
                // The second child is drawn only when the mode is Cursor, isCompact is false and
                // isEnabled is true. Each arm calls c0 with its own constant.
                if ((state.a() == s1.i0_2.Cursor) && !this.isCompact && this.isEnabled) {
                    cir.c0(-714666198);
                    s1.w_2.l((u1_2) this.source, cir, 0);
                } else {
                    cir.c0(-747377894);
                }
                cir.q(false);
            } else {
                cir.W();
            }
            return is.z_2.a;
        }
        // On the tag 0 path, each cast follows the field placement of the first constructor, and a
        // mismatched cast throws ClassCastException.
        return QuickFilterScreenKt.recomposeQuickFilters((QuickFilterFacets) this.source, this.isEnabled, this.isCompact, (ResourceFilter) this.onEvent, (String) this.callback, (p_2) this.action, (xs.a_2) this.viewModel, (FilterViewModel) this.model, this.index, (r2.l) composer, (Integer) changed
        );
    }
}
