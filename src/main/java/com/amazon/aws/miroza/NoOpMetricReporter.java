package com.amazon.aws.miroza;

/**
 * A MetricReporter whose reportEvent ignores both the name and the message, so events are dropped.
 */
public final class NoOpMetricReporter implements MetricReporter {
    public static final int $stable = 0;

    @Override
    public void reportEvent(String name, String message) {
        // No-op.
    }
}
