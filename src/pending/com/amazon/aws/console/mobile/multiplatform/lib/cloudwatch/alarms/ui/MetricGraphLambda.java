/*
 * Holds the arguments for one of four composable calls and replays them when invoked with a
 * composer and change flags. The first constructor serves kinds 0, 1 and 2, which send a list, a
 * map, two Long values, a cu.d0_2, three callbacks, a modifier and two ints to
 * MetricGraphCardKt.g, d or c. The second constructor fixes kind 3, which the default branch sends
 * to LogsInsightsKt.a. Several Object fields hold different values depending on the constructor,
 * so each branch casts them back to what its constructor stored.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsLaunchConfig;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel;

import java.util.List;
import java.util.Map;

public final class MetricGraphLambda implements xs.p_2 {
    /**
     * flagOne and flagTwo are passed unchanged as the last two ints of every call.
     */
    public final int flagOne;
    public final int flagTwo;
    /**
     * launchConfig holds the g3.r_2 modifier for kinds 0 to 2 and the LogsInsightsLaunchConfig for
     * kind 3.
     */
    public final Object launchConfig;
    public final List list;
    public final int kind;
    /**
     * metricsFilter holds the cu.d0_2 or the first s3.b_2, depending on the constructor.
     */
    public final Object metricsFilter;
    public final xs.l onClick;
    public final xs.a_2 onEvent;
    /**
     * onSelect holds the xs.l or the second s3.b_2, depending on the constructor.
     */
    public final Object onSelect;
    /**
     * startTime holds the second Long or the xs.q_2 content, and timeRange the first Long or the
     * o7.f0_2.
     */
    public final Object startTime;
    public final Object timeRange;
    /**
     * viewModel holds the Map for kinds 0 to 2 and the LogsInsightsViewModel for kind 3.
     */
    public final Object viewModel;

    /**
     * Any kind is accepted, but only 0, 1 and 2 match the casts in invoke. Any other value reaches
     * the default branch, which casts the Map to LogsInsightsViewModel and throws
     * ClassCastException.
     */
    public MetricGraphLambda(List list, Map map, Long timeRange, Long startTime, cu.d0_2 metricsFilter, xs.l onClick,
            xs.l onSelect, xs.a_2 onEvent, g3.r_2 modifier, int flagOne, int flagTwo, int kind) {
        this.kind = kind;
        this.list = list;
        this.viewModel = map;
        this.timeRange = timeRange;
        this.startTime = startTime;
        this.metricsFilter = metricsFilter;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onEvent = onEvent;
        this.launchConfig = modifier;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    /**
     * Fixes kind to 3 and spreads the Logs Insights arguments over the shared fields, so invoke's
     * default branch can cast them back.
     */
    public MetricGraphLambda(LogsInsightsViewModel logsInsightsViewModel, xs.a_2 onEvent, o7.f0_2 navController,
            xs.q_2 content, xs.l onClick, s3.b_2 firstState, s3.b_2 secondState, List list,
            LogsInsightsLaunchConfig logsInsightsLaunchConfig, int flagOne, int flagTwo) {
        this.kind = 3;
        this.viewModel = logsInsightsViewModel;
        this.onEvent = onEvent;
        this.timeRange = navController;
        this.startTime = content;
        this.onClick = onClick;
        this.metricsFilter = firstState;
        this.onSelect = secondState;
        this.list = list;
        this.launchConfig = logsInsightsLaunchConfig;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0:
                {
                    Map map = (Map) this.viewModel;
                    // timeRange is read before startTime, so the Long given third to the first
                    // constructor is passed first.
                    Long start = (Long) this.timeRange;
                    Long end = (Long) this.startTime;
                    cu.d0_2 timeZone = (cu.d0_2) this.metricsFilter;
                    xs.l onSelect = (xs.l) this.onSelect;
                    g3.r_2 modifier = (g3.r_2) this.launchConfig;
                    r2.l composer = (r2.l) composerValue;
                    int changed = (Integer) changedValue;
                    return MetricGraphCardKt.g(this.list, map, start, end, timeZone, this.onClick, onSelect, this.onEvent,
                            modifier, this.flagOne, this.flagTwo, composer, changed);
                }
            // Kinds 0, 1 and 2 build the identical argument list and differ only in which
            // MetricGraphCardKt function receives it.
            case 1:
                {
                    Map map = (Map) this.viewModel;
                    Long start = (Long) this.timeRange;
                    Long end = (Long) this.startTime;
                    cu.d0_2 timeZone = (cu.d0_2) this.metricsFilter;
                    xs.l onSelect = (xs.l) this.onSelect;
                    g3.r_2 modifier = (g3.r_2) this.launchConfig;
                    r2.l composer = (r2.l) composerValue;
                    int changed = (Integer) changedValue;
                    return MetricGraphCardKt.d(this.list, map, start, end, timeZone, this.onClick, onSelect, this.onEvent,
                            modifier, this.flagOne, this.flagTwo, composer, changed);
                }
            case 2:
                {
                    Map map = (Map) this.viewModel;
                    Long start = (Long) this.timeRange;
                    Long end = (Long) this.startTime;
                    cu.d0_2 timeZone = (cu.d0_2) this.metricsFilter;
                    xs.l onSelect = (xs.l) this.onSelect;
                    g3.r_2 modifier = (g3.r_2) this.launchConfig;
                    r2.l composer = (r2.l) composerValue;
                    int changed = (Integer) changedValue;
                    return MetricGraphCardKt.c(this.list, map, start, end, timeZone, this.onClick, onSelect, this.onEvent,
                            modifier, this.flagOne, this.flagTwo, composer, changed);
                }
            default:
                {
                    // Reached for kind 3 and every kind outside 0 to 2. The arguments go to
                    // LogsInsightsKt.a in the second constructor's order, with the composer and
                    // unboxed flags appended.
                    LogsInsightsViewModel logsInsightsViewModel = (LogsInsightsViewModel) this.viewModel;
                    o7.f0_2 navController = (o7.f0_2) this.timeRange;
                    xs.q_2 content = (xs.q_2) this.startTime;
                    s3.b_2 firstState = (s3.b_2) this.metricsFilter;
                    s3.b_2 secondState = (s3.b_2) this.onSelect;
                    LogsInsightsLaunchConfig logsInsightsLaunchConfig = (LogsInsightsLaunchConfig) this.launchConfig;
                    r2.l composer = (r2.l) composerValue;
                    int changed = (Integer) changedValue;
                    return LogsInsightsKt.a(logsInsightsViewModel, this.onEvent, navController, content, this.onClick,
                            firstState, secondState, this.list, logsInsightsLaunchConfig, this.flagOne, this.flagTwo,
                            composer, changed);
                }
        }
    }
}
