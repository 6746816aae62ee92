/*
 * Singleton Handler2 whose class initialiser performs one nested construction when the class
 * loads, and whose encode rejects every call.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;
import app.encoding.Handler2;

public final class TypeTagRegistry6 implements Handler2 {

    public static final TypeTagRegistry6 INSTANCE = new TypeTagRegistry6();

    static {
        // Seven mapOfClassProvider layers keyed by ChainTarget.class, with createWithMap counts 2
        // through 7 between them, wrap FieldTag(1); copyUnmodifiableDiscard receives the outcome,
        // and its return value is dropped.
        CommonUtils.copyUnmodifiableDiscard(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class,
                    new FieldTag(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object any, Object value) {
        // Always throws, whatever value is; the exception comes from HashUtils.createException
        // applied to the first argument.
        throw HashUtils.createException(any);
    }
}
