package app.util;

import java.lang.annotation.Annotation;

/**
 * The ChainTarget property of one field: its tag number. Equality and hash follow the
 * java.lang.annotation.Annotation contract, so it equals any ChainTarget with the same tag.
 */
public final class FieldTag implements ChainTarget {
    private final int tag;

    public FieldTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ChainTarget.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ChainTarget && tag == ((ChainTarget) other).tag();
    }

    @Override
    public int hashCode() {
        // Annotation contract: (127 * "tag".hashCode()) ^ tag.
        return (127 * "tag".hashCode()) ^ tag;
    }

    @Override
    public String toString() {
        return "@app.util.ChainTarget(tag=" + tag + ")";
    }
}
