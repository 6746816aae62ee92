/*
 * Holds five no-argument callbacks that forward the captured content and inner values to a helper
 * chosen by index, returning that helper's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

public final class AlarmUiNoArgThunk implements xs.a_2 {
    // Selects which lambda body this instance runs.
    public final int index;
    public final xs.p_2 content;
    public final xs.a_2 inner;

    /**
     * Here the index is the middle parameter, unlike the sibling classes. The third argument is
     * stored as inner and becomes the second argument of every helper.
     */
    public AlarmUiNoArgThunk(xs.p_2 content, int value, xs.a_2 boxInflateResult) {
        this.index = value;
        this.content = content;
        this.inner = boxInflateResult;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 3 each pick a distinct helper, while 4 and any other value go to the
        // default.
        switch (this.index) {
            case 0:
                return RelatedLogsKt.trackQueryGeneratorTap$lambda$78(this.content, this.inner);
            case 1:
                return RelatedLogsKt.onSavedQueryClick$lambda$77(this.content, this.inner);
            case 2:
                return RelatedLogsKt.AutoLogsSummary$lambda$76(this.content, this.inner);
            case 3:
                return RelatedLogsKt.onSendQueryClick$lambda$75(this.content, this.inner);
            default:
                return RelatedLogsKt.AutoLogsSummary$lambda$74(this.content, this.inner);
        }
    }

}
