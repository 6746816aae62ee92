/*
 * A Handler2 singleton whose encode always ends in an exception. Loading the class builds a nested
 * ChainTarget provider map with FieldTag(3) innermost, wraps it with 4 and then 5, and keeps no
 * reference to the result.
 */
package app.util;

import app.closures.HashUtils;
import app.encoding.Handler2;
import d1.CommonUtils;

public final class ChainMapperOffset implements Handler2 {
    public static final ChainMapperOffset INSTANCE = new ChainMapperOffset();

    static {
        CommonUtils.copyUnmodifiableDiscard(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(3)), 4)), 5)));
    }

    @Override // app.encoding.Handler2
    public void encode(Object obj, Object obj2) {
        throw HashUtils.unsupported(obj);
    }
}
