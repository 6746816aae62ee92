/*
 * Two-argument callback that renders one rating icon for the stored CustomerRating, passing the
 * composer and changed flags through. Indices 0 and 1 take the dislike and thumbs-up icons from
 * QueryGeneratorBottomSheetKt. Index 2 and any other index take those from RelatedLogsKt.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating;

import functions.Function2;

import runtime.Composer;

public final class DispatchingRating implements Function2 {
    public final CustomerRating rating;
    public final int caseIndex;

    public DispatchingRating(CustomerRating rating, int caseIndex) {
        this.caseIndex = caseIndex;
        this.rating = rating;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                return QueryGeneratorBottomSheetKt.dislikeIcon(rating, (Composer) composer, (Integer) changed);
            case 1:
                return QueryGeneratorBottomSheetKt.thumbsUpIcon(rating, (Composer) composer, (Integer) changed);
            case 2:
                return RelatedLogsKt.dislikeIcon(rating, (Composer) composer, (Integer) changed);
            // Reached for 3 and for any other unlisted index.
            default:
                return RelatedLogsKt.thumbsUpIcon(rating, (Composer) composer, (Integer) changed);
        }
    }

}
