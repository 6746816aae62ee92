/*
 * Empty annotation map: every lookup returns null and size is zero.
 */
package app.json;

import java.io.Serializable;
import java.lang.annotation.Annotation;

import app.annotations.AnnotationMap;

public final class NoAnnotations implements Serializable, AnnotationMap {
    @Override
    public Annotation get(Class cls) {
        return null;
    }

    @Override
    public int size() {
        return 0;
    }
}
