/*
 * Shared encoder instance: class loading passes one ChainTarget mapping of FieldTag(1) to
 * copyUnmodifiableDiscard, and encode never returns normally.
 */
package app.util;

public final class FlatRegistrar implements com.google.firebase.encoders.ObjectEncoder {
    public static final FlatRegistrar INSTANCE = new FlatRegistrar();

    static {
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw app.closures.HashUtils.createError(value);
    }
}
