package app.util;

import app.encoding.Handler2;

public final class TwoStepChainSerializer implements Handler2 {
    public static final TwoStepChainSerializer INSTANCE = new TwoStepChainSerializer();

    // Runs once when the class is loaded; the result is not kept.
    static {
        // One createWithMap wrapping, numbered 2, around the innermost FieldTag(1).
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object state) {
        // Always throws; encode never returns normally.
        throw app.closures.HashUtils.createError(obj);
    }
}
