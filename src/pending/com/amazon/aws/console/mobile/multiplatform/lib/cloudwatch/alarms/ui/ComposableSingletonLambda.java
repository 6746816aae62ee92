/*
 * Dispatches seventeen three-argument composable bodies from a single class. The index set at
 * construction chooses which static content method runs, and invoke passes its three arguments
 * through after casting them. No other state is captured, so an instance holds only its index.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import j1.g2;

public final class ComposableSingletonLambda implements xs.q_2 {
    // Selects which singleton lambda body this instance runs.
    public final int index;

    public ComposableSingletonLambda(int value) {
        this.index = value;
    }

    /**
     * The second argument is cast to r2.l in every case, and the third to Integer without
     * unboxing, so a null third argument passes through to the target.
     */
    @Override
    public final Object invoke(Object arg, Object arg2, Object arg3) {
        // Cases 1, 13 and 14 expect an l1.b_2 first argument and the rest expect g2, so pairing an
        // index with the wrong receiver throws a ClassCastException. Index 16 and any value
        // outside 0 to 15 run the default branch.
        switch (this.index) {
            case 0:
                return ComposableSingletons$AlarmDetailsKt.content((g2) arg, (r2.l) arg2, (Integer) arg3);
            case 1:
                return ComposableSingletons$CloudWatchAlarmListScreenKt.content((l1.b_2) arg, (r2.l) arg2, (Integer) arg3);
            case 2:
                return ComposableSingletons$CloudWatchAlarmPageKt.content((g2) arg, (r2.l) arg2, (Integer) arg3);
            case 3:
                return ComposableSingletons$QueryGeneratorBottomSheetKt.firstContent((g2) arg, (r2.l) arg2, (Integer) arg3);
            case 4:
                return ComposableSingletons$QueryGeneratorBottomSheetKt.secondContent((g2) arg, (r2.l) arg2, (Integer) arg3);
            case 5:
                return ComposableSingletons$RelatedLogsKt.firstContent((g2) arg, (r2.l) arg2, (Integer) arg3);
            case 6:
                return ComposableSingletons$RelatedLogsKt.secondContent((g2) arg, (r2.l) arg2, (Integer) arg3);
            case 7:
                return ComposableSingletons$RelatedLogsKt.thirdContent((g2) arg, (r2.l) arg2, (Integer) arg3);
            case 8:
                return ComposableSingletons$RelatedLogsKt.fourthContent((g2) arg, (r2.l) arg2, (Integer) arg3);
            case 9:
                return ComposableSingletons$RelatedLogsKt.fifthContent((g2) arg, (r2.l) arg2, (Integer) arg3);
            case 10:
                return ComposableSingletons$RelatedLogsKt.sixthContent((g2) arg, (r2.l) arg2, (Integer) arg3);
            case 11:
                return ComposableSingletons$RelatedMetricsKt.firstContent((g2) arg, (r2.l) arg2, (Integer) arg3);
            case 12:
                return ComposableSingletons$RelatedMetricsKt.secondContent((g2) arg, (r2.l) arg2, (Integer) arg3);
            case 13:
                return ComposableSingletons$RelatedMetricsKt.thirdContent((l1.b_2) arg, (r2.l) arg2, (Integer) arg3);
            case 14:
                return ComposableSingletons$RelatedMetricsKt.fourthContent((l1.b_2) arg, (r2.l) arg2, (Integer) arg3);
            case 15:
                return ComposableSingletons$RelatedResourceKt.firstContent((g2) arg, (r2.l) arg2, (Integer) arg3);
            default:
                return ComposableSingletons$RelatedResourceKt.secondContent((g2) arg, (r2.l) arg2, (Integer) arg3);
        }
    }

}
