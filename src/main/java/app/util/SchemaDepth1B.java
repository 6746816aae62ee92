/*
 * Singleton Handler2 whose encode always throws the exception HashUtils.unsupported builds for the
 * element, after a one-level ChainTarget map is built at class load.
 */
package app.util;

import app.encoding.Handler2;
import app.closures.HashUtils;
import d1.CommonUtils;
import java.util.HashMap;

public final class SchemaDepth1B implements Handler2 {
    public static final SchemaDepth1B INSTANCE = new SchemaDepth1B();

    static {
        // Maps ChainTarget.class to FieldTag(1) and passes that map to copyUnmodifiableDiscard
        // once, at class load.
        HashMap mapOfClassProvider = CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1));
        CommonUtils.copyUnmodifiableDiscard(mapOfClassProvider);
    }

    @Override
    public final void encode(Object element, Object serializerContext) {
        throw HashUtils.unsupported(element);
    }
}
