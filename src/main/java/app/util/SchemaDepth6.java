/*
 * Singleton Handler2 whose encode always throws the exception from HashUtils.unsupported; the only
 * other work is a seven-level ChainTarget map built once at class load.
 */
package app.util;

import app.encoding.Handler2;
import app.closures.HashUtils;
import d1.CommonUtils;
import java.util.HashMap;

public final class SchemaDepth6 implements Handler2 {
    public static final SchemaDepth6 INSTANCE = new SchemaDepth6();

    static {
        // Seven maps keyed by ChainTarget.class: the innermost holds FieldTag(1), and each outer
        // map holds createWithMap of the one below, numbered 2 through 7 going outward, so 7
        // labels the outermost wrapper.
        HashMap mapOfClassProvider = CommonUtils.mapOfClassProvider(
            ChainTarget.class,
            CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(
                ChainTarget.class,
                CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(
                    ChainTarget.class,
                    CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(
                        ChainTarget.class,
                        CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(
                            ChainTarget.class,
                            CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(
                                ChainTarget.class,
                                CommonUtils.createWithMap(CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)
                            ), 3)
                        ), 4)
                    ), 5)
                ), 6)
            ), 7)
        );
        CommonUtils.copyUnmodifiableDiscard(mapOfClassProvider);
    }

    /**
     * Each call throws, whatever element and context are passed.
     */
    @Override
    public final void encode(Object element, Object serializerContext) {
        throw HashUtils.unsupported(element);
    }
}
