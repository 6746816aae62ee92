/*
 * Keeps one shared three-argument composable lambda for a back-to-top button, created once in the
 * static block around ComposableSingletonGroupDispatcher index 4 and returned by the instance
 * getter. Its body draws three things in order: the l.a() icon, a PADDING_S spacer and the
 * localized BACK_TO_TOP string. The icon and the text both take material color a from the theme.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;
import gm.l;
import is.Unit;
import j1.g2;
import app.composable.a4_2;
import app.composable.j9_2;
import r2.Composer;
import r2.ComposerImpl;
import xs.Function3;
import z2.ComposableLambdaImpl;

public final class ComposableSingletons$BackToTopButtonKt {
    public static final ComposableSingletons$BackToTopButtonKt INSTANCE = new ComposableSingletons$BackToTopButtonKt();
    private static Function3 backToTopButtonContentLambda;

    static {
        backToTopButtonContentLambda = new ComposableLambdaImpl(new ComposableSingletonGroupDispatcher(4), false, -585954635);
    }

    public static Unit backToTopButtonContent(g2 scope, Composer composer, int i) {
        return backToTopButtonContentBody(scope, composer, i);
    }

    private static final Unit backToTopButtonContentBody(g2 scope, Composer composer, int i) {
        // Draws the content unless the composer may skip this group
        boolean changed = (i & 0x11) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            a4_2.b(l.a(), null, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a, composerImpl, 48, 4);
            float paddingS = SpacesKt.getPADDING_S();
            g3.o_2 modifier = g3.o_2.b;
            j1.e_2.h(j1.k2.u(modifier, paddingS), composerImpl);
            String string = Strings.BACK_TO_TOP.localized();
            // The color is read again rather than reused from the icon call; both reads pass
            // colorScheme the same composer and 0.
            long color = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a;
            // Only the third float passed to J is non-zero (PADDING_M); the other three are zero.
            j9_2.b(string, j1.e_2.J(modifier, 0.0F, 0.0F, SpacesKt.getPADDING_M(), 0.0F, 11), color, 0L, null, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 262136);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_585954635$library() {
        return backToTopButtonContentLambda;
    }
}
