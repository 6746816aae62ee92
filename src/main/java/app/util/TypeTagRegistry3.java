/*
 * Singleton Handler2 whose encode always throws HashUtils.createException(any) and ignores value;
 * its class initialiser runs one nested construction when the class loads.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;
import app.encoding.Handler2;

public final class TypeTagRegistry3 implements Handler2 {

    public static final TypeTagRegistry3 INSTANCE = new TypeTagRegistry3();

    static {
        // Four mapOfClassProvider layers keyed by ChainTarget.class, with createWithMap counts 2,
        // 3 and 4 between them, wrap FieldTag(1); copyUnmodifiableDiscard receives the outcome,
        // and nothing keeps it.
        CommonUtils.copyUnmodifiableDiscard(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class,
                    new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object any, Object value) {
        throw HashUtils.createException(any);
    }
}
