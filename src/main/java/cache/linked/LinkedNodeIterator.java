/*
 * Walks a chain of Node objects from a starting node, forward along next for kind 0 or backward
 * along prev for any other kind.
 */
package cache.linked;

import java.util.NoSuchElementException;

import java.util.Iterator;

public final class LinkedNodeIterator implements Iterator {
    // 0 walks forward, otherwise backward
    public final int kind;
    public Node next;

    public LinkedNodeIterator(Node node, int i) {
        this.kind = i;
        this.next = node;
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // The following node is captured before the current one is returned, so unlinking the
            // returned node does not cut the walk short.
            Node node = this.next;
            switch (this.kind) {
                case 0:
                    this.next = node.next;
                    break;
                default:
                    this.next = node.prev;
                    break;
            }
            return node;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
