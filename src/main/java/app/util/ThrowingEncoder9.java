/*
 * Singleton Handler2 whose encode always throws HashUtils.errorFor(obj). Its static initializer
 * passes buildProperties a single ChainTarget map holding FieldTag(1).
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;
import app.encoding.Handler2;

public final class ThrowingEncoder9 implements Handler2 {
    public static final ThrowingEncoder9 INSTANCE = new ThrowingEncoder9();

    static {
        CommonUtils.buildProperties(CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)));
    }

    @Override
    public final void encode(Object obj, Object ctx) {
        throw HashUtils.errorFor(obj);
    }
}
