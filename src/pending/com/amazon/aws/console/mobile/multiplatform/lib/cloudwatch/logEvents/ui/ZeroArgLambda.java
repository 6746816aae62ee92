/*
 * Wraps a single stored callback into a no-argument body whose action is chosen by index. Case 0
 * delegates to onLoadMoreDismissed. Case 1 builds an x0_2 in state y0_2.Closed around the callback
 * without calling it. The other cases call the callback once with a fixed value, g3_2(1), g3_2(0),
 * Boolean.FALSE or RefreshTrigger.USER_REFRESH, and return is.z_2.a.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import app.ui.components.x0_2;
import app.ui.components.y0_2;

import is.z_2;

import app.composable.g3_2;

import app.time.RefreshTrigger;

public final class ZeroArgLambda implements xs.a_2 {
    // Selects which lambda body invoke() runs.
    public final int index;
    public final xs.l callback;

    /**
     * The one-argument constructor fixes index 1, the case that returns an x0_2 instead of calling
     * the callback.
     */
    public ZeroArgLambda(xs.l onEvent) {
        this.index = 1;
        this.callback = onEvent;
    }

    public ZeroArgLambda(xs.l onEvent, int i) {
        this.index = i;
        this.callback = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return CloudWatchLogEventsKt.onLoadMoreDismissed(this.callback);
            case 1:
                return new x0_2(y0_2.Closed, this.callback);
            case 2:
                xs.l callback1 = this.callback;
                // A new g3_2 is created on every call, so each invocation passes the callback a
                // fresh instance.
                g3_2 measureParams = new g3_2(1);
                callback1.invoke(measureParams);
                return z_2.a;
            case 3:
                xs.l callback2 = this.callback;
                g3_2 measureParams2 = new g3_2(0);
                callback2.invoke(measureParams2);
                return z_2.a;
            case 4:
                xs.l callback3 = this.callback;
                callback3.invoke(Boolean.FALSE);
                return z_2.a;
            // Any index other than 0 to 4, including negatives, lands here.
            default:
                xs.l callback4 = this.callback;
                callback4.invoke(RefreshTrigger.USER_REFRESH);
                return z_2.a;
        }
    }
}
