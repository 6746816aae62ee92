/*
 * Collects long samples and reduces them to one SampleSummary.
 */
package app.stats;

import metrics.SampleSummary;

/**
 * A value tracker.
 */
public interface Accumulator {
    /**
     * Implementations may throw ArithmeticException on overflow.
     */
    void addSample(long value);
    /**
     * Implementations return null when they have nothing to report.
     */
    SampleSummary summarize();
}
