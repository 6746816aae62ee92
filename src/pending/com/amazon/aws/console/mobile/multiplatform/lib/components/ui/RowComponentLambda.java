/*
 * Forwards a captured item, binding, state and two int masks to one of two row composables picked
 * by selector, acting as a callback that takes a Composer and a boxed int.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.amazon.aws.miroza.ActionDispatchKt;

import g3.r_2;

import app.ui.components2.n_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.list.a_2;

public final class RowComponentLambda implements Function2 {
    public final int selector;
    public final a_2 item;
    public final ActionDispatchKt binding;
    public final r_2 state;
    public final int flags;
    public final int changedBits;

    /**
     * The int arguments arrive in the order flags, changedBits, then selector.
     */
    public RowComponentLambda(a_2 item, ActionDispatchKt actionDispatchKt, r_2 modifier, int i, int i2, int i3) {
        this.selector = i3;
        this.item = item;
        this.binding = actionDispatchKt;
        this.state = modifier;
        this.flags = i;
        this.changedBits = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                a_2 item = this.item;
                // Case 0 passes both captured ints and the incoming int through untouched.
                return RowUIKt.rowUIContent(item, this.binding, this.state, this.flags, this.changedBits, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The default builds its flags from the captured flags with the lowest bit forced
                // on, so flags 4 gives updateChangedFlags(5), and passes changedBits separately as
                // the last argument.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                n_2.w(this.item, this.binding, this.state, composer, i, this.changedBits);
                return Unit.INSTANCE;
        }
    }
}
