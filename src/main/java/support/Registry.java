package support;

import java.util.HashMap;

/** Holds a single shared static map. */
public abstract class Registry {
  /**
   * One map per process shared by every caller; HashMap is unsynchronized, so concurrent writers
   * must coordinate.
   */
  public static final HashMap registry = new HashMap();

  public Registry() {
  }
}
