/*
 * Wraps seven single-argument callbacks in one Function1, whose behaviour is chosen by the
 * caseIndex given at construction. invoke casts its argument to the type the selected branch
 * expects and returns that function's result unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm;

import java.util.Map;

import m3.a_2;

import n4.a0_2;

import xs.Function1;

// Single-argument lambda whose body is selected by caseIndex.
public final class DispatchFunction1 implements Function1 {
    public final int caseIndex;

    public DispatchFunction1(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any index other than 0 to 5 runs the last branch. A non-null argument of the wrong type
        // for the chosen branch ends in ClassCastException.
        switch (caseIndex) {
            case 0:
                return RelatedLogsKt$RelatedLogs$12$1$3$8$1.ignorePointerEvent((a_2) obj);
            case 1:
                return AlarmDetailsKt.formatDimensionEntry((java.util.Map.Entry) obj);
            case 2:
                return CloudWatchAlarmListScreenKt.alarmKey((CWMetricAlarm) obj);
            case 3:
                return CloudWatchAlarmPageKt.showLoadingText((a0_2) obj);
            case 4:
                return QueryGeneratorBottomSheetKt.handleQueryDefinition((QueryDefinition) obj);
            case 5:
                return QueryGeneratorBottomSheetKt.handleQueryText((String) obj);
            default:
                return RelatedResourceKt.formatDimensionEntry((Map.Entry) obj);
        }
    }
}
