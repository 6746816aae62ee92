/*
 * View over a window of another ImmutableList, given as an offset and length relative to that
 * parent; reads shift the index and delegate, so no elements are copied.
 */
package collect.immutable;

import builtins.Preconditions;

public final class ImmutableSubList extends ImmutableList {
    public final transient int offset;
    public final ImmutableList list;
    public final transient int length;

    public ImmutableSubList(ImmutableList list, int offset, int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object[] internalArray() {
        return list.internalArray();
    }

    @Override
    public int internalOffset() {
        // Adds the parent's own offset so nested windows resolve into the shared backing array:
        // parent offset 2 and this offset 3 give 5, and with length 4 the end is 9.
        return offset + list.internalOffset();
    }

    @Override
    public int internalEnd() {
        return offset + list.internalOffset() + length;
    }

    @Override
    public Object get(int index) {
        Preconditions.checkElementIndex(index, length);
        return list.get(index + offset);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        ImmutableList list = this.list;

        Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
        fromIndex += offset;
        return list.subList(fromIndex, toIndex + offset);
    }

    @Override
    public int size() {
        return length;
    }
}
