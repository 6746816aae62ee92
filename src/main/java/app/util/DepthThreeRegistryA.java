/*
 * Singleton Handler2 whose encode always throws the error that HashUtils.createError makes from
 * its first argument; the second argument is ignored. A static initializer builds a nested
 * ChainTarget chain once, when the class loads, and hands it to copyUnmodifiableDiscard.
 */
package app.util;

import d1.CommonUtils;
import app.encoding.Handler2;
import app.closures.HashUtils;

public final class DepthThreeRegistryA implements Handler2 {
    public static final DepthThreeRegistryA INSTANCE = new DepthThreeRegistryA();

    @Override // app.encoding.Handler2
    public final void encode(Object obj, Object obj2) {
        throw HashUtils.createError(obj);
    }

    static {
        // Innermost first: FieldTag(1) goes through mapOfClassProvider, then createWithMap with 2,
        // then the same pair again with 3 and with 4. That gives four ChainTarget wrappers and
        // three numbered levels.
        CommonUtils.copyUnmodifiableDiscard(CommonUtils.mapOfClassProvider(
                ChainTarget.class,
                CommonUtils.createWithMap(
                        CommonUtils.mapOfClassProvider(
                                ChainTarget.class,
                                CommonUtils.createWithMap(
                                        CommonUtils.mapOfClassProvider(
                                                ChainTarget.class,
                                                CommonUtils.createWithMap(
                                                        CommonUtils.mapOfClassProvider(
                                                                ChainTarget.class, new FieldTag(1)
                                                        ), 2
                                                )
                                        ), 3
                                )
                        ), 4
                )
        ));
    }
}
