/*
 * Walks the store in list.e by position, starting at -1 so that the first next() reads position 0.
 * It removes the last returned element in place by overwriting that element's array slot with
 * t_2.c.
 */
package app.list.state;

import java.util.Iterator;

import androidx.recyclerview.widget.d_2;

import app.analytics2.CollectionFactory;

import app.signin4.Logger2;

import o7.a0_2;

import y0.t_2;
import y0.u0_2;

import ys.a_2;

public final class RemovableIterator implements Iterator, a_2 {

    public final d_2 list;
    public int index;
    public boolean canRemove;

    public RemovableIterator(d_2 list) {
        this.list = list;
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        return index + 1 < ((u0_2) list.e).f();
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            canRemove = true;
            return ((u0_2) list.e).g(++index);
        }
        CollectionFactory.throwNoSuchElementEmpty();
        return null;
    }

    @Override
    public final void remove() {
        // canRemove is cleared after each removal, so two remove() calls with no next() between
        // them throw.
        if (canRemove) {
            u0_2 actions = (u0_2) list.e;
            ((a0_2) actions.g(index)).x = null;
            int newSize = index;
            Object[] elements = actions.x;
            // mark the slot as deleted and flag the array for cleanup
            if (elements[newSize] != t_2.c) {
                elements[newSize] = t_2.c;
                actions.a = true;
            }
            // Stepping back makes the next next() read the same position again: after next()
            // returned position 3, remove() leaves index at 2 and the following next() calls g(3).
            index--;
            canRemove = false;
            return;
        }
        Logger2.throwIllegalState("You must call next() before you can remove an element");
    }

}
