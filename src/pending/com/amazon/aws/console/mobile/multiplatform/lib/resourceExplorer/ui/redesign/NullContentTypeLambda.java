package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

public final class NullContentTypeLambda implements xs.l {
    public static final NullContentTypeLambda INSTANCE = new NullContentTypeLambda();

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
