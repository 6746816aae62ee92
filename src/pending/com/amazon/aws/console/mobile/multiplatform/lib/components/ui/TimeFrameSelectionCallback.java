/*
 * Adapts a captured handler to one of two inputs. Kind 0 unboxes a Boolean flag for the relative
 * time range's limit-error change. Any other kind passes a time frame selection to the selection
 * notifier.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection;
import xs.Function1;

public final class TimeFrameSelectionCallback implements Function1 {
    public final int kind;
    public final Function1 callback;
    public TimeFrameSelectionCallback(Function1 handler, int kind) {
        this.kind = kind;
        this.callback = handler;
    }
    @Override public Object invoke(Object k) {
    switch (kind) {
        // A null argument throws on unboxing before the handler is reached.
        case 0: { boolean z = ((Boolean) k).booleanValue();
            return RelativeTimeRangeComponentKt.onTimeRangeLimitErrorChanged(callback, z);
        }
        default: { TimeFrameSelection selection = (TimeFrameSelection) k;
            // A non-selection argument fails the cast here, before the handler is called.
            return TimeFrameSelectionComponentKt.notifySelection(callback, selection);
        }
    }}
}
