package cache.linked;

import java.util.NoSuchElementException;

import checks.ArgumentChecker;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;

/**
 * The links live in the nodes themselves. A node can sit in at most one deque, and nothing records
 * which deque it belongs to.
 */
public final class LinkedNodeDeque extends AbstractCollection implements Deque {
    public Node head;
    public Node tail;

    @Override
    public final boolean add(Object obj) {
        return linkLast((Node) obj);
    }

    @Override
    public final void addFirst(Object obj) {
        Node node = (Node) obj;
        // If the node is already linked, addFirst and push throw, while offerFirst returns false
        // without any change.
        if (!isLinked(node)) {
            Node node2 = this.head;
            this.head = node;
            if (node2 == null)  {
                this.tail = node;
                return;
            }
            node2.prev = node;
            node.next = node2;
            return;
        }
        ArgumentChecker.throwAlreadyLinked();
    }

    @Override
    public final void addLast(Object obj) {
        if (linkLast((Node) obj)) {
            return;
        }
        ArgumentChecker.throwAlreadyLinked();
    }

    public final void checkNotEmpty() {
        if (!isEmpty()) {
            return;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void clear() {
        Node next;
        // The next link is saved before each node's links are cleared, so cleared nodes can be
        // linked again later.
        for (Node node = this.head; node != null; node = next) {
            next = node.next;
            node.prev = null;
            node.next = null;
        }
        this.tail = null;
        this.head = null;
    }

    @Override
    public final boolean contains(Object obj) {
        return (obj instanceof Node) && isLinked((Node) obj);
    }

    @Override
    public final Iterator descendingIterator() {
        return new LinkedNodeIterator(this.tail, 1);
    }

    @Override
    public final Object element() {
        checkNotEmpty();
        return this.head;
    }

    @Override
    public final Object getFirst() {
        checkNotEmpty();
        return this.head;
    }

    @Override
    public final Object getLast() {
        checkNotEmpty();
        return this.tail;
    }

    public final boolean isLinked(Node node) {
        // A node counts as linked if it has any neighbour or is this deque's head. A single
        // element has no neighbours, so it is detected only through head. Every unlink must
        // therefore null both links, or a detached node still looks linked.
        return (node.prev == null && node.next == null && node != this.head) ? false : true;
    }

    @Override
    public final boolean isEmpty() {
        return this.head == null;
    }

    @Override
    public final Iterator iterator() {
        return new LinkedNodeIterator(this.head, 0);
    }

    /**
     * An already linked node leaves the deque unchanged and yields false. add and offer pass that
     * on; addLast throws.
     */
    public final boolean linkLast(Node node) {
        if (isLinked(node)) {
            return false;
        }
        Node node2 = this.tail;
        this.tail = node;
        if (node2 == null)  {
            this.head = node;
        } else {
            node2.next = node;
            node.prev = node2;
        }
        return true;
    }

    @Override
    public final Node pollFirst() {
        if (isEmpty()) {
            return null;
        }
        Node node = this.head;
        Node node2 = node.next;
        // Only next needs clearing here, because the head's prev is always null.
        node.next = null;
        this.head = node2;
        if (node2 == null)  {
            this.tail = null;
        } else {
            node2.prev = null;
        }
        return node;
    }

    @Override
    public final boolean offer(Object obj) {
        return linkLast((Node) obj);
    }

    @Override
    public final boolean offerFirst(Object obj) {
        Node node = (Node) obj;
        if (isLinked(node)) {
            return false;
        }
        Node node2 = this.head;
        this.head = node;
        if (node2 == null)  {
            this.tail = node;
        } else {
            node2.prev = node;
            node.next = node2;
        }
        return true;
    }

    @Override
    public final boolean offerLast(Object obj) {
        return linkLast((Node) obj);
    }

    @Override
    public final Object peek() {
        // The peek methods return null when empty. element and getFirst check for emptiness first.
        return this.head;
    }

    @Override
    public final Object peekFirst() {
        return this.head;
    }

    @Override
    public final Object peekLast() {
        return this.tail;
    }

    @Override
    public final Object poll() {
        return pollFirst();
    }

    @Override
    public final Object pollLast() {
        if (isEmpty()) {
            return null;
        }
        Node node = this.tail;
        Node node2 = node.prev;
        node.prev = null;
        this.tail = node2;
        if (node2 == null)  {
            this.head = null;
        } else {
            node2.next = null;
        }
        return node;
    }

    @Override
    public final Object pop() {
        checkNotEmpty();
        return pollFirst();
    }

    @Override
    public final void push(Object obj) {
        Node node = (Node) obj;
        if (!isLinked(node)) {
            Node node2 = this.head;
            this.head = node;
            if (node2 == null)  {
                this.tail = node;
                return;
            }
            node2.prev = node;
            node.next = node2;
            return;
        }
        ArgumentChecker.throwAlreadyLinked();
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Node)) {
            return false;
        }
        Node node = (Node) obj;
        if (!isLinked(node)) {
            return false;
        }
        // A head's prev and a tail's next are already null, so each link is cleared only on the
        // side that had a neighbour. A sole node empties both head and tail.
        Node node2 = node.prev;
        Node node3 = node.next;
        if (node2 == null)  {
            this.head = node3;
        } else {
            node2.next = node3;
            node.prev = null;
        }
        if (node3 == null)  {
            this.tail = node2;
        } else {
            node3.prev = node2;
            node.next = null;
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean remove;
        boolean z = false;
        // Non-Node items and unlinked nodes are skipped. The result is true if at least one node
        // was unlinked.
        for (Object obj : collection) {
            if (obj instanceof Node) {
                Node node = (Node) obj;
                if (!isLinked(node)) {
                    remove = false;
                } else {
                    Node node2 = node.prev;
                    Node node3 = node.next;
                    if (node2 == null)  {
                        this.head = node3;
                    } else {
                        node2.next = node3;
                        node.prev = null;
                    }
                    if (node3 == null)  {
                        this.tail = node2;
                    } else {
                        node3.prev = node2;
                        node.next = null;
                    }
                    remove = true;
                }
            } else {
                remove = false;
            }
            if (remove) { z = true; }
        }
        return z;
    }

    @Override
    public final Object removeFirst() {
        checkNotEmpty();
        return pollFirst();
    }

    @Override
    public final boolean removeFirstOccurrence(Object obj) {
        // A node can appear at most once, so removing the first and last occurrence are the same
        // operation.
        return remove(obj);
    }

    @Override
    public final Object removeLast() {
        checkNotEmpty();
        // This unlinks the same way as pollLast, after checkNotEmpty has run.
        Object obj = isEmpty() ? null : this.tail;
        if (obj == null)  {
            return null;
        }
        Node node = this.tail;
        Node node2 = node.prev;
        node.prev = null;
        this.tail = node2;
        if (node2 == null)  {
            this.head = null;
        } else {
            node2.next = null;
        }
        return node;
    }

    @Override
    public final boolean removeLastOccurrence(Object obj) {
        return remove(obj);
    }

    @Override
    public final int size() {
        // The size is counted by walking every node, so the cost grows with length.
        Node node = this.head;
        int i = 0;
        while (node != null) {
            i++;
            node = node.next;
        }
        return i;
    }

    @Override
    public final Object remove() {
        checkNotEmpty();
        return pollFirst();
    }
}
