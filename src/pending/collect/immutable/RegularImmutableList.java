/*
 * ImmutableList backed directly by an array whose first length slots are the elements; the array
 * may be longer than length, and EMPTY shares one zero-length array.
 */
package collect.immutable;

import builtins.Preconditions;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
    public final transient Object[] elements;
    public final transient int length;

    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);

    public RegularImmutableList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public Object[] internalArray() {
        return elements;
    }

    @Override
    public int internalOffset() {
        return 0;
    }

    @Override
    public int internalEnd() {
        return length;
    }

    @Override
    public Object get(int index) {
        Preconditions.checkElementIndex(index, length);
        // Checked against length rather than the array's size, and a null slot fails
        // requireNonNull.
        Object object = elements[index];

        Objects.requireNonNull(object);
        return object;
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public int doCopyIntoArray(Object[] dest) {
        Object[] elements = this.elements;
        int length = this.length;

        // dest must have room for length elements starting at 0; the count copied is returned.
        System.arraycopy(elements, 0, dest, 0, length);
        return length;
    }
}
