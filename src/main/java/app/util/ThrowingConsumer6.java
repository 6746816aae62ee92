/*
 * Singleton Handler2 whose encode throws what HashUtils.throwException returns for its first
 * argument.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;
import app.encoding.Handler2;

public final class ThrowingConsumer6 implements Handler2 {
    public static final ThrowingConsumer6 INSTANCE = new ThrowingConsumer6();

    static {
        // Runs once at class load and wraps FieldTag(1) in two ChainTarget providers joined by tag
        // 2.
        CommonUtils.copyUnmodifiableDiscard(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashUtils.throwException(obj);
    }
}
