/*
 * Singleton Handler2 whose encode always throws HashUtils.createException(any); loading the class
 * nests FieldTag(1) in two mapOfClassProvider layers keyed by ChainTarget.class and discards the
 * result.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;
import app.encoding.Handler2;

public final class TypeTagRegistry1 implements Handler2 {

    public static final TypeTagRegistry1 INSTANCE = new TypeTagRegistry1();

    static {
        CommonUtils.copyUnmodifiableDiscard(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class,
                    new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object any, Object value) {
        throw HashUtils.createException(any);
    }
}
