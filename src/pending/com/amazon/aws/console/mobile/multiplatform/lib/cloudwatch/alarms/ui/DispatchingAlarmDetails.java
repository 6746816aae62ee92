/*
 * Two-argument callback that passes the stored alarm details, the composer and the changed flags
 * to one of two composables: index 0 renders the scaffold and any other index renders the content.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.AlarmDetailsData;

import functions.Function2;

import runtime.Composer;

public final class DispatchingAlarmDetails implements Function2 {
    public final AlarmDetailsData alarmDetails;
    public final int caseIndex;

    public DispatchingAlarmDetails(AlarmDetailsData alarmDetails, int caseIndex) {
        this.caseIndex = caseIndex;
        this.alarmDetails = alarmDetails;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                // The casts throw ClassCastException if the arguments are not a Composer and an
                // Integer.
                return AlarmDetailsKt.AlarmDetailsScaffold(this.alarmDetails, (Composer) composer, (Integer) changed);
            default:
                return AlarmDetailsKt.AlarmDetailsContent(this.alarmDetails, (Composer) composer, (Integer) changed);
        }
    }
}
