/*
 * Turns a captured customer rating into a two-argument composable that draws either the rating
 * icon or the rating label. The choice is made by kind, and the Composer and unboxed Integer are
 * passed straight through.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating;

import runtime.Composer;

import functions.Function2;

public final class CustomerRatingLambda implements Function2 {
    public final CustomerRating rating;
    public final int kind;

    public CustomerRatingLambda(CustomerRating customerRating, int i) {
        this.kind = i;
        this.rating = customerRating;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // 0 draws the icon, and any other kind draws the label.
        switch (this.kind) {
            case 0:
                return LogsInsightsMainScreenKt.customerRatingIcon(this.rating, composer, intValue);
            default:
                return LogsInsightsMainScreenKt.customerRatingLabel(this.rating, composer, intValue);
        }
    }
}
