/*
 * Turns a c0 state into a no-argument function returning a boxed Boolean, read afresh on each call
 * through one of two ChatComponentsKt readers.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import r2.c0;

import xs.Function0;

public final class WrapStateAction implements Function0 {
    public final int $r8$classId;
    public final c0 state;

    public WrapStateAction(c0 state, int classId) {
        this.$r8$classId = classId;
        this.state = state;
    }

    @Override // xs.Function0
    public final Object invoke() {
        // The class id selects which boolean is read from the state
        switch (this.$r8$classId) {
            case 0:
                c0 state = this.state;
                return Boolean.valueOf(ChatComponentsKt.readBooleanState(state));
            // Every class id other than 0 reaches this branch, so only 0 selects readBooleanState.
            default:
                c0 state2 = this.state;
                return Boolean.valueOf(ChatComponentsKt.readAlternateBooleanState(state2));
        }
    }
}
