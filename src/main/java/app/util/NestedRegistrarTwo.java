/*
 * Single shared encoder. Loading the class builds three nested ChainTarget mappings around
 * FieldTag(1), tagged 2 and then 3 going outward, and hands them to copyUnmodifiableDiscard.
 * encode never returns normally.
 */
package app.util;

public final class NestedRegistrarTwo implements com.google.firebase.encoders.ObjectEncoder {
    public static final NestedRegistrarTwo INSTANCE = new NestedRegistrarTwo();

    static {
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw app.closures.HashUtils.createError(value);
    }
}
