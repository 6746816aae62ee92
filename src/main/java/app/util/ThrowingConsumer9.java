/*
 * Singleton Handler2 whose encode never completes normally: it throws what
 * HashUtils.throwException yields for the first argument and ignores the second.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;
import app.encoding.Handler2;

public final class ThrowingConsumer9 implements Handler2 {
    public static final ThrowingConsumer9 INSTANCE = new ThrowingConsumer9();

    static {
        // Runs once at class load and nests five ChainTarget providers around FieldTag(1), with
        // tags 2 through 5 between them.
        CommonUtils.copyUnmodifiableDiscard(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashUtils.throwException(obj);
    }
}
