/*
 * Single shared encoder. Its class initializer builds four nested ChainTarget mappings around
 * FieldTag(1), with createWithMap tags 2, 3 and 4 going outward, and passes them to
 * copyUnmodifiableDiscard without keeping the result. encode never returns normally.
 */
package app.util;

public final class DeepNestedRegistrarTwo implements com.google.firebase.encoders.ObjectEncoder {
    public static final DeepNestedRegistrarTwo INSTANCE = new DeepNestedRegistrarTwo();

    static {
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw app.closures.HashUtils.createError(value);
    }
}
