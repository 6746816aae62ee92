package app.stats;

import java.util.Collections;

import metrics.SampleSummary;

/**
 * An {@link Accumulator} that maintains the sum of all samples added.
 */
public final class SumAccumulator implements Accumulator {
    public long sum;

    /**
     * @throws ArithmeticException if adding the value would overflow the sum;
     * the value is then dropped.
     */
    @Override
    public final void addSample(long value) {
        long accumulator = this.sum;
        long sum = accumulator + value;
        // Overflow occurs when both operands have the same sign and the result's sign differs,
        // e.g. Long.MAX_VALUE plus 1.
        if (((value ^ sum) & (accumulator ^ sum)) < 0) {
            throw new ArithmeticException("Long overflow if value added, value dropped");
        }
        this.sum = sum;
    }

    @Override
    public final SampleSummary summarize() {
        long sum = this.sum;
        // A zero sum returns null even after samples have been added, e.g. when adding 5 and then
        // -5.
        if (sum == 0) {
            return null;
        }
        return new SampleSummary(Collections.singletonList(sum), Collections.singletonList(1L));
    }
}
