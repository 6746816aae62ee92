/*
 * Singleton Handler2 whose encode always throws HashUtils.createException(any) and ignores value;
 * loading the class runs one nested construction.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;
import app.encoding.Handler2;

public final class TypeTagRegistry2 implements Handler2 {

    public static final TypeTagRegistry2 INSTANCE = new TypeTagRegistry2();

    static {
        // Three mapOfClassProvider layers keyed by ChainTarget.class, with createWithMap counts 2
        // and 3 between them, wrap FieldTag(1), and the outcome is discarded.
        CommonUtils.copyUnmodifiableDiscard(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class,
                    new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object any, Object value) {
        throw HashUtils.createException(any);
    }
}
