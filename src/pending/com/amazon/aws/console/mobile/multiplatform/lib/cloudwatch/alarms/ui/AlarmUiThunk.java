/*
 * No-argument callbacks that capture nothing but an index, which picks one of twelve static
 * helpers; that helper's result is returned unchanged. Two instances with the same index behave
 * identically.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

public final class AlarmUiThunk implements xs.a_2 {
    // Selects which lambda body this instance runs.
    public final int index;

    public AlarmUiThunk(int value) {
        this.index = value;
    }

    @Override
    public final Object invoke() {
        // The letter suffixes do not follow index order; for example, 3 calls emptyUnitLambdaD and
        // 4 calls emptyUnitLambdaI. Index 11 and every value outside 0 to 10 fall through to
        // emptyUnitLambdaF.
        switch (index) {
            case 0:
                return CloudWatchAlarmPageKt.noOpAction();
            case 1:
                return QueryGeneratorBottomSheetKt.noOpAction();
            case 2:
                return RelatedLogsKt.emptyUnitLambdaA();
            case 3:
                return RelatedLogsKt.emptyUnitLambdaD();
            case 4:
                return RelatedLogsKt.emptyUnitLambdaI();
            case 5:
                return RelatedLogsKt.emptyUnitLambdaG();
            case 6:
                return RelatedLogsKt.emptyUnitLambdaE();
            case 7:
                return RelatedLogsKt.emptyUnitLambdaJ();
            case 8:
                return RelatedLogsKt.emptyUnitLambdaB();
            case 9:
                return RelatedLogsKt.emptyUnitLambdaC();
            case 10:
                return RelatedLogsKt.emptyUnitLambdaH();
            default:
                return RelatedLogsKt.emptyUnitLambdaF();
        }
    }

}
