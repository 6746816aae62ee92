/*
 * Immutable result that carries one flag, needNextBatch, telling whether another metrics batch is
 * needed; equality, hashing and the text form all come from that flag alone.
 */
package app.metrics4;

public final class MetricsProcessResult {
    public final boolean needNextBatch;

    public MetricsProcessResult(boolean needNextBatch) {
        this.needNextBatch = needNextBatch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetricsProcessResult)) {
            return false;
        }
        // Two results with the same flag are equal, so there are only two distinct values.
        return this.needNextBatch == ((MetricsProcessResult) obj).needNextBatch;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.needNextBatch);
    }

    @Override
    public final String toString() {
        return "MetricsProcessResult(needNextBatch=" + this.needNextBatch + ")";
    }
}
