/*
 * Forwards a selection from the metrics screen to its view model. Index 0 handles a preset time
 * frame and any other index handles a custom time range.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection;

import functions.Function1;

public final class MetricsSelectionLambda implements Function1 {

    public final int methodIndex;
    public final MetricsScreenViewModel message;

    public MetricsSelectionLambda(MetricsScreenViewModel message, int methodIndex) {
        this.methodIndex = methodIndex;
        this.message = message;
    }

    @Override
    public final Object invoke(Object selection) {
        // The argument is cast to the type the chosen handler needs. If the index does not match
        // what the caller passes, the cast throws ClassCastException.
        switch (methodIndex) {
            case 0:
                return MetricsScreenUIKt.onTimeFrameSelected(message, (TimeFrameSelection) selection);
            default:
                return MetricsScreenUIKt.onCustomTimeRangeSelected(message, (CustomTimeRangeSelectionState) selection);
        }
    }
}
