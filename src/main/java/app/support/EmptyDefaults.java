/*
 * Exposes DEFAULT_FLAGS, a constant set to zero when the class initializes.
 */
package app.support;

import java.util.HashMap;

public abstract class EmptyDefaults {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      new HashMap<>();
   }
}
