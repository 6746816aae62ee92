/*
 * Holds two static Function2 previews built from c. One draws ContinuousProgressBar in the theme's
 * Q loading background and progress colors. The other draws LogsInsightsSummaryCard with fixed
 * summary text, a NotRated rating and four callbacks, each created only when Q returns the k_2.a
 * sentinel and then passed to n0. Each callback body ignores its argument and returns Unit.a.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsMainScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ContinuousProgressBarKt;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;

import altano.SuspendTaskLambda;

import components.Phase2Flags;

import notifications.LazyValueFactory;

import is.Unit;

import r2.Composer;
import r2.ComposerImpl;
import r2.e_2;
import r2.k_2;

import xs.Function0;
import xs.Function1;
import xs.Function2;

import z2.c;

public final class ComposableSingletons$LogsInsightsMainScreenContentPreviewKt {

    public static final ComposableSingletons$LogsInsightsMainScreenContentPreviewKt INSTANCE = new ComposableSingletons$LogsInsightsMainScreenContentPreviewKt();

    /**
     * The key passed to c here is negative, -1192883213, while the field and getter names carry it
     * without a minus sign.
     */
    private static Function2 f0lambda$1192883213 = new c(new Phase2Flags(14), false, -1192883213);

    private static Function2 f1lambda$2059462514 = new c(new Phase2Flags(13), false, 2059462514);

    /**
     * Forwards to the progress bar body.
     */
    public static final Unit f0lambda$1192883213$lambda$10(Composer composer, int i) {
        return continuousProgressBarContentBody(composer, i);
    }

    /**
     * Forwards to the summary card body.
     */
    public static final Unit f1lambda$2059462514$lambda$9(Composer composer, int i) {
        return logsInsightsMainScreenContentBody(composer, i);
    }

    /**
     * The boolean is ignored.
     */
    public static Unit lambda$2059462514$lambda$9$lambda$4(boolean z) {
        return onSummaryToggleBody(z);
    }

    public static final Unit lambda$2059462514$lambda$9$lambda$5(CustomerRating customerRating) {
        return onRatingSelectedBody(customerRating);
    }

    public static final Unit lambda$2059462514$lambda$9$lambda$6(String str) {
        return onSearchTextChangedBody(str);
    }

    public static final Unit lambda$2059462514$lambda$9$lambda$7() {
        return onSummaryNoOpBody();
    }

    public final Function2 getLambda$_1192883213$library() {
        return f0lambda$1192883213;
    }

    public final Function2 getLambda$2059462514$library() {
        return f1lambda$2059462514;
    }

    private static final Unit logsInsightsMainScreenContentBody(Composer composer, int i) {
        // False only when the low two bits equal 2; e.g. i = 2 skips drawing, while i = 3 draws.
        boolean z1 = (i & 3) != 2;
        int i1 = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i1, z1)) {
            // The card starts unrated; NotRated goes in fourth.
            CustomerRating customerRating = CustomerRating.NotRated;
            // Four slots are read in order: SuspendTaskLambda cases 15, 16 and 17, then
            // LazyValueFactory(11).
            Object objQ = composerImpl.Q();
            e_2 obj = k_2.a;
            if (objQ == obj) {
                objQ = new SuspendTaskLambda(15);
                composerImpl.n0(objQ);
            }
            Function1 function1 = (Function1) objQ;
            Object objQ2 = composerImpl.Q();
            if (objQ2 == obj) {
                objQ2 = new SuspendTaskLambda(16);
                composerImpl.n0(objQ2);
            }
            Function1 function12 = (Function1) objQ2;
            Object objQ3 = composerImpl.Q();
            if (objQ3 == obj) {
                objQ3 = new SuspendTaskLambda(17);
                composerImpl.n0(objQ3);
            }
            Function1 function13 = (Function1) objQ3;
            Object objQ4 = composerImpl.Q();
            if (objQ4 == obj) {
                objQ4 = new LazyValueFactory(11);
                composerImpl.n0(objQ4);
            }
            // The Function1 values go second, third and sixth, the Function0 seventh, then true
            // and the flag word 14380470.
            LogsInsightsMainScreenKt.LogsInsightsSummaryCard("The logs show AWS Console Mobile App activity for the iOS and Android telemetry metrics for the period of June 1st through June 4th, 2025.", function1, function12, customerRating, null, function13, (Function0) objQ4, true, composerImpl, 14380470);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }

    private static final Unit onSummaryToggleBody(boolean z) {
        return Unit.a;
    }

    private static final Unit onRatingSelectedBody(CustomerRating customerRating) {
        return Unit.a;
    }

    private static final Unit onSearchTextChangedBody(String str) {
        return Unit.a;
    }

    private static final Unit onSummaryNoOpBody() {
        return Unit.a;
    }

    private static final Unit continuousProgressBarContentBody(Composer composer, int i) {
        boolean z1 = (i & 3) != 2;
        int i1 = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i1, z1)) {
            // Both colors are read from colorScheme on the same composer; null comes first and 0,
            // 1 trail.
            ContinuousProgressBarKt.ContinuousProgressBar_RIQooxk(null, ACMAThemeKt.colorScheme(composerImpl, 0).getQLoadingBackground_0d7_KjU(), ACMAThemeKt.colorScheme(composerImpl, 0).getQLoadingProgress_0d7_KjU(), composerImpl, 0, 1);
        } else {
            composerImpl.W();
        }
        return Unit.a;
    }
}
