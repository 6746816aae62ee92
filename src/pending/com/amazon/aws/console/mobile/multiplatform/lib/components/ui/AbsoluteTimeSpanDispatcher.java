/*
 * Adapts one captured MutableState into a callback that takes a Composer and a boxed int, and
 * routes each call by a fixed selector to one of three content functions. The same state object
 * and the unboxed int are passed on unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class AbsoluteTimeSpanDispatcher implements Function2 {
    public final int selector;
    public final MutableState state;

    public AbsoluteTimeSpanDispatcher(int i, MutableState mutableState) {
        this.selector = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        // Selectors 0 and 1 go to the two time-span functions; 2 and any other value, negatives
        // included, go to the chips search bar.
        switch (this.selector) {
            case 0:
                MutableState mutableState = this.state;
                return AbsoluteTimeSpanComponentKt.timeSpanFieldContent(mutableState, (Composer) obj, intValue);
            case 1:
                MutableState mutableState2 = this.state;
                return AbsoluteTimeSpanComponentKt.timeSpanPickerContent(mutableState2, (Composer) obj, intValue);
            default:
                MutableState mutableState3 = this.state;
                return SearchBarWithChipsUIKt.chipsSearchBarContent(mutableState3, (Composer) obj, intValue);
        }
    }
}
