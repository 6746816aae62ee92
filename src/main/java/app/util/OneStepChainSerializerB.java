package app.util;

import app.encoding.Handler2;

public final class OneStepChainSerializerB implements Handler2 {
    public static final OneStepChainSerializerB INSTANCE = new OneStepChainSerializerB();

    // Runs once when the class is loaded; the result is not kept.
    static {
        // A single mapOfClassProvider around FieldTag(1), with no createWithMap wrapping.
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)));
    }

    @Override
    public final void encode(Object obj, Object state) {
        // Always throws; encode never returns normally.
        throw app.closures.HashUtils.createError(obj);
    }
}
