/*
 * Singleton Handler2 whose encode never completes normally: it throws the result of
 * HashUtils.throwException on the first argument and ignores the second.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;
import app.encoding.Handler2;

public final class ThrowingConsumer5 implements Handler2 {
    public static final ThrowingConsumer5 INSTANCE = new ThrowingConsumer5();

    static {
        // Runs once at class load, after INSTANCE is set, and nests six ChainTarget providers
        // around FieldTag(1) with createWithMap tags 2 through 6 between them.
        CommonUtils.copyUnmodifiableDiscard(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashUtils.throwException(obj);
    }
}
