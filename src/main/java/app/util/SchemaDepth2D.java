/*
 * Singleton Handler2 whose encode always throws the exception from HashUtils.unsupported, after
 * class loading builds a two-level ChainTarget map.
 */
package app.util;

import app.encoding.Handler2;
import app.closures.HashUtils;
import d1.CommonUtils;
import java.util.HashMap;

public final class SchemaDepth2D implements Handler2 {
    public static final SchemaDepth2D INSTANCE = new SchemaDepth2D();

    static {
        // Two maps keyed by ChainTarget.class: the inner one holds FieldTag(1), and the outer one
        // holds createWithMap of it with 2.
        HashMap mapOfClassProvider = CommonUtils.mapOfClassProvider(
            ChainTarget.class,
            CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(
                ChainTarget.class,
                new FieldTag(1)
            ), 2)
        );
        CommonUtils.copyUnmodifiableDiscard(mapOfClassProvider);
    }

    @Override
    public final void encode(Object element, Object serializerContext) {
        throw HashUtils.unsupported(element);
    }
}
