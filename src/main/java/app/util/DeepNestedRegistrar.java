/*
 * Shared encoder instance. Loading the class nests four mapOfClassProvider calls on ChainTarget
 * around FieldTag(1). The nesting is wrapped by createWithMap with 2, 3 and 4 from the inside out
 * and handed to copyUnmodifiableDiscard, whose result is not kept. encode never returns normally.
 */
package app.util;

public final class DeepNestedRegistrar implements com.google.firebase.encoders.ObjectEncoder {
    public static final DeepNestedRegistrar INSTANCE = new DeepNestedRegistrar();

    static {
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw app.closures.HashUtils.createError(value);
    }
}
