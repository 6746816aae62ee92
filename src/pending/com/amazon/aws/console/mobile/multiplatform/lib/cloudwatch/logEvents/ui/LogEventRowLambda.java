/*
 * Captures the five inputs of a log event row and replays them, followed by the incoming r2.l and
 * unboxed Integer, into one of two row functions. Index 0 selects expandableLogEventRow and any
 * other value selects logEventRowSurface. Both receive the same arguments in the same order, so
 * the index alone decides which row shape is drawn.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEvent;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType;

import g3.r_2;

public final class LogEventRowLambda implements xs.p_2 {
    // Selects which lambda body invoke() runs.
    public final int index;
    public final boolean expanded;
    public final xs.l onClick;
    public final r_2 modifier;
    public final LogEvent event;
    public final TimeZoneType timeZone;

    /**
     * The trailing int i is the index. The other parameters map one-to-one to fields in
     * declaration order.
     */
    public LogEventRowLambda(boolean z, xs.l onClick, r_2 modifier, LogEvent logEvent, TimeZoneType timeZoneType, int i) {
        this.index = i;
        this.expanded = z;
        this.onClick = onClick;
        this.modifier = modifier;
        this.event = logEvent;
        this.timeZone = timeZoneType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                r2.l composer = (r2.l) obj;
                int changed = (Integer) obj2;
                return LogEventRowKt.expandableLogEventRow(this.expanded, this.onClick, this.modifier, this.event, this.timeZone, composer, changed);
            default:
                r2.l composer2 = (r2.l) obj;
                int changed2 = (Integer) obj2;
                return LogEventRowKt.logEventRowSurface(this.expanded, this.onClick, this.modifier, this.event, this.timeZone, composer2, changed2);
        }
    }
}
