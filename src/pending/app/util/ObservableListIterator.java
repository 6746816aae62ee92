package app.util;

import java.util.List;
import java.util.ListIterator;

/**
 * {@link java.util.ListIterator} over an {@link ObservableList} which validates the iterator before
 * each operation and notifies the list when an element is added to it while it was empty.
 */
public final class ObservableListIterator extends ListWrapper implements
        ListIterator {

    /**
     * Kept alongside the wrapper's own reference so add can query emptiness and notify this list.
     */
    public final ObservableList list; // Reference to outer class

    public ObservableListIterator(ObservableList list) {
        super(list);
        this.list = list;
    }

    /**
     * Starts the delegate iterator at index, so the first next() returns the element at that
     * position.
     */
    public ObservableListIterator(ObservableList list, int index) {
        super(list, ((List) list.delegate).listIterator(index));
        this.list = list;
    }

    @Override
    public void add(Object e) {

        ObservableList l = this.list;

        // Emptiness must be read before the insert; afterwards the list is never empty and the
        // transition would be missed.
        boolean wasEmpty = l.isEmpty();

        validateIterator();
        //noinspection unchecked
        ((ListIterator) delegateIterator).add(e);

        if (wasEmpty) {
            // Called only on the first element going into an empty list, not on later inserts.
            l.addToMap();
        }
    }

    @Override
    public boolean hasPrevious() {
        validateIterator();
        return ((ListIterator) delegateIterator).hasPrevious();
    }

    @Override
    public int nextIndex() {
        validateIterator();
        return ((ListIterator) delegateIterator).nextIndex();
    }

    @Override
    public Object previous() {
        validateIterator();
        return ((ListIterator) delegateIterator).previous();
    }

    @Override
    public int previousIndex() {
        validateIterator();
        return ((ListIterator) delegateIterator).previousIndex();
    }

    @Override
    public void set(Object e) {
        validateIterator();
        //noinspection unchecked
        ((ListIterator) delegateIterator).set(e);
    }
}
