/*
 * Holds six composable lambdas for the CloudWatch summary previews, created once in the static
 * initializer and exposed through getters whose names repeat each lambda's key. The three content
 * previews call CloudWatchSummaryContent with the same config, built from eight nulls and 255.
 * They differ only in the extra arguments: none, an error message, or the counts 3 and 100. The
 * three card previews pad a base modifier by PADDING_M and pass it, together with one content
 * lambda, to n8_2.a. The preview entry points in CloudWatchSummaryPreviewsKt read three of these
 * lambdas through INSTANCE's getters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.preview;

import app.coroutines2.ComposableLambdaWrapper;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model.CloudWatchSummaryConfig;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.ui.CloudWatchSummaryWidgetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import is.z_2;

import j1.e_2;

import app.composable.n8_2;

import r2.l;
import r2.o_2;

import xs.p_2;

import z2.c;

public final class ComposableSingletons$CloudWatchSummaryPreviewsKt {
    /**
     * The getters are instance methods, so callers go through this single instance even though the
     * fields are static.
     */
    public static final ComposableSingletons$CloudWatchSummaryPreviewsKt INSTANCE = new ComposableSingletons$CloudWatchSummaryPreviewsKt();
    private static p_2 countContentLambda;
    private static p_2 countCardLambda;
    private static p_2 alarmErrorContentLambda;
    private static p_2 alarmErrorCardLambda;
    private static p_2 defaultContentLambda;
    private static p_2 defaultCardLambda;

    static {
        // Wrapper ids 1 to 6 pair with the six fields in declaration order. Each c gets false and
        // a fixed int key that the matching getter name repeats, with _ standing for the minus
        // sign, as in -1492219317 and getLambda$_1492219317$library.
        ComposableLambdaWrapper composableLambdaWrapper = new ComposableLambdaWrapper(1);
        ComposableLambdaWrapper composableLambdaWrapper2 = new ComposableLambdaWrapper(2);
        ComposableLambdaWrapper composableLambdaWrapper3 = new ComposableLambdaWrapper(3);
        ComposableLambdaWrapper composableLambdaWrapper4 = new ComposableLambdaWrapper(4);
        ComposableLambdaWrapper composableLambdaWrapper5 = new ComposableLambdaWrapper(5);
        ComposableLambdaWrapper composableLambdaWrapper6 = new ComposableLambdaWrapper(6);
        countContentLambda = new c(composableLambdaWrapper, false, -1101031856);
        countCardLambda = new c(composableLambdaWrapper2, false, -1492219317);
        alarmErrorContentLambda = new c(composableLambdaWrapper3, false, 1829272958);
        alarmErrorCardLambda = new c(composableLambdaWrapper4, false, 386518627);
        defaultContentLambda = new c(composableLambdaWrapper5, false, 1208246775);
        defaultCardLambda = new c(composableLambdaWrapper6, false, 1995771292);
    }

    /**
     * One public static forwarder per private body; each passes the composer and its int through
     * unchanged.
     */
    public static z_2 defaultContentPreview(l composer, int num) {
        return defaultContentPreviewBody(composer, num);
    }

    public static z_2 alarmErrorCardPreview(l composer, int num) {
        return alarmErrorCardPreviewBody(composer, num);
    }

    public static z_2 countContentPreview(l composer, int num) {
        return countContentPreviewBody(composer, num);
    }

    public static z_2 defaultCardPreview(l composer, int num) {
        return defaultCardPreviewBody(composer, num);
    }

    public static z_2 alarmErrorContentPreview(l composer, int num) {
        return alarmErrorContentPreviewBody(composer, num);
    }

    public static z_2 countCardPreview(l composer, int num) {
        return countCardPreviewBody(composer, num);
    }

    private static final z_2 defaultContentPreviewBody(l composer, int composerIntVal) {
        // The body runs only when T returns true. T's second argument is false exactly when the
        // low two bits of composerIntVal are binary 10, as for 2 or 6, and W() is called instead.
        // The same check guards all six bodies.
        if (((o_2) composer).T(composerIntVal & 1, (composerIntVal & 3) != 2)) {
            // All five arguments after the config are null and the call closes with 0 and 62. The
            // other two content previews change these final values along with the arguments they
            // fill in.
            CloudWatchSummaryWidgetKt.CloudWatchSummaryContent(new CloudWatchSummaryConfig(null, null, null, null, null, null, null, null, 255, null), null, null, null, null, null, (o_2) composer, 0, 62);
        } else {
            ((o_2) composer).W();
        }
        return z_2.a;
    }

    private static final z_2 alarmErrorContentPreviewBody(l composer, int composerIntVal) {
        if (((o_2) composer).T(composerIntVal & 1, (composerIntVal & 3) != 2)) {
            // The fifth argument is the error text. Here 46 is 62 with bit 16 cleared, which is
            // the position of that argument.
            CloudWatchSummaryWidgetKt.CloudWatchSummaryContent(new CloudWatchSummaryConfig(null, null, null, null, null, null, null, null, 255, null), null, null, null, "Alarm data can not be loaded at this time", null, (o_2) composer, 24576, 46);
        } else {
            ((o_2) composer).W();
        }
        return z_2.a;
    }

    private static final z_2 defaultCardPreviewBody(l composer, int composerIntVal) {
        if (((o_2) composer).T(composerIntVal & 1, (composerIntVal & 3) != 2)) {
            // The padded modifier becomes the first argument of n8_2.a and the content lambda the
            // eighth; 12582918 and 126 are the same for all three cards.
            g3.r_2 paddedModifier = e_2.F(g3.o_2.b, SpacesKt.getPADDING_M());
            // This card passes defaultContentLambda. The alarm and count card bodies differ only
            // in passing alarmErrorContentLambda or countContentLambda here.
            n8_2.a(paddedModifier, null, 0L, 0L, 0.0f, 0.0f, null, defaultContentLambda, (o_2) composer, 12582918, 126);
        } else {
            ((o_2) composer).W();
        }
        return z_2.a;
    }

    private static final z_2 alarmErrorCardPreviewBody(l composer, int composerIntVal) {
        if (((o_2) composer).T(composerIntVal & 1, (composerIntVal & 3) != 2)) {
            g3.r_2 paddedModifier = e_2.F(g3.o_2.b, SpacesKt.getPADDING_M());
            n8_2.a(paddedModifier, null, 0L, 0L, 0.0f, 0.0f, null, alarmErrorContentLambda, (o_2) composer, 12582918, 126);
        } else {
            ((o_2) composer).W();
        }
        return z_2.a;
    }

    private static final z_2 countContentPreviewBody(l composer, int composerIntVal) {
        if (((o_2) composer).T(composerIntVal & 1, (composerIntVal & 3) != 2)) {
            // The third and fourth arguments are 3 and 100. Here 50 is 62 with bits 4 and 8
            // cleared, which are the positions of those two arguments if the config counts as bit
            // 1; bit 1 is clear in all three content previews.
            CloudWatchSummaryWidgetKt.CloudWatchSummaryContent(new CloudWatchSummaryConfig(null, null, null, null, null, null, null, null, 255, null), null, 3, 100, null, null, (o_2) composer, 3456, 50);
        } else {
            ((o_2) composer).W();
        }
        return z_2.a;
    }

    private static final z_2 countCardPreviewBody(l composer, int composerIntVal) {
        if (((o_2) composer).T(composerIntVal & 1, (composerIntVal & 3) != 2)) {
            g3.r_2 paddedModifier = e_2.F(g3.o_2.b, SpacesKt.getPADDING_M());
            n8_2.a(paddedModifier, null, 0L, 0L, 0.0f, 0.0f, null, countContentLambda, (o_2) composer, 12582918, 126);
        } else {
            ((o_2) composer).W();
        }
        return z_2.a;
    }

    /**
     * Each getter returns the static field whose c was built with the key shown in the getter's
     * name.
     */
    public final p_2 getLambda$_1101031856$library() {
        return countContentLambda;
    }

    public final p_2 getLambda$_1492219317$library() {
        return countCardLambda;
    }

    public final p_2 getLambda$1829272958$library() {
        return alarmErrorContentLambda;
    }

    public final p_2 getLambda$386518627$library() {
        return alarmErrorCardLambda;
    }

    public final p_2 getLambda$1208246775$library() {
        return defaultContentLambda;
    }

    public final p_2 getLambda$1995771292$library() {
        return defaultCardLambda;
    }
}
