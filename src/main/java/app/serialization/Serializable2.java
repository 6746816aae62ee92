/*
 * Runtime-visible annotation naming a serializer class, which defaults to KSerializer itself when
 * left unset.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface Serializable2 {

    Class with() default KSerializer.class;
}
