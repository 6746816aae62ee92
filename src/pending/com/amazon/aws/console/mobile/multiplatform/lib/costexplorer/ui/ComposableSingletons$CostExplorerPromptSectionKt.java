/*
 * Caches one composable body for the prompt section that renders the same localized
 * COST_EXPLORER_PROMPT_CAROUSEL_ANALYZE_WITH_AMAZON_Q string as the carousel's label. The static
 * block builds it once as a z2.c wrapper around ComposableDispatcher(16) with key 1557956157,
 * which the getter returns, and the public invoke method forwards to the private body.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import j1.g2;

import app.composable.j9_2;

import app.notifications.ui.ComposableDispatcher;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$CostExplorerPromptSectionKt {
    public static final ComposableSingletons$CostExplorerPromptSectionKt INSTANCE = new ComposableSingletons$CostExplorerPromptSectionKt();
    private static Function3 analyzeWithQSectionLambda;

    public static Unit invokeAnalyzeWithQSectionContent(g2 scope, Composer composer, int i) {
        return analyzeWithQSectionContent(scope, composer, i);
    }

    private static final Unit analyzeWithQSectionContent(g2 scope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        // The text is emitted only when composerImpl.T returns true; otherwise the branch just
        // calls W and emits nothing.
        if(composerImpl.T(i & 1, (i & 17) != 16)) {
            // Differs from the carousel's call only in the argument after false, read from
            // SpacesKt.getSINGLE_LINE() instead of a literal 1.
            j9_2.b(Strings.COST_EXPLORER_PROMPT_CAROUSEL_ANALYZE_WITH_AMAZON_Q.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, SpacesKt.getSINGLE_LINE(), 0, ACMATheme_androidKt.getACMATypography(composerImpl, 0).getLabelLarge(), composerImpl, 0, 24960, 110590);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$1557956157$library() {
        return analyzeWithQSectionLambda;
    }

    static {
        analyzeWithQSectionLambda = new z2.c(new ComposableDispatcher(16), false, 1557956157);
    }
}
