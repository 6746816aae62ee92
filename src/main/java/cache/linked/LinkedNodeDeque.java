/*
 * Implements a Deque whose elements are Node objects that carry their own prev and next links, so
 * membership checks and unlinking take constant time without searching. Every insert first asks
 * isLinked and refuses a node already in place, either by returning false or by throwing through
 * ArgumentChecker. Every removal clears the removed node's links so it can be inserted again. The
 * two ends are kept in head and tail, size walks the chain, and iteration runs through
 * LinkedNodeIterator in either direction.
 */
package cache.linked;

import java.util.NoSuchElementException;

import checks.ArgumentChecker;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;

public final class LinkedNodeDeque extends AbstractCollection implements Deque {
    /**
     * Both are null when empty and point to the same node when one element is held.
     */
    public Node head;
    public Node tail;

    @Override
    public final boolean add(Object obj) {
        // Unlike addLast, returns false instead of throwing when the node is already linked.
        return linkLast((Node) obj);
    }

    @Override
    public final void addFirst(Object obj) {
        Node node = (Node) obj;
        if (!isLinked(node)) {
            Node first = this.head;
            this.head = node;
            // Inserting into an empty deque makes the node both ends.
            if (first == null)  {
                this.tail = node;
                return;
            }
            first.prev = node;
            node.next = first;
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
        // Saves next before clearing the links, since reading node.next afterwards would end the
        // walk after the first node. Clearing each node makes it test as unlinked, so it can be
        // added again.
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
        // Any node with a neighbour is linked; a node with none is linked only if it is head,
        // which covers a deque of one. Example: in deque [A], A.prev and A.next are null but A ==
        // head, so true; a fresh node B with no links and B != head gives false.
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
     * Shared by add, offer, offerLast and addLast; an already-linked node leaves the deque
     * unchanged and yields false.
     */
    public final boolean linkLast(Node node) {
        if (isLinked(node)) {
            return false;
        }
        Node last = this.tail;
        this.tail = node;
        if (last == null)  {
            this.head = node;
        } else {
            last.next = node;
            node.prev = last;
        }
        return true;
    }

    @Override
    public final Node pollFirst() {
        if (isEmpty()) {
            return null;
        }
        Node node = this.head;
        Node next = node.next;
        // The head's prev is already null, so clearing next fully unlinks the node. Example: [A,
        // B] becomes [B] with head and tail on B, B.prev null and A.next null.
        node.next = null;
        this.head = next;
        if (next == null)  {
            this.tail = null;
        } else {
            next.prev = null;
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
        Node first = this.head;
        this.head = node;
        if (first == null)  {
            this.tail = node;
        } else {
            first.prev = node;
            node.next = first;
        }
        return true;
    }

    @Override
    public final boolean offerLast(Object obj) {
        return linkLast((Node) obj);
    }

    @Override
    public final Object peek() {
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
        Node prev = node.prev;
        node.prev = null;
        this.tail = prev;
        // Removing the only node empties both ends.
        if (prev == null)  {
            this.head = null;
        } else {
            prev.next = null;
        }
        return node;
    }

    @Override
    public final Object pop() {
        // pop, remove and removeFirst throw NoSuchElementException on an empty deque, while poll
        // and pollFirst return null.
        checkNotEmpty();
        return pollFirst();
    }

    @Override
    public final void push(Object obj) {
        Node node = (Node) obj;
        if (!isLinked(node)) {
            Node first = this.head;
            this.head = node;
            if (first == null)  {
                this.tail = node;
                return;
            }
            first.prev = node;
            node.next = first;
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
        Node prev = node.prev;
        Node next = node.next;
        // A null prev means the node is head, so head advances and there is no prev to clear.
        if (prev == null)  {
            this.head = next;
        } else {
            prev.next = next;
            node.prev = null;
        }
        if (next == null)  {
            this.tail = prev;
        } else {
            next.prev = prev;
            node.next = null;
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean remove;
        boolean modified = false;
        for (Object obj : collection) {
            if (obj instanceof Node) {
                Node node = (Node) obj;
                if (!isLinked(node)) {
                    remove = false;
                } else {
                    Node prev = node.prev;
                    Node next = node.next;
                    if (prev == null)  {
                        this.head = next;
                    } else {
                        prev.next = next;
                        node.prev = null;
                    }
                    if (next == null)  {
                        this.tail = prev;
                    } else {
                        next.prev = prev;
                        node.next = null;
                    }
                    remove = true;
                }
            } else {
                remove = false;
            }
            if (remove) { modified = true; }
        }
        return modified;
    }

    @Override
    public final Object removeFirst() {
        checkNotEmpty();
        return pollFirst();
    }

    @Override
    public final boolean removeFirstOccurrence(Object obj) {
        return remove(obj);
    }

    @Override
    public final Object removeLast() {
        checkNotEmpty();
        Object obj = isEmpty() ? null : this.tail;
        if (obj == null)  {
            return null;
        }
        Node node = this.tail;
        Node prev = node.prev;
        node.prev = null;
        this.tail = prev;
        if (prev == null)  {
            this.head = null;
        } else {
            prev.next = null;
        }
        return node;
    }

    @Override
    public final boolean removeLastOccurrence(Object obj) {
        return remove(obj);
    }

    @Override
    public final int size() {
        // Counts by walking from head, so the cost grows with the length.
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
