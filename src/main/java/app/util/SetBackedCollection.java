package app.util;

import java.util.Collection;
import java.util.Set;

/**
 * A {@link java.util.Collection} which can also be viewed as a {@link Set}
 */
public interface SetBackedCollection extends Collection {
  /**
   * Returns the same elements viewed as a Set.
   */
  Set toSet();
}
