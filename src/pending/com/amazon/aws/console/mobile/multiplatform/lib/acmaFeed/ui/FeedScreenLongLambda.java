/*
 * Casts the single argument to Long and returns FeedScreenKt$FeedScreen$1$1.handleTimestamp's
 * result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import xs.l;

public final class FeedScreenLongLambda implements l {
    @Override
    public final Object invoke(Object obj) {
        return FeedScreenKt$FeedScreen$1$1.handleTimestamp((Long) obj);
    }
}
