/*
 * Singleton encoder whose class initialization wraps FieldTag(1) at level 2 under
 * ChainTarget.class for d1.CommonUtils, then discards the call's result.
 */
package app.util;

/**
 * Tags are nested two levels (1 and 2). encode() always throws.
 */
public final class WrappedMessageEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final WrappedMessageEncoder INSTANCE = new WrappedMessageEncoder();

    static {
        Class<ChainTarget> first = ChainTarget.class;
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(first, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object message, Object encoder) {
        // The error is built from message; encoder is not consulted.
        throw app.closures.HashUtils.createError(message);
    }
}
