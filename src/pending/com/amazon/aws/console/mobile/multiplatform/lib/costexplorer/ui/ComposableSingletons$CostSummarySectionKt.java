/*
 * Caches two composable bodies for the cost summary section, one for loading and one for failure,
 * each starting with the localized COST_SUMMARY_TITLE section title. The static block wraps them
 * once as z2.c objects around ComposableDispatcher 21 and 22, and the getters return them. The
 * public invoke methods forward to the private bodies, which take a z_2 scope instead of the g2
 * scope used by the other singletons.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import app.notifications.ui.ComposableDispatcher;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

import j1.z_2;

public final class ComposableSingletons$CostSummarySectionKt {
    public static final ComposableSingletons$CostSummarySectionKt INSTANCE = new ComposableSingletons$CostSummarySectionKt();
    private static Function3 summaryShimmerLambda;
    private static Function3 summaryWithErrorLambda;

    public static Unit invokeSummaryWithErrorContent(z_2 scope, Composer composer, int i) {
        return summaryWithErrorContent(scope, composer, i);
    }

    public static Unit invokeSummaryShimmerContent(z_2 scope, Composer composer, int i) {
        return summaryShimmerContent(scope, composer, i);
    }

    private static final Unit summaryShimmerContent(z_2 scope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        if(composerImpl.T(i & 1, (i & 17) != 16)) {
            // The title is emitted before the shimmer, so the title and the placeholder come in
            // that order within the scope.
            CostExplorerCommonUiKt.SectionTitle(Strings.COST_SUMMARY_TITLE.localized(), composerImpl, 0);
            CostExplorerCommonUiKt.CostSummaryShimmer(composerImpl, 0);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    private static final Unit summaryWithErrorContent(z_2 scope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        if(composerImpl.T(i & 1, (i & 17) != 16)) {
            CostExplorerCommonUiKt.SectionTitle(Strings.COST_SUMMARY_TITLE.localized(), composerImpl, 0);
            // Tags the card with CostErrorSection.SUMMARY and passes the summary error title, the
            // shared cost explorer error subtitle, and 6 as the composer flags.
            CostExplorerCommonUiKt.CostErrorCard(CostErrorSection.SUMMARY, Strings.COST_SUMMARY_ERROR_TITLE.localized(), Strings.COST_EXPLORER_ERROR_SUBTITLE.localized(), composerImpl, 6);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_403521027$library() {
        return summaryShimmerLambda;
    }

    public final Function3 getLambda$1616631988$library() {
        return summaryWithErrorLambda;
    }

    static {
        // Keys -403521027 and 1616631988 reappear in the getter names, with the minus sign written
        // as a leading underscore.
        summaryShimmerLambda = new z2.c(new ComposableDispatcher(21), false, -403521027);
        summaryWithErrorLambda = new z2.c(new ComposableDispatcher(22), false, 1616631988);
    }
}
