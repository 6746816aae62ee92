/*
 * Keeps two shared composable lambdas for a menu selector. Each is created once in the static
 * block as a ComposableLambdaImpl around a ComposableSingletonDispatcher index and a fixed
 * integer, and an instance getter whose name carries that integer returns it. Two public static
 * methods forward to private bodies. One body passes k_2.d() to a4_2.b, and the other draws
 * nothing. Both call W instead when T returns false.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import gm.k_2;
import is.Unit;
import app.composable.a4_2;
import r2.Composer;
import r2.ComposerImpl;
import xs.Function2;
import z2.ComposableLambdaImpl;

public final class ComposableSingletons$ACMAMenuSelectorKt {
    public static final ComposableSingletons$ACMAMenuSelectorKt INSTANCE = new ComposableSingletons$ACMAMenuSelectorKt();
    private static Function2 menuSelectorIconContentLambda;
    private static Function2 emptyMenuSelectorContentLambda;

    static {
        menuSelectorIconContentLambda = new ComposableLambdaImpl(new ComposableSingletonDispatcher(0), false, 1539920438);
        emptyMenuSelectorContentLambda = new ComposableLambdaImpl(new ComposableSingletonDispatcher(1), false, -1509358374);
    }

    public static Unit emptyMenuSelectorContent(Composer composer, int i) {
        return emptyMenuSelectorContentBody(composer, i);
    }

    public static Unit menuSelectorIconContent(Composer composer, int i) {
        return menuSelectorIconContentBody(composer, i);
    }

    private static final Unit menuSelectorIconContentBody(Composer composer, int i) {
        // Draws the content unless the composer may skip this group
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            a4_2.b(k_2.d(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    private static final Unit emptyMenuSelectorContentBody(Composer composer, int i) {
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.T(i & 1, changed)) {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$_1509358374$library() {
        return emptyMenuSelectorContentLambda;
    }

    public final Function2 getLambda$1539920438$library() {
        return menuSelectorIconContentLambda;
    }
}
