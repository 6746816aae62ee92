/*
 * Compose content lambda with two bodies, chosen by kind, and two caller-supplied callbacks. For
 * kind 0 it emits a full-width column node and puts DashboardTopAppBar inside it. onSelect is
 * wrapped in a g0_2 object that is kept in the composer between compositions. For kind 1 it passes
 * both callbacks straight to CustomDashboardActions. The two-argument constructor produces kind 0
 * and the three-argument constructor produces kind 1.
 */
package app.cloudwatch.dashboard;

import androidx.room.g0_2;

import g3.r_2;

import is.z_2;

import j1.k2;
import j1.x_2;

import app.composable.g1_2;
import app.composable.h1_2;

import n3.y_2;

/**
 * Composable content lambda.
 *
 * kind 0 — emits a full-width column that hosts the dashboard top app bar : (onSelect, onDismiss)
 * kind 1 — renders the custom dashboard actions : (onSelect, onDismiss)
 */
public final class DatePickerLambda implements xs.p_2 {

    public final int kind;

    public final xs.a_2 onSelect;

    public final xs.a_2 onDismiss;

    public DatePickerLambda(final xs.a_2 onSelect, final xs.a_2 onDismiss) {
        this.kind = 0;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    public DatePickerLambda(final xs.a_2 onSelect, final xs.a_2 onDismiss, final int kind) {
        // The kind parameter is ignored: this constructor always sets kind to 1, whatever value is
        // passed.
        this.kind = 1;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(final Object composerArg, final Object flagsArg) {
        final r2.l composer = (r2.l) composerArg;
        final Integer flags = (Integer) flagsArg;
        switch (kind) {
            case 0: {
                final xs.a_2 onSelect = this.onSelect;
                final xs.a_2 onDismiss = this.onDismiss;
                final boolean i = (flags & 3) != 2;
                final int skippableFlag = flags & 1;
                final r2.o_2 composer2 = (r2.o_2) composer;
                // The low two bits of flags and its lowest bit are passed to the composer's T.
                // When T returns false, nothing is emitted and the else branch calls W instead.
                if (composer2.T(skippableFlag, i)) {
                    final r_2 columnModifier = d1.p_2.f(k2.f(g3.o_2.b, 1.0F), ((g1_2) composer2.k(h1_2.a)).D, y_2.b);
                    final j1.y_2 columnPolicy = x_2.a(j1.k_2.c, g3.c.Y, composer2, 0);
                    final int columnCompKey = Long.hashCode(composer2.T);
                    final z2.h_2 columnCompScope = composer2.m();
                    final r_2 columnChain = g3.a_2.c(columnModifier, composer2);
                    f4.h_2.c.getClass();
                    final f4.f_2 columnNodeType = f4.g_2.b;
                    composer2.g0();
                    if (composer2.S) {
                        composer2.l(columnNodeType);
                    } else {
                        composer2.q0();
                    }
                    r2.p_2.B(columnPolicy, composer2, f4.g_2.f);
                    r2.p_2.B(columnCompScope, composer2, f4.g_2.e);
                    r2.p_2.v(composer2, columnCompKey, f4.g_2.g);
                    r2.p_2.y(composer2, f4.g_2.h);
                    r2.p_2.B(columnChain, composer2, f4.g_2.d);
                    final boolean selectChanged = composer2.g(onSelect);
                    Object selectState = composer2.Q();
                    // A new g0_2 wrapper is built and stored only when the check on onSelect
                    // reports true or the slot read from the composer equals r2.k_2.a. Otherwise
                    // the stored wrapper is reused.
                    if (selectChanged || selectState == r2.k_2.a) {
                        selectState = new g0_2(10, onSelect);
                        composer2.n0(selectState);
                    }
                    final xs.l selectCallback = (xs.l) selectState;
                    CloudWatchScreensKt.DashboardTopAppBar(null, selectCallback, onDismiss, composer2, 0);
                    composer2.q(true);
                } else {
                    composer2.W();
                }
                return z_2.a;
            }
            default: {
                final xs.a_2 onSelect = this.onSelect;
                final xs.a_2 onDismiss = this.onDismiss;
                flags.intValue();
                // The changed bits passed on are computed from the constant 1, not from flags;
                // flags is only unboxed.
                final int changedBits = r2.p_2.D(1);
                CloudWatchScreensKt.CustomDashboardActions(onSelect, onDismiss, composer, changedBits);
                return z_2.a;
            }
        }
    }
}
