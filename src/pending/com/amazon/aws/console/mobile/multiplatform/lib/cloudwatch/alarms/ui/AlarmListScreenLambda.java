/*
 * Forwards a large, fixed set of screen arguments to one of two content functions: the alarm list
 * content for kind 0 and the Logs Insights content for any other kind. Both constructors pack
 * their parameters into the same generic fields, but a given argument lands in a different field
 * under each constructor. Each invoke branch's casts and argument order must therefore match its
 * own constructor's assignments. The two constructors set only kind 0 or 1.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmListViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsLaunchConfig;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel;

import java.util.List;
import java.util.Set;

import qt.x_2;

import r2.o2_2;
import r2.v0;

public final class AlarmListScreenLambda implements xs.p_2 {
    public final int kind;
    /**
     * The ordinal field names carry no fixed meaning. For example, state holds firstState under
     * kind 0 but fourthState under kind 1, and eleventh holds the list state in both.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final v0 state;
    public final Object fifth;
    public final o2_2 sixth;
    public final Object seventh;
    public final xs.l onAction;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;
    public final l1.z_2 eleventh;
    public final Object twelfth;

    /**
     * Kind 0: parameters are stored in declaration order across first to twelfth, with firstState
     * in state, onAction in its own field and the list state in eleventh. alarmListContent reads
     * them back in that same order.
     */
    public AlarmListScreenLambda(g3.r_2 modifier, Set set, CloudWatchAlarmListViewModel cloudWatchAlarmListViewModel,
            String text, v0 firstState, v0 secondState, v0 thirdState, v0 fourthState, xs.l onAction, v0 fifthState,
            xs.l onTextChange, v0 sixthState, l1.z_2 listState, xs.l onSelect) {
        this.kind = 0;
        this.first = modifier;
        this.second = set;
        this.third = cloudWatchAlarmListViewModel;
        this.fourth = text;
        this.state = firstState;
        this.fifth = secondState;
        this.sixth = thirdState;
        this.seventh = fourthState;
        this.onAction = onAction;
        this.eighth = fifthState;
        this.ninth = onTextChange;
        this.tenth = sixthState;
        this.eleventh = listState;
        this.twelfth = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    r2.l composer = (r2.l) composerArg;
                    int changed = (Integer) changedArg;
                    return CloudWatchAlarmListScreenKt.alarmListContent((g3.r_2) this.first, (Set) this.second,
                            (CloudWatchAlarmListViewModel) this.third, (String) this.fourth, this.state,
                            (v0) this.fifth, this.sixth, (v0) this.seventh, this.onAction, (v0) this.eighth,
                            (xs.l) this.ninth, (v0) this.tenth, this.eleventh, (xs.l) this.twelfth, composer, changed);
                }
            // Reached by kind 1, the only other value a constructor sets. Any other kind passed
            // would also land here.
            default:
                {
                    r2.l composer = (r2.l) composerArg;
                    int changed = (Integer) changedArg;
                    // The argument order differs from the field order. The list state comes third
                    // and scope (tenth) comes before the states. The four v0 values reach the
                    // callee as sixth, ninth, twelfth and state, which is still the constructor's
                    // firstState-to-fourthState order.
                    return LogsInsightsKt.LogsInsightsContent((o7.f0_2) this.first, (LogsInsightsViewModel) this.second,
                            this.eleventh, (xs.a_2) this.third, this.onAction, (s3.b_2) this.fourth,
                            (s3.b_2) this.fifth, (List) this.seventh, (LogsInsightsLaunchConfig) this.eighth,
                            (x_2) this.tenth, this.sixth, (o2_2) this.ninth, (o2_2) this.twelfth, this.state,
                            composer, changed);
                }
        }
    }

    /**
     * Kind 1: parameters are stored out of field order, with the list state in eleventh, scope in
     * tenth and the four v0 values in sixth, ninth, twelfth and state.
     */
    public AlarmListScreenLambda(o7.f0_2 navController, LogsInsightsViewModel logsInsightsViewModel, l1.z_2 listState,
            xs.a_2 onBack, xs.l onAction, s3.b_2 firstRequester, s3.b_2 secondRequester, List list,
            LogsInsightsLaunchConfig logsInsightsLaunchConfig, x_2 scope, v0 firstState, v0 secondState,
            v0 thirdState, v0 fourthState) {
        this.kind = 1;
        this.first = navController;
        this.second = logsInsightsViewModel;
        this.eleventh = listState;
        this.third = onBack;
        this.onAction = onAction;
        this.fourth = firstRequester;
        this.fifth = secondRequester;
        this.seventh = list;
        this.eighth = logsInsightsLaunchConfig;
        this.tenth = scope;
        this.sixth = firstState;
        this.ninth = secondState;
        this.twelfth = thirdState;
        this.state = fourthState;
    }
}
