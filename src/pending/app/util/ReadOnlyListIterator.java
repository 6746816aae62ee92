/*
 * Walks an EntrySetView in both directions with one cursor and rejects add and set. The cursor
 * counts the elements before it, so next reads at position and then advances, while previous steps
 * back and then reads.
 */
package app.util;

import java.util.ListIterator;

import app.analytics2.CollectionFactory;
import errors.ErrorReporter;

public final class ReadOnlyListIterator extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2 implements ListIterator {
   /**
    * Captured once, so the bounds do not follow later changes to the list's size.
    */
   public final int size;
   public int position;
   public final EntrySetView list;

   public ReadOnlyListIterator(EntrySetView list, int position) {
      super(3);
      int size = list.size();
      // position may equal size: for a list of 3, position 3 starts at the end, while 4 or -1 is
      // reported through ErrorReporter.
      if (0 > position || position > size) {
         ErrorReporter.raise(BoundsMessages.outOfRange(position, "index", size));
         throw null;
      } else {
         this.size = size;
         this.position = position;
         this.list = list;
      }
   }

   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   public final Object getItem(int index) {
      return this.list.get(index);
   }

   @Override
   public final boolean hasNext() {
      boolean result;
      if (this.position < this.size) {
         result = true;
      } else {
         result = false;
      }
      return result;
   }

   @Override
   public final boolean hasPrevious() {
      boolean result;
      if (this.position > 0) {
         result = true;
      } else {
         result = false;
      }
      return result;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         // This is a post-increment: from position 2, next returns item 2 and leaves position at
         // 3, and previous then returns item 2 again and leaves position at 2.
         int index = this.position++;
         return this.getItem(index);
      } else {
         CollectionFactory.throwNoSuchElementEmpty();
         return null;
      }
   }

   @Override
   public final int nextIndex() {
      return this.position;
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         int index = this.position - 1;
         this.position = index;
         return this.getItem(index);
      } else {
         CollectionFactory.throwNoSuchElementEmpty();
         return null;
      }
   }

   @Override
   public final int previousIndex() {
      // At the start of the list this is -1.
      return this.position - 1;
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}
