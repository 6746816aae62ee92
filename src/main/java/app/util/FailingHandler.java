/*
 * Handler2 whose encode always throws the error that HashUtils.toError builds from its first
 * argument, so it never encodes anything.
 */
package app.util;

import app.closures.HashUtils;
import app.encoding.Handler2;
import d1.CommonUtils;

public final class FailingHandler implements Handler2 {
    public static final FailingHandler INSTANCE = new FailingHandler();

    static {
        // Builds a five-level nesting of ChainTarget providers, starting from FieldTag(1) and
        // wrapped with 2, 3, 4 and 5 in turn. The result is not kept.
        CommonUtils.copyUnmodifiableDiscard(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashUtils.toError(obj);
    }
}
