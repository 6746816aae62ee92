/*
 * Defers one of two no-argument calls until invoke. Selector 0 passes the captured l1.z_2 value to
 * isNearEnd, and any other selector passes the captured l3.m_2 value to releaseFocusRequester.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

public final class AlarmNavigationSupplier implements xs.a_2 {
    public final Object captured;
    public final int selector;

    public AlarmNavigationSupplier(int selector, Object captured) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                return CloudWatchAlarmListScreenKt$CloudWatchAlarmListScreen$4$1.isNearEnd((l1.z_2) captured);
            }
            default: {
                return CloudWatchAlarmPageKt.releaseFocusRequester((l3.m_2) captured);
            }
        }
    }
}
