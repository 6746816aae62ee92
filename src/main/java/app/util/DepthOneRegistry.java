/*
 * Singleton Handler2 whose encode always throws HashUtils.createError(obj). At class load it wraps
 * FieldTag(1) in a ChainTarget mapping, tags that with 2 through createWithMap, wraps it again and
 * passes the result to copyUnmodifiableDiscard.
 */
package app.util;

import d1.CommonUtils;
import app.encoding.Handler2;
import app.closures.HashUtils;

public final class DepthOneRegistry implements Handler2 {
    public static final DepthOneRegistry INSTANCE = new DepthOneRegistry();

    @Override // app.encoding.Handler2
    public final void encode(Object obj, Object obj2) {
        throw HashUtils.createError(obj);
    }

    static {
        CommonUtils.copyUnmodifiableDiscard(CommonUtils.mapOfClassProvider(ChainTarget.class,
                CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)));
    }
}
