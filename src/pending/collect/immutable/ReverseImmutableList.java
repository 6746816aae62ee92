/*
 * Presents another ImmutableList in reverse order without copying: index i maps to size-1-i of the
 * forward list, whose size is read again on each call.
 */
package collect.immutable;

import builtins.Preconditions;

public final class ReverseImmutableList extends ImmutableList {
    public final transient ImmutableList forwardList;

    public ReverseImmutableList(ImmutableList forwardList) {
        this.forwardList = forwardList;
    }

    @Override
    public Object get(int index) {
        ImmutableList forwardList = this.forwardList;

        Preconditions.checkElementIndex(index, forwardList.size());
        return forwardList.get(forwardList.size() - 1 - index);
    }

    @Override
    public int indexOf(Object object) {
        ImmutableList forwardList = this.forwardList;
        // The first match here is the forward list's last match: for forward [a, b, a],
        // lastIndexOf(a) is 2, giving 3-1-2 = 0.
        int index = forwardList.lastIndexOf(object);

        if (index >= 0) {
            return forwardList.size() - 1 - index;
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object object) {
        ImmutableList forwardList = this.forwardList;
        int index = forwardList.indexOf(object);

        if (index >= 0) {
            return forwardList.size() - 1 - index;
        }
        return -1;
    }

    @Override
    public boolean contains(Object object) {
        return forwardList.contains(object);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        ImmutableList forwardList = this.forwardList;

        Preconditions.checkPositionIndexes(fromIndex, toIndex, forwardList.size());
        // Reverse range [from, to) is forward range [size-to, size-from): for size 5, subList(1,
        // 3) takes forward (2, 4) and reverses it, yielding forward elements 3 then 2.
        return forwardList.subList(forwardList.size() - toIndex, forwardList.size() - fromIndex).reverse();
    }

    @Override
    public ImmutableList reverse() {
        // Reversing twice gives back the original list, not a new wrapper.
        return forwardList;
    }

    @Override
    public int size() {
        return forwardList.size();
    }
}
