/*
 * Singleton Handler2 whose encode never returns normally: it throws what HashUtils.throwException
 * yields for the first argument and ignores the second.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;
import app.encoding.Handler2;

public final class ThrowingConsumer3 implements Handler2 {
    public static final ThrowingConsumer3 INSTANCE = new ThrowingConsumer3();

    static {
        // Runs once at class load, after INSTANCE is assigned, and nests four ChainTarget
        // providers around FieldTag(1) with createWithMap tags 2 to 4 between them.
        CommonUtils.copyUnmodifiableDiscard(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashUtils.throwException(obj);
    }
}
