/*
 * Binds a result list and a time zone so that a composable body or panel can be invoked later with
 * only a composer and a changed-flags integer.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType;

import r2.Composer;

import xs.Function2;

import java.util.List;

public final class LogsInsightsRowLambda2 implements Function2 {

    public final int mode;
    public final List items;
    public final TimeZoneType timeZone;

    public LogsInsightsRowLambda2(List items, TimeZoneType timeZone, int mode) {
        super();
        this.mode = mode;
        this.items = items;
        this.timeZone = timeZone;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int mode = this.mode;
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        // Mode 0 draws the body; any other mode value, not only 1, draws the panel.
        switch (mode) {
            case 0:
                return LogsInsightsRowKt.logsInsightsContentBody(this.items, this.timeZone, composer, intValue);
            default:
                return LogsInsightsRowKt.logsInsightsContentPanel(this.items, this.timeZone, composer, intValue);
        }
    }
}
