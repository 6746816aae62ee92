/*
 * Wraps a RowStatisticComponent and an a_2 value in a callback that takes a Composer and a boxed
 * int, and passes all four on to one of two row functions.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import androidx.compose.runtime.Composer;

import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticComponent;

import kotlin.jvm.functions.Function2;

import miroza.ext.a_2;

public final class RowStatisticDispatcher implements Function2 {
    public final int selector;
    public final RowStatisticComponent component;
    public final a_2 callback;

    public RowStatisticDispatcher(RowStatisticComponent rowStatisticComponent, a_2 callback, int i) {
        this.selector = i;
        this.component = rowStatisticComponent;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException if the second argument is null.
        int intValue = ((Integer) obj2).intValue();
        // Selector 0 calls renderRow; every other value, negatives included, calls
        // renderRowContent with the same arguments.
        switch (this.selector) {
            case 0:
                RowStatisticComponent component = this.component;
                return RowStatisticUIKt.renderRow(component, this.callback, (Composer) obj, intValue);
            default:
                RowStatisticComponent rowStatisticComponent = this.component;
                return RowStatisticUIKt.renderRowContent(rowStatisticComponent, this.callback, (Composer) obj, intValue);
        }
    }
}
