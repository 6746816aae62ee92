/*
 * Single shared encoder. Its class initializer maps FieldTag(1) under ChainTarget, tags that with
 * 2, maps it once more and passes it to copyUnmodifiableDiscard. encode never returns normally.
 */
package app.util;

public final class SingleNestedRegistrar implements com.google.firebase.encoders.ObjectEncoder {
    public static final SingleNestedRegistrar INSTANCE = new SingleNestedRegistrar();

    static {
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw app.closures.HashUtils.createError(value);
    }
}
