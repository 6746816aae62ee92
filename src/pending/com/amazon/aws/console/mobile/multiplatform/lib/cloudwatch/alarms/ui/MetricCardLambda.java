/*
 * Binds a callback and a metric into a zero-argument action. Kind 0 calls MetricGraphCardKt.e and
 * every other kind MetricGraphCardKt.a with the same two values, returning the callee's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Metric;

public final class MetricCardLambda implements xs.a_2 {
    public final int kind;
    public final xs.l callback;
    public final Metric metric;

    public MetricCardLambda(xs.l callback, Metric metric, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.metric = metric;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MetricGraphCardKt.e(this.callback, this.metric);
            default:
                return MetricGraphCardKt.a(this.callback, this.metric);
        }
    }
}
