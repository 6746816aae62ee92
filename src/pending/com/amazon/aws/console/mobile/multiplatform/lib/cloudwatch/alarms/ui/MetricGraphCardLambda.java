/*
 * Holds every argument of a metric graph card call and replays them when invoked with a composer
 * and change flags. Kind 0 forwards the ten stored values to MetricGraphCardKt.f and any other
 * kind to MetricGraphCardKt.b, in the same order, followed by the composer and the unboxed flags.
 * The fields are final and set only by the constructor.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.MetricDataState;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Metric;

public final class MetricGraphCardLambda implements xs.p_2 {
    /**
     * The int fields named height and width go ninth and tenth in both calls, height first.
     */
    public final int height;
    public final int kind;
    public final Metric metric;
    public final MetricDataState dataState;
    public final Long startTime;
    public final Long endTime;
    public final cu.d0_2 options;
    public final xs.l onAction;
    public final xs.l onSelect;
    public final g3.r_2 modifier;
    public final int width;

    /**
     * The three trailing ints arrive as height, width, then kind. Swapping them at a call site
     * still compiles, so their order must be kept by hand.
     */
    public MetricGraphCardLambda(Metric metric, MetricDataState dataState, Long startTime, Long endTime,
            cu.d0_2 options, xs.l onAction, xs.l onSelect, g3.r_2 modifier, int height, int width, int kind) {
        this.kind = kind;
        this.metric = metric;
        this.dataState = dataState;
        this.startTime = startTime;
        this.endTime = endTime;
        this.options = options;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.height = height;
        this.width = width;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0:
                {
                    r2.l composer = (r2.l) composerValue;
                    // A null changedValue throws when unboxed, in both branches.
                    int changed = (Integer) changedValue;
                    return MetricGraphCardKt.f(this.metric, this.dataState, this.startTime, this.endTime, this.options,
                            this.onAction, this.onSelect, this.modifier, this.height, this.width, composer, changed);
                }
            default:
                {
                    r2.l composer = (r2.l) composerValue;
                    int changed = (Integer) changedValue;
                    return MetricGraphCardKt.b(this.metric, this.dataState, this.startTime, this.endTime, this.options,
                            this.onAction, this.onSelect, this.modifier, this.height, this.width, composer, changed);
                }
        }
    }
}
