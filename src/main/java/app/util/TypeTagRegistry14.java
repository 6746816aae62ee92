/*
 * Singleton Handler2 that rejects every encode call by throwing the exception
 * HashUtils.createException builds from the first argument, and never reads value. Its class
 * initialiser runs a fixed nested construction once, when the class loads.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;
import app.encoding.Handler2;

public final class TypeTagRegistry14 implements Handler2 {

    public static final TypeTagRegistry14 INSTANCE = new TypeTagRegistry14();

    static {
        // Starting from FieldTag(1), each layer wraps the previous one in mapOfClassProvider keyed
        // by ChainTarget.class and then in createWithMap with the next count, from 2 up to 14, and
        // one last mapOfClassProvider closes it. The outcome, 14 layers deep, goes to
        // copyUnmodifiableDiscard, and its return value is dropped.
        CommonUtils.copyUnmodifiableDiscard(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
            CommonUtils.mapOfClassProvider(ChainTarget.class,
                    new FieldTag(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)),
                    13)), 14)));
    }

    @Override
    public final void encode(Object any, Object value) {
        throw HashUtils.createException(any);
    }
}
