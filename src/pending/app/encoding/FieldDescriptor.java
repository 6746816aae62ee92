/*
 * Describes one named field together with a map of properties keyed by annotation class. Equality
 * and hashing use both the name and the map, so two descriptors match only when their names and
 * property maps are both equal.
 */
package app.encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

import app.serializer.SerializerFactory;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Returns a new SerializerFactory seeded with the name, not a FieldDescriptor.
     */
    public static SerializerFactory of(String name) {
        return new SerializerFactory(name);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) object;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }


    public Annotation annotation(Class annotationClass) {
        // Returns null when nothing is stored under that class; if the stored value is not an
        // Annotation, the cast throws.
        return (Annotation) this.properties.get(annotationClass);
    }

    public static FieldDescriptor withoutProperties(String name) {
        // Uses the shared empty map, so annotation lookups on the result always return null.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public String toString() {
        // Only the map's values are printed; its keys are left out.
        return "FieldDescriptor{name=" + name + ", properties=" + java.util.Arrays.toString( properties.values().toArray()) + "}";
    }

    @Override
    public int hashCode() {
        // Combines the name hash and the map hash with multiplier 31, so the result stays
        // consistent with equals.
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }
}
