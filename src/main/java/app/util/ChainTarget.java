package app.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Field property of the proto encoders: the field's tag number. Field descriptors keep it in
 * their properties under ChainTarget.class (see FieldTag).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ChainTarget {
    int tag();
}
