/*
 * Deque element with a fixed key; its current WeightedValue lives in the atomic reference, and
 * getValue unwraps the value from it.
 */
package cache.linked;

import java.util.concurrent.atomic.AtomicReference;

public final class Node extends AtomicReference {
    public Node prev;
    public Node next;
    public final Object key;

    public Node(Object key, WeightedValue weightedValue) {
        super(weightedValue);
        this.key = key;
    }

    public final Object getValue() {
        return ((WeightedValue) get()).value;
    }
}
