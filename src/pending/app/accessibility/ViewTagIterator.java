/*
 * Gives one set of public fields two uses: stepping through a HashBackedMap, and setting a keyed
 * view tag while refreshing the view's accessibility delegate. hasNext, advanceToNextSet,
 * checkForComodification and remove read backing as a HashBackedMap, readShort reads it as a
 * ByteBuffer, and setTagAndDelegate reads it as a Class, so which methods may be called depends on
 * what the caller stored there. remove needs lastReturned to be set by the caller first, then
 * resets it to -1 and syncs expectedModCount.
 */
package app.accessibility;

import android.os.Build;
import android.view.View;

import com.google.android.gms.common.e_2;

import app.signin4.Logger2;

import builders.HashBackedMap;

import viewsupport.DelegateAdapter;
import viewsupport.DelegateWrapper;
import viewsupport.ViewPropertyStore;

import java.nio.ByteBuffer;

/**
 * Shared state for iterating a {@link HashBackedMap} and for updating view tag properties.
 */
public abstract class ViewTagIterator {

    public Object backing;
    public int lastReturned;
    public int nextIndex;
    public int expectedModCount;

    public ViewTagIterator() {
        if (e_2.x == null) {
            e_2.x = new e_2(1);
        }
    }

    public abstract Object readTag(View view);

    public abstract void writeTag(View view, Object tag);

    public abstract boolean shouldUpdateTag(Object oldTag, Object newTag);

    /**
     * Reads the short at offset lastReturned + i from the buffer in backing and treats
     * expectedModCount as the entry limit. Example: lastReturned 8 and i 2 read the bytes at
     * offsets 10 and 11, while any i at or past the limit yields 0.
     */
    public int readShort(int i) {
        if (i < this.expectedModCount) {
            return ((ByteBuffer) this.backing).getShort(this.lastReturned + i);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((HashBackedMap) this.backing).modCount == this.expectedModCount) {
            return;
        }
        Logger2.reportConcurrentModification();
    }

    /**
     * Moves nextIndex past slots whose presence value is negative and stops at the first
     * non-negative slot or at length. It stays put if it is already there.
     */
    public void advanceToNextSet() {
        while (true) {
            int i = this.nextIndex;
            HashBackedMap set = (HashBackedMap) this.backing;
            if (i >= set.length || set.presence[i] >= 0) {
                return;
            }
            this.nextIndex = i + 1;
        }
    }

    /**
     * At or above the SDK threshold kept in lastReturned, the subclass writeTag does all the work.
     * Below it, the tag under nextIndex is read directly and treated as null unless it is an
     * instance of the Class in backing. Only a changed value leads to the delegate wrap, the tag
     * write and the state notification.
     */
    public void setTagAndDelegate(View view, Object obj) {
        if (Build.VERSION.SDK_INT >= this.lastReturned) {
            writeTag(view, obj);
            return;
        }
        Object current;
        if (Build.VERSION.SDK_INT >= this.lastReturned) {
            current = readTag(view);
        } else {
            current = view.getTag(this.nextIndex);
            if (!((Class) this.backing).isInstance(current)) {
                current = null;
            }
        }
        if (shouldUpdateTag(current, obj)) {
            View.AccessibilityDelegate delegate = ViewPropertyStore.delegateOf(view);
            DelegateWrapper wrapper;
            // A DelegateAdapter is unwrapped so its wrapper is reused, any other delegate gets a
            // new wrapper, and a view with no delegate gets an empty DelegateWrapper.
            if (delegate == null) {
                wrapper = null;
            } else if (delegate instanceof DelegateAdapter) {
                wrapper = ((DelegateAdapter) delegate).wrapper;
            } else {
                wrapper = new DelegateWrapper(delegate);
            }
            ViewPropertyStore.setDelegate(view, wrapper == null ? new DelegateWrapper() : wrapper);
            view.setTag(this.nextIndex, obj);
            ViewPropertyStore.notifyStateChanged(view, this.expectedModCount);
        }
    }

    public boolean hasNext() {
        return this.nextIndex < ((HashBackedMap) this.backing).length;
    }

    public void remove() {
        HashBackedMap set = (HashBackedMap) this.backing;
        checkForComodification();
        int i = this.lastReturned;
        if (i != -1) {
            set.checkMutable();
            set.removeEntryAt(i);
            this.lastReturned = -1;
            this.expectedModCount = set.modCount;
            return;
        }
        Logger2.reportIllegalState("Call next() before removing element from the iterator.");
    }

    // Skips the shared initialization done by the no-argument constructor.
    public ViewTagIterator(int i) {}
}
