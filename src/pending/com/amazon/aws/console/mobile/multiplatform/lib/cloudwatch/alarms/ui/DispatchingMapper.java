/*
 * One-argument function whose captured value and argument types depend on caseIndex. For 0 and 1,
 * captured is treated as a Function2 and a tap on the Metric argument is logged. For any other
 * index, captured is treated as a List and chart series items are added to the LazyScope argument.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Metric;

import java.util.List;

import functions.Function1;
import functions.Function2;

import lazylist.LazyScope;

public final class DispatchingMapper implements Function1 {
    public final Object captured;
    public final int caseIndex;

    public DispatchingMapper(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.caseIndex) {
            case 0:
                return RelatedMetricsKt.logIndividualChartTap((Function2) this.captured, (Metric) argument);
            case 1:
                return RelatedMetricsKt.logConsolidatedChartTap((Function2) this.captured, (Metric) argument);
            default:
                return MetricGraphCardKt.addChartSeriesItems((List) this.captured, (LazyScope) argument);
        }
    }
}
