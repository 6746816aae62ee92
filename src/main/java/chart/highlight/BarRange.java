/*
 * Immutable y interval of one stacked bar segment; BarHighlighter treats from as exclusive and to
 * as inclusive.
 */
package chart.highlight;

public final class BarRange {

    public final float from;
    public final float to;

    public BarRange(final float from, final float to) {
        this.from = from;
        this.to = to;
    }
}
