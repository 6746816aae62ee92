/*
 * Singleton Handler2 whose encode always throws the error that HashUtils.errorFor returns for the
 * given object; the context is ignored. The static initializer passes buildProperties a
 * three-level ChainTarget map nest with tags 1, 2 and 3.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;
import app.encoding.Handler2;

public final class ThrowingEncoder8 implements Handler2 {
    public static final ThrowingEncoder8 INSTANCE = new ThrowingEncoder8();

    static {
        Class<ChainTarget> firstType = ChainTarget.class;
        Class<ChainTarget> secondType = ChainTarget.class;
        CommonUtils.buildProperties(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.nestedTag(CommonUtils.mapOfClassProvider(secondType, CommonUtils.nestedTag(CommonUtils.mapOfClassProvider(firstType, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object ctx) {
        throw HashUtils.errorFor(obj);
    }
}
