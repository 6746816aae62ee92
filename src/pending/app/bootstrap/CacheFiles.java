/*
 * Holds a single shared CacheLoader instance in the static Companion field.
 */
package app.bootstrap;

public abstract class CacheFiles {
   public static final CacheLoader Companion = new CacheLoader();
}
