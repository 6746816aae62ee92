/*
 * Builds one API metric: creates a fresh builder, lets the caller's block configure it, then
 * returns the result of build.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.jvm.functions.Function1;

public final class ACMAMetricEventAPIEventBuilderKt {
    public static final KMPACMAMetric acmaMetricApiEvent(Function1 block) {
        // A null block throws NullPointerException before any builder is made.
        block.getClass();
        ACMAMetricAPIEventBuilder builder = new ACMAMetricAPIEventBuilder();
        block.invoke(builder);
        return builder.build();
    }
}
