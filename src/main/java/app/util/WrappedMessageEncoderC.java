/*
 * Singleton encoder: the static block nests FieldTag(1) inside a level-2 wrapper keyed by
 * ChainTarget.class and passes it to d1.CommonUtils.
 */
package app.util;

/**
 * Tags are nested two levels (1 and 2). encode() never returns normally.
 */
public final class WrappedMessageEncoderC implements com.google.firebase.encoders.ObjectEncoder {
    public static final WrappedMessageEncoderC INSTANCE = new WrappedMessageEncoderC();

    static {
        Class<ChainTarget> first = ChainTarget.class;
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(first, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object resource, Object layer) {
        // Every call throws whatever createError builds from resource; layer is not touched here.
        throw app.closures.HashUtils.createError(resource);
    }
}
