/*
 * A Handler2 singleton with the same shape as the other chain mappers, four levels deep. At class
 * load a FieldTag(1) provider map is wrapped with 2, 3 and 4 in turn, innermost first, and the
 * result is discarded. encode throws whatever HashUtils.unsupported builds from its first
 * argument.
 */
package app.util;

import app.closures.HashUtils;
import app.encoding.Handler2;
import d1.CommonUtils;

public final class ChainMapperThree implements Handler2 {
    public static final ChainMapperThree INSTANCE = new ChainMapperThree();

    static {
        CommonUtils.copyUnmodifiableDiscard(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override // app.encoding.Handler2
    public void encode(Object obj, Object obj2) {
        throw HashUtils.unsupported(obj);
    }
}
