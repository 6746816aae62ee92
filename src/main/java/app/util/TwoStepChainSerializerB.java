package app.util;

import app.encoding.Handler2;

public final class TwoStepChainSerializerB implements Handler2 {
    public static final TwoStepChainSerializerB INSTANCE = new TwoStepChainSerializerB();

    // Runs once when the class is loaded; the result is not kept.
    static {
        // Two createWithMap wrappings, numbered 2 and 3, surround FieldTag(1), innermost first.
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object state) {
        // Always throws; encode never returns normally.
        throw app.closures.HashUtils.createError(obj);
    }
}
