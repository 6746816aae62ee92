/*
 * Singleton encoder: class initialization nests FieldTag(1) under levels 2 and 3 and hands the
 * result to d1.CommonUtils, keeping nothing; encode only throws.
 */
package app.util;

/**
 * Registers tags nested at levels 1, 2 and 3. encode() always throws instead of encoding.
 */
public final class DoubleNestedMessageEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final DoubleNestedMessageEncoder INSTANCE = new DoubleNestedMessageEncoder();

    static {
        // first and second are both ChainTarget.class, so every nesting level shares one key.
        Class<ChainTarget> first = ChainTarget.class;
        Class<ChainTarget> second = ChainTarget.class;
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(second, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(first, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object encoder) {
        throw app.closures.HashUtils.createError(value);
    }
}
