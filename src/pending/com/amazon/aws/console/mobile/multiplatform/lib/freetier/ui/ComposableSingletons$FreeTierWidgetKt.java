/*
 * Holds one shared composable lambda, created once at class load from a dispatcher and an id
 * number, whose body shows a loading indicator inside a preview wrapper. invokeLambda380429493
 * forwards straight to that body.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.freetier.ui;

import app.notifications.ui.ComposableDispatcher;

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.LoadingIndicatorKt;

import is.Unit;

import j1.z_2;

import r2.Composer;
import r2.ComposerImpl;

import xs.Function3;

import z2.c;

public final class ComposableSingletons$FreeTierWidgetKt {
    public static final ComposableSingletons$FreeTierWidgetKt INSTANCE = new ComposableSingletons$FreeTierWidgetKt();

    private static Function3 lambda$380429493;

    static {
        ComposableDispatcher dispatcher = new ComposableDispatcher(24);
        lambda$380429493 = new c(dispatcher, false, 380429493);
    }

    public final Function3 getLambda$380429493$library() {
        return lambda$380429493;
    }

    public static Unit invokeLambda380429493(z_2 $this$PreviewWrapper, Composer $composer, int $changed) {
        return lambda_380429493$lambda$0($this$PreviewWrapper, $composer, $changed);
    }

    private static final Unit lambda_380429493$lambda$0(z_2 $this$PreviewWrapper, Composer $composer, int $changed) {
        // A null receiver throws NullPointerException before anything draws.
        $this$PreviewWrapper.getClass();
        // Worked cases: changed 16 masks to 16, so dirty is false; changed 0 or 17 masks to
        // something else, so dirty is true.
        boolean $dirty = ($changed & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        // When T returns false, the group is skipped and no indicator draws.
        if ((composerImpl.T($changed & 1, $dirty) ? 1 : 0) != 0) {
            LoadingIndicatorKt.LoadingIndicator_kbKKJSQ(0.0F, 0L, composerImpl, 0, 3);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
