/*
 * Keeps one shared composable lambda for a text field action, created once in the static block
 * around ComposableSingletonDispatcher index 15 and returned by the instance getter. The body
 * passes z_2.b() and the fixed, non-localized string action to a4_2.b, or calls W when T returns
 * false.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import gm.z_2;
import is.Unit;
import app.composable.a4_2;
import r2.Composer;
import r2.ComposerImpl;
import xs.Function2;
import z2.ComposableLambdaImpl;

public final class ComposableSingletons$TextFieldUIKt {
    public static final ComposableSingletons$TextFieldUIKt INSTANCE = new ComposableSingletons$TextFieldUIKt();
    private static Function2 textFieldActionContentLambda;

    static {
        textFieldActionContentLambda = new ComposableLambdaImpl(new ComposableSingletonDispatcher(15), false, 884297124);
    }

    public static Unit textFieldActionContent(Composer composer, int i) {
        return textFieldActionContentBody(composer, i);
    }

    private static final Unit textFieldActionContentBody(Composer composer, int i) {
        // Draws the content unless the composer may skip this group
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            a4_2.b(z_2.b(), "action", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$884297124$library() {
        return textFieldActionContentLambda;
    }
}
