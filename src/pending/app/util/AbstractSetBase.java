/*
 * Gives Set subclasses value equality: two sets are equal when their sizes match and this set
 * contains every element of the other one. The hash comes from HashCodeUtils.setHashCode.
 */
package app.util;

import java.util.Set;

/**
 * Abstract base class for Set implementations with equality and hashCode.
 */
public abstract class AbstractSetBase extends AbstractCollection2 implements Set {

  public transient EntrySetView cachedEntries;

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (other instanceof Set) {
      Set set = (Set) other;
      try {
        // A NullPointerException or ClassCastException from this check counts as not equal.
        return size() == set.size() && containsAll(set);
      } catch (NullPointerException | ClassCastException e) {
        return false;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return HashCodeUtils.setHashCode(this);
  }
}
