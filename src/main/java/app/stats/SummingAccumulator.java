/*
 * Keeps a running sum and sample count and reports the rounded mean together with the count.
 */
package app.stats;

import java.util.Collections;

import metrics.SampleSummary;

/**
 * An accumulator that tracks averages.
 */
public final class SummingAccumulator implements Accumulator {
    public long sum;
    public long count;

    @Override
    public final void addSample(long value) {
        long totalSum = this.sum + value;
        // Overflow happened only if the new sum's sign differs from both operands; for example,
        // Long.MAX_VALUE plus 1 wraps negative, both XORs are negative and it throws, leaving sum
        // and count unchanged.
        if (((value ^ totalSum) & (totalSum ^ this.sum)) < 0) {
            throw new ArithmeticException("Long overflow if value added, value dropped");
        }
        this.sum = totalSum;
        this.count++;
    }

    @Override
    public final SampleSummary summarize() {
        long count = this.count;
        // With no samples it returns null and never divides by zero.
        if (count == 0) {
            return null;
        }
        // Math.round rounds half up; for example, sum 5 over count 2 is 2.5, reported as 3.
        long averageVal = Math.round(((double) this.sum) / ((double) count));
        return new SampleSummary(Collections.singletonList(averageVal), Collections.singletonList(this.count));
    }
}
