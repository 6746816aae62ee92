/*
 * Holds two one-argument callbacks that take a boxed int, unbox it, and forward it with the
 * captured source, transform and fallback to one of two link-click helpers.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

public final class AlarmUiIntThunk implements xs.l {
    // Selects which lambda body this instance runs.
    public final int index;
    public final q4.g_2 source;
    public final xs.p_2 transform;
    public final xs.l fallback;

    public AlarmUiIntThunk(q4.g_2 source, xs.p_2 transform, xs.l fallback, int value) {
        this.index = value;
        this.source = source;
        this.transform = transform;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object arg) {
        // Index 0 selects the annotated-link helper and every other index the cross-region one. A
        // null argument throws a NullPointerException on intValue.
        switch (this.index) {
            case 0:
                return RelatedLogsKt.handleAnnotatedLinkClick$lambda$62(this.source, this.transform, this.fallback, ((Integer) arg).intValue());
            default:
                return RelatedLogsKt.handleCrossRegionLinkClick$lambda$58(this.source, this.transform, this.fallback, ((Integer) arg).intValue());
        }
    }

}
