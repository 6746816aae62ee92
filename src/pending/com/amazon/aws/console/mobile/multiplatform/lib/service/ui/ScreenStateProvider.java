/*
 * Wraps one captured object as a no-argument callback whose action depends on a fixed index. The
 * actions are a list-end check on a lazy list state, a dismissal on a boolean state, or a focus
 * request.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import focus.FocusRequester;

import functions.VoidAction;

import lazylayout.LazyListState;

import runtime.MutableBooleanState;

public final class ScreenStateProvider implements VoidAction {

    public final int index;
    public final Object target;

    public ScreenStateProvider(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target's type must match the index: 0 needs a LazyListState, 1 a
        // MutableBooleanState, and any other value casts it to a FocusRequester.
        switch (index) {
            case 0:
                return PageUIKt$PageUI$2$1.reachedEnd((LazyListState) target);
            case 1:
                return MetricsScreenUIKt.dismiss((MutableBooleanState) target);
            default:
                return ServiceScreenUIKt.requestFocus((FocusRequester) target);
        }
    }
}
