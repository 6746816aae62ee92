/*
 * Bidirectional, read-only cursor over an ImmutableList, starting at a chosen position. The list
 * size is read once in the constructor, and the cursor moves between 0 and that size, fetching
 * each element through the list's get.
 */
package collect.immutable;

import builtins.Preconditions;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2;
import errors.ErrorReporter;
import iteration.IteratorErrors;
import java.util.ListIterator;

public final class ImmutableListIterator extends u_2 implements ListIterator {
    public final ImmutableList list;
    public final int size;
    public int cursor;

    public ImmutableListIterator(ImmutableList list, int index) {
        super(1);
        int size = list.size();

        // The start index may equal the size, which places the cursor after the last element: for
        // size 3 and index 3, hasNext is false and previous returns element 2.
        if (index < 0 || index > size) {
            ErrorReporter.throwIndexOutOfBounds(Preconditions.badPositionIndex(index, "index", size));
            throw null;
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    public Object elementAt(int index) {
        return list.get(index);
    }

    @Override
    public boolean hasNext() {
        return cursor < size;
    }

    @Override
    public boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public Object next() {
        if (hasNext()) {
            return elementAt(cursor++);
        } else {
            IteratorErrors.throwNoSuchElementEmpty();
            return null;
        }
    }

    @Override
    public Object previous() {
        if (hasPrevious()) {
            return elementAt(--cursor);
        } else {
            IteratorErrors.throwNoSuchElementEmpty();
            return null;
        }
    }

    @Override
    public int nextIndex() {
        return cursor;
    }

    @Override
    public int previousIndex() {
        // At the start this yields -1, as ListIterator expects.
        return cursor-1;
    }

    @Override
    public void add(Object e) {
        // Adding and replacing are refused because the underlying list cannot change.
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
