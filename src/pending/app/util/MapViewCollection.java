/*
 * Collection of a map's values that forwards each operation to the backing map, casting it to
 * ForwardingMapView for kind 0, to OrderedSmallMap for kind 1 and to ik.n_2 otherwise. Operations
 * not overridden for a kind fall back to AbstractCollection, which works through iterator() and
 * size(), so both must suit every kind. For kind 1, remove, removeAll and retainAll first try the
 * iterator-based defaults. If the iterator refuses removal with UnsupportedOperationException,
 * they edit the map by key instead.
 */
package app.util;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Values view over one of three backing map kinds, selected by kind.
public final class MapViewCollection extends AbstractCollection {
   public final AbstractMap backingMap;
   /**
    * clear, iterator and size treat any value other than 0 or 1 as ik.n_2.
    */
   public final int kind;

   /**
    * kind is not checked against the map's class, so a mismatch surfaces as a ClassCastException
    * on first use.
    */
   public MapViewCollection(AbstractMap map, int kind) {
      this.kind = kind;
      this.backingMap = map;
   }

   public MapViewCollection(OrderedSmallMap map) {
      this.kind = 1;
      this.backingMap = map;
   }

   public final void clear() {
      switch (this.kind) {
         case 0:
            ((ForwardingMapView)this.backingMap).clear();
            return;
         case 1:
            ((OrderedSmallMap)this.backingMap).clear();
            return;
         default:
            ((ik.n_2)this.backingMap).clear();
            return;
      }
   }

   public boolean contains(Object element) {
      switch (this.kind) {
         case 1:
            return ((OrderedSmallMap)this.backingMap).containsValue(element);
         case 2:
            return ((ik.n_2)this.backingMap).containsValue(element);
         default:
            // Kind 0 and kinds above 2 use AbstractCollection.contains, which is a linear scan
            // through iterator() using equals.
            return super.contains(element);
      }
   }

   public boolean isEmpty() {
      switch (this.kind) {
         case 1:
            return ((OrderedSmallMap)this.backingMap).isEmpty();
         default:
            // Outside kind 1 this is size() == 0, which reads each map's own count through size
            // below.
            return super.isEmpty();
      }
   }

   public final Iterator iterator() {
      Map delegate;
      switch (this.kind) {
         case 0:
            delegate = ((ForwardingMapView)this.backingMap).delegateMap();
            // With a non-null delegate map, its values iterator is returned directly; otherwise
            // SwitchingIterator walks the ForwardingMapView itself.
            return delegate != null ? delegate.values().iterator() : new SwitchingIterator((ForwardingMapView)this.backingMap, 2);
         case 1:
            return new EntryValueIterator(((OrderedSmallMap)this.backingMap).entrySet().iterator(), 0);
         default:
            return new ik.i_2((ik.n_2)this.backingMap, 1);
      }
   }

   public boolean remove(Object element) {
      switch (this.kind) {
         case 1:
            OrderedSmallMap map = (OrderedSmallMap)this.backingMap;
            boolean removed;
            try {
               // AbstractCollection.remove finds the first equal value and calls the iterator's
               // remove, and the catch handles iterators that refuse that call.
               removed = super.remove(element);
            } catch (UnsupportedOperationException e) {
               Iterator iterator = map.entrySet().iterator();

               while(true) {
                  if (!iterator.hasNext()) {
                     return false;
                  }

                  Map.Entry entry = (Map.Entry)iterator.next();
                  // Only the first matching entry is removed, compared with
                  // LazyLayoutUtils.equalsNullSafe. E.g. with values a:1 and b:1 and element 1,
                  // only the entry entrySet yields first goes away.
                  if (LazyLayoutUtils.equalsNullSafe(element, entry.getValue())) {
                     map.remove(entry.getKey());
                     removed = true;
                     break;
                  }
               }
            }

            return removed;
         default:
            return super.remove(element);
      }
   }

   public boolean removeAll(Collection elements) {
      switch (this.kind) {
         case 1:
            OrderedSmallMap map = (OrderedSmallMap)this.backingMap;
            boolean removed;
            if (elements == null) {
               // A null collection throws NullPointerException before the map is touched.
               throw null;
            } else {
               try {
                  removed = super.removeAll((Collection)elements);
               } catch (UnsupportedOperationException e) {
                  Set keys = new HashSet();
                  Iterator iterator = map.entrySet().iterator();

                  while(iterator.hasNext()) {
                     Map.Entry entry = (Map.Entry)iterator.next();
                     // Keys are gathered first and removed afterwards, so this loop does not
                     // change the map while iterating its entries.
                     if (elements.contains(entry.getValue())) {
                        keys.add(entry.getKey());
                     }
                  }

                  // Removal goes through the parent's key set, and the result is true if at least
                  // one key went away.
                  removed = map.parent.keys().removeAll(keys);
               }

               return removed;
            }
         default:
            return super.removeAll(elements);
      }
   }

   public boolean retainAll(Collection elements) {
      switch (this.kind) {
         case 1:
            OrderedSmallMap map = (OrderedSmallMap)this.backingMap;
            boolean changed;
            if (elements == null) {
               throw null;
            } else {
               try {
                  changed = super.retainAll((Collection)elements);
               } catch (UnsupportedOperationException e) {
                  Set keys = new HashSet();
                  Iterator iterator = map.entrySet().iterator();

                  while(iterator.hasNext()) {
                     Map.Entry entry = (Map.Entry)iterator.next();
                     // Keys whose value is in elements are kept, and every other key is dropped
                     // from the parent's key set.
                     if (elements.contains(entry.getValue())) {
                        keys.add(entry.getKey());
                     }
                  }

                  changed = map.parent.keys().retainAll(keys);
               }

               return changed;
            }
         default:
            return super.retainAll(elements);
      }
   }

   public final int size() {
      switch (this.kind) {
         case 0:
            return ((ForwardingMapView)this.backingMap).size();
         case 1:
            // Kind 1 counts the delegate map's entries rather than calling size on the
            // OrderedSmallMap.
            return ((OrderedSmallMap)this.backingMap).delegate.size();
         default:
            return ((ik.n_2)this.backingMap).a.size();
      }
   }
}
