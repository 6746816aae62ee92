/*
 * Singleton encoder: at class load FieldTag(1) is wrapped at level 2, then 3, keyed each time by
 * ChainTarget.class, and passed to d1.CommonUtils without keeping a result.
 */
package app.util;

/**
 * The static block nests tag annotations three levels deep (1, 2, 3). encode() never returns; it always
 * throws.
 */
public final class NestedMessageEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final NestedMessageEncoder INSTANCE = new NestedMessageEncoder();

    static {
        Class<ChainTarget> first = ChainTarget.class;
        Class<ChainTarget> second = ChainTarget.class;
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(second, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(first, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object outer, Object outerEncoder) {
        // The exception comes from createError applied to outer; outerEncoder plays no part.
        throw app.closures.HashUtils.createError(outer);
    }
}
