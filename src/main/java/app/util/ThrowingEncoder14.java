/*
 * Singleton Handler2 whose encode always throws the error that HashUtils.errorFor returns for the
 * object; the context is never read. Its static initializer passes buildProperties four nested
 * ChainTarget-keyed maps, with FieldTag(1) innermost and nestedTag levels 2, 3 and 4 outward.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;
import app.encoding.Handler2;

public final class ThrowingEncoder14 implements Handler2 {
    public static final ThrowingEncoder14 INSTANCE = new ThrowingEncoder14();

    static {
        Class<ChainTarget> firstType = ChainTarget.class;
        Class<ChainTarget> secondType = ChainTarget.class;
        Class<ChainTarget> thirdType = ChainTarget.class;
        CommonUtils.buildProperties(CommonUtils.mapOfClassProvider(ChainTarget.class,
                CommonUtils.nestedTag(CommonUtils.mapOfClassProvider(thirdType, CommonUtils.nestedTag(CommonUtils.mapOfClassProvider(secondType, CommonUtils.nestedTag(CommonUtils.mapOfClassProvider(firstType, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object ctx) {
        throw HashUtils.errorFor(obj);
    }
}
