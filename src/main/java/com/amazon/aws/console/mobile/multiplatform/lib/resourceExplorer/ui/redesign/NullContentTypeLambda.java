/*
 * A shared content-type function, reached through INSTANCE, that ignores its item and always
 * returns null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

public final class NullContentTypeLambda implements kotlin.jvm.functions.Function1 {
    public static final NullContentTypeLambda INSTANCE = new NullContentTypeLambda();

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
