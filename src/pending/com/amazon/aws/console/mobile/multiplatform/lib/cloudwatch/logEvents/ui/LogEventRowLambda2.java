/*
 * Adapts a two-argument function call into one of two LogEventRowKt calls for the stored LogEvent:
 * kind 0 picks the compact variant, and every other kind picks the full one.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEvent;

import runtime.Composer;

import functions.Function2;

public final class LogEventRowLambda2 implements Function2 {
    public final int kind;
    public final LogEvent event;

    public LogEventRowLambda2(int kind, LogEvent event) {
        this.kind = kind;
        this.event = event;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // The second argument must be an Integer, because a null fails when it is unboxed and any
        // other type fails the cast.
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                return LogEventRowKt.logEventContentCompactLambda(event, composer, intValue);
            default:
                return LogEventRowKt.logEventContentFullLambda(event, composer, intValue);
        }
    }
}
