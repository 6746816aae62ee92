/*
 * Singleton encoder with the same setup as the other two-level encoders: FieldTag(1) wrapped at
 * level 2, keyed by ChainTarget.class, handed to d1.CommonUtils.
 */
package app.util;

/**
 * Tags are nested two levels (1 and 2). encode() always throws.
 */
public final class WrappedMessageEncoderB implements com.google.firebase.encoders.ObjectEncoder {
    public static final WrappedMessageEncoderB INSTANCE = new WrappedMessageEncoderB();

    static {
        Class<ChainTarget> first = ChainTarget.class;
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(first, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object input, Object output) {
        // createError receives only input; output is not touched here.
        throw app.closures.HashUtils.createError(input);
    }
}
