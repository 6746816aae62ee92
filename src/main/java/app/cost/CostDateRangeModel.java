/*
 * Immutable value pairing an integer delta with a display string; equality and hashing use both
 * fields.
 */
package app.cost;

public final class CostDateRangeModel {
    public final int delta;
    public final String timeRange;

    public CostDateRangeModel(int delta, String timeRange) {
        this.delta = delta;
        this.timeRange = timeRange;
    }

    /**
     * timeRange must be non-null, since equals and hashCode call methods on it.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CostDateRangeModel) && this.delta == ((CostDateRangeModel) obj).delta && this.timeRange.equals(((CostDateRangeModel) obj).timeRange);
        }
        return true;
    }

    public final int hashCode() {
        // Example: delta 2 adds 62 to the string's hash.
        return this.timeRange.hashCode() + (Integer.hashCode(this.delta) * 31);
    }

    public final String toString() {
        return "CostDateRangeModel(delta=" + this.delta + ", timeRange=" + this.timeRange + ")";
    }
}
