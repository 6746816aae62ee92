/*
 * A Handler2 singleton whose encode always throws. Loading the class builds a single ChainTarget
 * provider map around FieldTag(1) and discards it.
 */
package app.util;

import app.closures.HashUtils;
import app.encoding.Handler2;
import d1.CommonUtils;

public final class SingleMapper implements Handler2 {
    public static final SingleMapper INSTANCE = new SingleMapper();

    static {
        CommonUtils.copyUnmodifiableDiscard(CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)));
    }

    @Override // app.encoding.Handler2
    public void encode(Object obj, Object obj2) {
        throw HashUtils.unsupported(obj);
    }
}
