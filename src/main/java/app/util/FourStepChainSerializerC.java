package app.util;

import app.encoding.Handler2;

public final class FourStepChainSerializerC implements Handler2 {
    public static final FourStepChainSerializerC INSTANCE = new FourStepChainSerializerC();

    // Runs once when the class is loaded; the result is not kept.
    static {
        // Four nested createWithMap/mapOfClassProvider pairs wrap FieldTag(1) with the numbers 2 through 5, innermost first.
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object state) {
        // Always throws; encode never returns normally.
        throw app.closures.HashUtils.createError(obj);
    }
}
