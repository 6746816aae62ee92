/*
 * Packs up to two captured objects, an enabled flag and a change mask into a callback that takes a
 * Composer and a boxed int, then calls one of four composable functions picked by selector. The
 * target and callback fields are untyped and are cast only inside invoke, so a constructor that
 * pairs the wrong types with a selector fails with a ClassCastException when the callback runs,
 * not when it is built.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import b5.j_2;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection;

import app.actions2.c1_2;

import app.actions2.u1_2;

import g3.r_2;

import app.ui.components2.n_2;

import app.ui.components2.u0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import app.composable.e8_2;

public final class ComponentDispatchLambda implements Function2 {
    public final Object callback;
    public final boolean enabled;
    public final int selector;
    public final Object target;
    public final int changedBits;

    /**
     * Always selects case 1.
     */
    public ComponentDispatchLambda(r_2 modifier, Function0 action, boolean z, int i) {
        this.selector = 1;
        this.target = modifier;
        this.callback = action;
        this.enabled = z;
        this.changedBits = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (this.selector) {
            case 0:
                TimeFrameSelection timeFrameSelection = (TimeFrameSelection) this.target;
                // Case 0 passes changedBits and the incoming int through as they are, with no flag
                // update.
                return TimeFrameSelectionComponentKt.timeFrameContainerUpdate(this.enabled, timeFrameSelection, (Function1) this.callback, this.changedBits, (Composer) obj, intValue);
            case 1:
                r_2 modifier = (r_2) this.target;
                Function0 action = (Function0) this.callback;
                // Cases 1 and 2 build their mask from changedBits with the lowest bit forced on,
                // not from the incoming int; for example, a changedBits of 6 becomes
                // updateChangedFlags(7).
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                c1_2.e(modifier, action, this.enabled, (Composer) obj, i);
                return Unit.INSTANCE;
            case 2:
                j_2 value = (j_2) this.target;
                u1_2 handler = (u1_2) this.callback;
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                c1_2.g(this.enabled, value, handler, (Composer) obj, i2);
                return Unit.INSTANCE;
            default:
                e8_2 item = (e8_2) this.target;
                u0_2 options = (u0_2) this.callback;
                // The flags here come from a fixed value, not from changedBits, which goes in
                // separately as the last argument.
                int i3 = RecomposeScopeImplKt.updateChangedFlags(55);
                n_2.B(item, options, this.enabled, (Composer) obj, i3, this.changedBits);
                return Unit.INSTANCE;
        }
    }

    /**
     * The selector is taken from the last argument rather than fixed.
     */
    public ComponentDispatchLambda(boolean z, Enum selection, Object obj, int i, int i2) {
        this.selector = i2;
        this.enabled = z;
        this.target = selection;
        this.callback = obj;
        this.changedBits = i;
    }

    /**
     * Always selects case 3 and stores its last argument as changedBits.
     */
    public ComponentDispatchLambda(e8_2 item, u0_2 options, boolean z, int i, int i2) {
        this.selector = 3;
        this.target = item;
        this.callback = options;
        this.enabled = z;
        this.changedBits = i2;
    }
}
