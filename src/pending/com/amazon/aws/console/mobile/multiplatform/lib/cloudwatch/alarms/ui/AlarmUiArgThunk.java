/*
 * Wraps five one-argument callbacks in one class. The index chosen at construction picks which
 * static helper invoke forwards to. Every helper gets the captured state first, then the argument
 * cast to the type that helper expects.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

public final class AlarmUiArgThunk implements xs.l {
    // Selects which lambda body this instance runs.
    public final int index;
    public final l3.m_2 state;

    public AlarmUiArgThunk(l3.m_2 state, int value) {
        this.index = value;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        // Cases 0 and 1 cast the argument to m3.a_2, while cases 2, 3 and the default cast it to
        // s1.r0_2. Any index above 3 lands in the default branch.
        switch (this.index) {
            case 0:
                return QueryGeneratorBottomSheetKt$QueryGeneratorBottomSheet$5$1$1$1.clearFocus(this.state, (m3.a_2) arg);
            case 1:
                return RelatedLogsKt$RelatedLogs$12$1$2$1.clearFocus(this.state, (m3.a_2) arg);
            case 2:
                return QueryGeneratorBottomSheetKt.handleKeyboardAction(this.state, (s1.r0_2) arg);
            case 3:
                return QueryGeneratorBottomSheetKt.clearFocus$lambda$56$lambda$55$lambda$54$lambda$53(this.state, (s1.r0_2) arg);
            default:
                return RelatedLogsKt.requestFocus$lambda$56(this.state, (s1.r0_2) arg);
        }
    }

}
