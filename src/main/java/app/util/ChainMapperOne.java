/*
 * A Handler2 singleton whose encode always ends in an exception. Loading the class builds a
 * two-level ChainTarget provider map, with FieldTag(1) wrapped by 2, and drops the result.
 */
package app.util;

import app.closures.HashUtils;
import app.encoding.Handler2;
import d1.CommonUtils;

public final class ChainMapperOne implements Handler2 {
    public static final ChainMapperOne INSTANCE = new ChainMapperOne();

    static {
        CommonUtils.copyUnmodifiableDiscard(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)));
    }

    @Override // app.encoding.Handler2
    public void encode(Object obj, Object obj2) {
        throw HashUtils.unsupported(obj);
    }
}
