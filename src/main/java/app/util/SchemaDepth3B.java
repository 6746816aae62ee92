/*
 * Singleton Handler2 whose encode always throws the exception from HashUtils.unsupported, after
 * class loading builds a four-level ChainTarget map.
 */
package app.util;

import app.encoding.Handler2;
import app.closures.HashUtils;
import d1.CommonUtils;
import java.util.HashMap;

public final class SchemaDepth3B implements Handler2 {
    public static final SchemaDepth3B INSTANCE = new SchemaDepth3B();

    static {
        // Four maps keyed by ChainTarget.class: the innermost holds FieldTag(1), and each outer
        // map holds createWithMap of the one below, numbered 2, 3 and 4 going outward.
        HashMap mapOfClassProvider = CommonUtils.mapOfClassProvider(
            ChainTarget.class,
            CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(
                ChainTarget.class,
                CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(
                    ChainTarget.class,
                    CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)
                ), 3)
            ), 4)
        );
        CommonUtils.copyUnmodifiableDiscard(mapOfClassProvider);
    }

    @Override
    public final void encode(Object element, Object serializerContext) {
        throw HashUtils.unsupported(element);
    }
}
