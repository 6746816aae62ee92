/*
 * Singleton Handler2 that behaves the same as DepthTwoRegistry: encode always throws
 * HashUtils.createError(obj). Class loading builds FieldTag(1) inside three ChainTarget mappings,
 * with createWithMap levels 2 and 3, and hands it to copyUnmodifiableDiscard.
 */
package app.util;

import d1.CommonUtils;
import app.encoding.Handler2;
import app.closures.HashUtils;

public final class DepthTwoRegistryAlt implements Handler2 {
    public static final DepthTwoRegistryAlt INSTANCE = new DepthTwoRegistryAlt();

    @Override // app.encoding.Handler2
    public final void encode(Object obj, Object obj2) {
        throw HashUtils.createError(obj);
    }

    static {
        CommonUtils.copyUnmodifiableDiscard(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(
             ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)), 3)));
    }
}
