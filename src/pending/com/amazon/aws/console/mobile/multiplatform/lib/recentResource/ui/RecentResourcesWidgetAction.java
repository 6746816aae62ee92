/*
 * Packs four no-argument UI callbacks of the recent-resources widget into one Function0. kind
 * chooses the branch, f$0 is the object the branch works on, and value is its integer argument.
 * The two constructors differ only in parameter order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.ui;

import d1.d2_2;

import app.actions2.s_2;

import is.Unit;

import app.composable.fa_2;

import o1.c;

import xs.Function0;

public final class RecentResourcesWidgetAction implements Function0 {
    public final Object f$0;
    public final int kind;
    public final int value;

    public RecentResourcesWidgetAction(Object obj, int i, int i2) {
        this.kind = i2;
        this.f$0 = obj;
        this.value = i;
    }

    public RecentResourcesWidgetAction(int i, Object obj, int i2) {
        this.kind = i2;
        this.value = i;
        this.f$0 = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return RecentResourcesWidgetKt.computePageFraction$lambda$8((d2_2) this.f$0, this.value);
        }
        if (i == 1) {
            return ((s_2) this.f$0).f.b.d(this.value);
        } else if (i == 2) {
            fa_2 state = (fa_2) this.f$0;
            int target = this.value;
            int current = state.k();
            // Only update when the target differs from the current value.
            if (target != current) {
                state.h(target);
            }
            return Unit.a;
        } else {
            // Any kind outside 0 to 2 reaches this branch, which requires f$0 to be a Function0.
            return new c(0.0f, this.value, (Function0) this.f$0);
        }
    }
}
