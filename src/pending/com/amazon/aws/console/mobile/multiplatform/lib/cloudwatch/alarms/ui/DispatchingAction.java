/*
 * Zero-argument action that hands its stored target to one of four static helpers, chosen by
 * caseIndex, and returns that helper's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import functions.Function1;
import functions.VoidAction;

public final class DispatchingAction implements VoidAction {
    public final Function1 target;
    public final int caseIndex;

    public DispatchingAction(Function1 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return QueryGeneratorBottomSheetKt.triggerRegenerate(target);
            case 1:
                return QueryGeneratorBottomSheetKt.triggerCancel(target);
            case 2:
                return RelatedLogsKt.emitLikeRating(target);
            // Every index other than 0, 1 and 2, negative ones included, ends up here and emits
            // the dislike rating.
            default:
                return RelatedLogsKt.emitDislikeRating(target);
        }
    }
}
