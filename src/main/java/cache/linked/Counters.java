/*
 * Mutable holder for a length, a threshold and a total weight; the no-argument constructor leaves
 * all three at zero.
 */
package cache.linked;

public final class Counters {
    public int length;
    public int threshold;
    public long totalWeight;

    public Counters(int length, int threshold, long totalWeight) {
        this.totalWeight = totalWeight;
        this.length = length;
        this.threshold = threshold;
    }

    public Counters() {}
}
