/*
 * Immutable pair of a weight and a value; isPositive decides whether NodeTask links a node.
 */
package cache.linked;

public final class WeightedValue {
    public final int weight;
    public final Object value;

    public WeightedValue(int weight, Object value) {
        this.weight = weight;
        this.value = value;
    }

    public final boolean isPositive() {
        return this.weight > 0;
    }
}
