package com.amazon.aws.miroza;

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger;

/**
 * Events go only to the debug log under the tag MirozaMetricReporter.
 */
public final class LoggingMetricReporter implements MetricReporter {
    public static final int $stable = 0;

    @Override
    public void reportEvent(String name, String message) {
        AppLogger.INSTANCE.d("MirozaMetricReporter", "TODO: report this name: " + name + ", message: " + message);
    }
}
