/*
 * Runnable that applies one node change to an IndexedCollectionMap: kind 0 records an add and
 * queues the node in the deque, and any other kind unlinks the node and reports its removal to the
 * map.
 */
package cache.linked;

import java.util.concurrent.atomic.AtomicLong;

public final class NodeTask implements Runnable {
    // 0 = add node to the deque, otherwise unlink and remove it
    public final int kind;
    public final IndexedCollectionMap indexedCollection;
    public final Node node;

    public NodeTask(IndexedCollectionMap linkedHashCollection, Node node, int i) {
        this.kind = i;
        this.indexedCollection = linkedHashCollection;
        this.node = node;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                IndexedCollectionMap indexedCollection = this.indexedCollection;
                AtomicLong atomicLong = indexedCollection.counter;
                // The counter rises by one for every add task, including nodes whose weight keeps
                // them out of the deque.
                atomicLong.lazySet(atomicLong.get() + 1);
                Node node = this.node;
                // Only positive-weight nodes are appended, and drain runs only after such an
                // append.
                if (((WeightedValue) node.get()).isPositive()) {
                    indexedCollection.deque.linkLast(node);
                    indexedCollection.drain();
                }
                return;
            default:
                IndexedCollectionMap indexedCollection2 = this.indexedCollection;
                LinkedNodeDeque linkedNodeDeque2 = indexedCollection2.deque;
                Node node2 = this.node;
                // Same unlinking as LinkedNodeDeque.remove, done inline; a node already out of the
                // deque is left alone.
                if (linkedNodeDeque2.isLinked(node2)) {
                    Node node3 = node2.prev;
                    Node node4 = node2.next;
                    if (node3 == null)  {
                        linkedNodeDeque2.head = node4;
                    } else {
                        node3.next = node4;
                        node2.prev = null;
                    }
                    if (node4 == null)  {
                        linkedNodeDeque2.tail = node3;
                    } else {
                        node4.prev = node3;
                        node2.next = null;
                    }
                }
                // notifyRemoved runs whether or not the node was linked.
                indexedCollection2.notifyRemoved(node2);
                return;
        }
    }
}
