/*
 * Keeps one shared four-argument composable lambda, created once in the static block around
 * ACMASVGImageLambda and returned by the instance getter. svgImageContent forwards to a private
 * body. That body refines the flag bits for the paint scope, then either calls o_2.c with only the
 * scope or calls W.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import is.Unit;
import r2.Composer;
import r2.ComposerImpl;
import ui.painter.f_2;
import ui.painter.o_2;
import ui.painter.u_2;
import xs.Function4;
import z2.ComposableLambdaImpl;

public final class ComposableSingletons$ACMASVGImageKt {
    public static final ComposableSingletons$ACMASVGImageKt INSTANCE = new ComposableSingletons$ACMASVGImageKt();
    private static Function4 svgImageContentLambda;

    static {
        svgImageContentLambda = new ComposableLambdaImpl(new ACMASVGImageLambda(), false, -1994081898);
    }

    public static Unit svgImageContent(u_2 paintScope, f_2 painterResult, Composer composer, int i) {
        return svgImageContentBody(paintScope, painterResult, composer, i);
    }

    private static final Unit svgImageContentBody(u_2 paintScope, f_2 painterResult, Composer composer, int i) {
        // Marks whether the scope changed before deciding to skip
        if ((i & 6) == 0) {
            i |= ((ComposerImpl) composer).g(paintScope) ? 4 : 2;
        }
        // 0x83 keeps bits 0, 1 and 7. With i = 128 and an unchanged scope, the step above gives
        // 130, so changed is false. A changed scope gives 132, so changed is true.
        boolean changed = (i & 0x83) != 130;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, changed)) {
            o_2.c(paintScope, null, null, null, null, null, 0.0F, null, false, composerImpl, i & 0xe);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function4 getLambda$_1994081898$library() {
        return svgImageContentLambda;
    }
}
