/*
 * Runtime-retained annotation that names a class and carries a nullSafe flag, which defaults to
 * true.
 */
package app.annotations2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Adapter {
  Class value();

  boolean nullSafe() default true;
}
