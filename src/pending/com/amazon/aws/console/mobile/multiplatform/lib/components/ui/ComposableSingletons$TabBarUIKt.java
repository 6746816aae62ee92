/*
 * Keeps one shared composable lambda for a tab bar, created once in the static block around
 * ComposableSingletonDispatcher index 14 and returned by the instance getter. When T returns true,
 * the body calls t_2.j with PADDING_XS, the color n3.s_2.g and fixed ints; otherwise it calls W.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import is.Unit;
import app.composable.t_2;
import r2.Composer;
import r2.ComposerImpl;
import xs.Function2;
import z2.ComposableLambdaImpl;

public final class ComposableSingletons$TabBarUIKt {
    public static final ComposableSingletons$TabBarUIKt INSTANCE = new ComposableSingletons$TabBarUIKt();
    private static Function2 tabBarContentLambda;

    static {
        tabBarContentLambda = new ComposableLambdaImpl(new ComposableSingletonDispatcher(14), false, -1219619141);
    }

    public static Unit tabBarContent(Composer composer, int i) {
        return tabBarContentBody(composer, i);
    }

    private static final Unit tabBarContentBody(Composer composer, int i) {
        // Draws the content unless the composer may skip this group
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            int colorInt = n3.s_2.i;
            long color = n3.s_2.g;
            t_2.j(SpacesKt.getPADDING_XS(), 432, 1, color, null, composerImpl);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$_1219619141$library() {
        return tabBarContentLambda;
    }
}
