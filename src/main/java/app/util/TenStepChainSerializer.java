package app.util;

import app.encoding.Handler2;

public final class TenStepChainSerializer implements Handler2 {
    public static final TenStepChainSerializer INSTANCE = new TenStepChainSerializer();

    // Runs once when the class is loaded; the result is not kept.
    static {
        // Ten nested createWithMap/mapOfClassProvider pairs wrap FieldTag(1) with the numbers 2 through 11, innermost first, so
        // each number belongs to exactly one level of nesting.
        d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
                d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }

    @Override
    public final void encode(Object obj, Object state) {
        // Never returns normally: every call ends by throwing what HashUtils.createError builds from obj.
        throw app.closures.HashUtils.createError(obj);
    }
}
