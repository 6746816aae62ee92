/*
 * A sink for named events with a message; the implementations shown either log them or discard
 * them.
 */
package com.amazon.aws.miroza;

public interface MetricReporter {
    public void reportEvent(String name, String message);
}
