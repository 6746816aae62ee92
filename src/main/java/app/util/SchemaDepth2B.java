/*
 * Singleton Handler2 whose encode always throws the exception from HashUtils.unsupported, after
 * class loading builds a three-level ChainTarget map.
 */
package app.util;

import app.encoding.Handler2;
import app.closures.HashUtils;
import d1.CommonUtils;
import java.util.HashMap;

public final class SchemaDepth2B implements Handler2 {
    public static final SchemaDepth2B INSTANCE = new SchemaDepth2B();

    static {
        // Three maps keyed by ChainTarget.class: the innermost holds FieldTag(1), and each outer
        // map holds createWithMap of the one below, numbered 2 and then 3.
        HashMap mapOfClassProvider = CommonUtils.mapOfClassProvider(
            ChainTarget.class,
            CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(
                ChainTarget.class,
                CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)
            ), 3)
        );
        CommonUtils.copyUnmodifiableDiscard(mapOfClassProvider);
    }

    @Override
    public final void encode(Object element, Object serializerContext) {
        throw HashUtils.unsupported(element);
    }
}
