/*
 * Singleton Handler2 whose encode never returns normally: it throws the error that
 * HashUtils.createError builds from the first argument and ignores the second. Its static
 * initializer runs once when the class is initialized, after INSTANCE has been created. It builds
 * a fifteen-level chain around FieldTag(1) and passes the outermost value to
 * copyUnmodifiableDiscard without keeping the result.
 */
package app.util;

import d1.CommonUtils;
import app.encoding.Handler2;
import app.closures.HashUtils;

public final class DepthFourteenRegistry implements Handler2 {
    public static final DepthFourteenRegistry INSTANCE = new DepthFourteenRegistry();

    @Override // app.encoding.Handler2
    public final void encode(Object obj, Object obj2) {
        throw HashUtils.createError(obj);
    }

    static {
        // Read from the inside out: FieldTag(1) is wrapped by mapOfClassProvider for ChainTarget,
        // createWithMap tags that with 2, another mapOfClassProvider wraps it, and so on up to 15.
        // Adding a level takes one more pair of calls and one more closing number.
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
                CommonUtils.mapOfClassProvider(ChainTarget.class, CommonUtils.createWithMap(
                CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)), 15)));
    }
}
