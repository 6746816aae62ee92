/*
 * Keeps two shared composable bodies for the cost explorer body: an empty placeholder and an
 * element drawn in the theme's info color. The static block builds each once as a z2.c wrapper
 * around a dispatcher object with a fixed integer key, and the getters return those cached
 * wrappers. The public invoke methods only forward to the private bodies, which branch on
 * composerImpl.T fed from bits of their flag argument.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;

import app.util.id;

import app.composable.a4_2;

import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.ComponentPreviewDispatcher;

import app.notifications.ui.ComposableDispatcher;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$CostExplorerBodyKt {
    public static final ComposableSingletons$CostExplorerBodyKt INSTANCE = new ComposableSingletons$CostExplorerBodyKt();
    private static Function2 placeholderLambda;
    private static Function3 infoBannerLambda;

    public static Unit invokeInfoBannerContent(String str, Composer composer, int i) {
        return infoBannerContent(str, composer, i);
    }

    public static Unit invokePlaceholderContent(Composer composer, int i) {
        return placeholderContent(composer, i);
    }

    // Draws nothing; only lets the composer skip the group when nothing changed.
    private static final Unit placeholderContent(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        if(!composerImpl.T(i & 1, (i & 3) != 2)) {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    private static final Unit infoBannerContent(String str, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        // The second test is false only when bits 16 and 1 of i read as 16 and 0, for example i =
        // 16 or 18; i = 0 or 17 makes it true.
        if(composerImpl.T(i & 1, (i & 17) != 16)) {
            a4_2.b(id.b(), null, null, ACMAThemeKt.colorScheme(composerImpl, 0).getInfo_0d7_KjU(), composerImpl, 48, 4);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$_894717959$library() {
        return placeholderLambda;
    }

    public final Function3 getLambda$1286180235$library() {
        return infoBannerLambda;
    }

    static {
        // Getter names embed these keys, with a leading underscore standing for the minus sign of
        // -894717959.
        placeholderLambda = new z2.c(new ComponentPreviewDispatcher(2), false, -894717959);
        infoBannerLambda = new z2.c(new ComposableDispatcher(14), false, 1286180235);
    }
}
