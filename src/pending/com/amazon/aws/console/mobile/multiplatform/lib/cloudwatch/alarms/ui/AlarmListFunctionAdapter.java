/*
 * Packs four two-argument callbacks into one class. The selector picks which top-level function
 * gets the captured object plus the two call arguments, and that function's result is returned
 * unchanged. Three branches pass a composer and an int on to UI functions, while branch 2 forwards
 * a tap name and a string to trackTap.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm;

public final class AlarmListFunctionAdapter implements xs.p_2 {
    /**
     * Fixed at construction. 0, 1 and 2 pick their own branches, and any other value selects
     * errorHighlightedText, so captured must then be a String.
     */
    public final int selector;
    public final Object captured;

    public AlarmListFunctionAdapter(int selector, Object captured) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (selector) {
            case 0: {
                CWMetricAlarm alarm = (CWMetricAlarm)captured;
                r2.l composer = (r2.l)first;
                // Unboxing throws NullPointerException when second is null, and a non-Integer
                // argument throws ClassCastException before any function runs.
                int changed = (Integer)second;
                return CloudWatchAlarmListScreenKt.renderAlarmListItem(alarm, composer, changed);
            }
            case 1: {
                s3.b_2 state = (s3.b_2)captured;
                r2.l composer = (r2.l)first;
                int changed = (Integer)second;
                return QueryGeneratorBottomSheetKt.queryGeneratorItem(state, composer, changed);
            }
            case 2: {
                xs.p_2 onTap = (xs.p_2)captured;
                ACMATapName tapName = (ACMATapName)first;
                String value = (String)second;
                return QueryGeneratorBottomSheetKt.trackTap(onTap, tapName, value);
            }
            default: {
                String text = (String)captured;
                r2.l composer = (r2.l)first;
                int changed = (Integer)second;
                return RelatedLogsKt.errorHighlightedText(text, composer, changed);
            }
        }
    }
}
