/*
 * Caches one composable body that renders the localized
 * COST_EXPLORER_PROMPT_CAROUSEL_ANALYZE_WITH_AMAZON_Q string as a label for the prompt carousel.
 * It is built once in the static block as a z2.c wrapper keyed 1559038841 and handed out by the
 * getter, and the public invoke method forwards to the private body.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import j1.g2;

import app.composable.j9_2;

import app.notifications.ui.ComposableDispatcher;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$CostExplorerPromptCarouselKt {
    public static final ComposableSingletons$CostExplorerPromptCarouselKt INSTANCE = new ComposableSingletons$CostExplorerPromptCarouselKt();
    private static Function3 analyzeWithQLambda;

    public static Unit invokeAnalyzeWithQLabelContent(g2 scope, Composer composer, int i) {
        return analyzeWithQLabelContent(scope, composer, i);
    }

    private static final Unit analyzeWithQLabelContent(g2 scope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        if(composerImpl.T(i & 1, (i & 17) != 16)) {
            // Passes the literal 1 where the prompt section's twin passes
            // SpacesKt.getSINGLE_LINE(), and styles the text with the theme's labelLarge
            // typography.
            j9_2.b(Strings.COST_EXPLORER_PROMPT_CAROUSEL_ANALYZE_WITH_AMAZON_Q.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, ACMATheme_androidKt.getACMATypography(composerImpl, 0).getLabelLarge(), composerImpl, 0, 24960, 110590);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$1559038841$library() {
        return analyzeWithQLambda;
    }

    static {
        analyzeWithQLambda = new z2.c(new ComposableDispatcher(15), false, 1559038841);
    }
}
