/*
 * Singleton encoder set up like its three-level siblings: static setup passes a FieldTag nesting
 * under ChainTarget.class to d1.CommonUtils and keeps no result.
 */
package app.util;

/**
 * Tags are nested at levels 1, 2 and 3 in the static block. encode() always throws what HashUtils.createError
 * builds.
 */
public final class DuplicateNestedMessageEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final DuplicateNestedMessageEncoder INSTANCE = new DuplicateNestedMessageEncoder();

    static {
        Class<ChainTarget> first = ChainTarget.class;
        Class<ChainTarget> second = ChainTarget.class;
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(second, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(first, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object marshal, Object payload) {
        // The thrown value is built from marshal alone; no output is produced before it.
        throw app.closures.HashUtils.createError(marshal);
    }
}
