package cache.linked;

public final class WeightedValue {
    public final int weight;
    public final Object value;

    public WeightedValue(int i, Object obj) {
        this.weight = i;
        this.value = obj;
    }

    /**
     * Zero and negative weights are not positive, so NodeTask never links such nodes.
     */
    public final boolean isPositive() {
        return this.weight > 0;
    }
}
