/*
 * Supplies a formatted string for one captured time span: kind 0 formats its date, and every other
 * kind, negatives included, formats its time.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import xs.Function0;

public final class AbsoluteTimeSpanSupplier implements Function0 {
    public final cu.y_2 timeSpan;
    public final int kind;
    public AbsoluteTimeSpanSupplier(cu.y_2 timeSpan, int kind) {
        this.kind = kind;
        this.timeSpan = timeSpan;
    }
    @Override public Object invoke() {
        switch (kind) {
            case 0: return AbsoluteTimeSpanComponentKt.formatDate(timeSpan);
            default: return AbsoluteTimeSpanComponentKt.formatTime(timeSpan);
    }}
}
