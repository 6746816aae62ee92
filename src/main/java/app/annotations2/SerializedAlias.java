/*
 * Runtime-retained annotation holding one primary name plus optional alternate names, which
 * default to none.
 */
package app.annotations2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializedAlias {
  public String value();

  public String[] alternate() default {};
}
