/*
 * Singleton Handler2 whose encode always throws the error that HashUtils.errorFor returns for the
 * given object. The static initializer passes buildProperties two nested ChainTarget maps with
 * tags 1 and 2.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;
import app.encoding.Handler2;

public final class ThrowingEncoder7 implements Handler2 {
    public static final ThrowingEncoder7 INSTANCE = new ThrowingEncoder7();

    static {
        Class<ChainTarget> firstType = ChainTarget.class;
        CommonUtils.buildProperties(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.nestedTag(CommonUtils.mapOfClassProvider(firstType, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object ctx) {
        throw HashUtils.errorFor(obj);
    }
}
