/*
 * Provides one shared composable lambda for a segmented button, created once in the static block
 * around ComposableSingletonDispatcher index 2 and returned by the instance getter. Its public
 * method forwards to a body that draws nothing. That body computes the changed flag from the low
 * two bits of i and calls W only when T returns false; i = 2 makes the flag false.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import is.Unit;
import r2.Composer;
import r2.ComposerImpl;
import xs.Function2;
import z2.ComposableLambdaImpl;

public final class ComposableSingletons$ACMASegmentedButtonKt {
    public static final ComposableSingletons$ACMASegmentedButtonKt INSTANCE = new ComposableSingletons$ACMASegmentedButtonKt();
    private static Function2 segmentedButtonEmptyContentLambda;

    static {
        segmentedButtonEmptyContentLambda = new ComposableLambdaImpl(new ComposableSingletonDispatcher(2), false, 40987069);
    }

    public static Unit segmentedButtonEmptyContent(Composer composer, int i) {
        return segmentedButtonEmptyContentBody(composer, i);
    }

    private static final Unit segmentedButtonEmptyContentBody(Composer composer, int i) {
        // Empty content; only skips the group when allowed
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.T(i & 1, changed)) {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$40987069$library() {
        return segmentedButtonEmptyContentLambda;
    }
}
