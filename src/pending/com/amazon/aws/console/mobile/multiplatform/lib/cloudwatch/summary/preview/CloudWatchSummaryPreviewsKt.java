/*
 * Defines three theme-wrapped preview entry points for the CloudWatch summary widget, each
 * rendering one card lambda from the singleton holder. The error preview uses
 * alarmErrorCardLambda, the plain preview uses countCardLambda and the shimmer preview uses
 * defaultCardLambda. After drawing, each preview stores a PreviewBlockLambda, built from its own
 * int argument and a tag, in field d of the value returned by u(), but only when that value is
 * non-null. The private block bodies run the preview again with changed | 1 passed through p_2.D,
 * and the public widget*PreviewBlock methods only forward to those bodies.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.preview;

import previews.PreviewBlockLambda;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import is.z_2;

import r2.j1_2;
import r2.l;
import r2.o_2;
import r2.p_2;

public final class CloudWatchSummaryPreviewsKt {
    public static final void CloudWatchSummaryWidgetErrorPreview(l composer, int composerIntVal) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(1705563369);
        // The second argument is true for any nonzero composerIntVal, so 4 gives true and 0 gives
        // false. On the false path W() is called and AcmaTheme_KTwxG1Y is skipped.
        if (composerImpl.T(composerIntVal & 1, composerIntVal != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$CloudWatchSummaryPreviewsKt.INSTANCE.getLambda$386518627$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 velocityTrackerStrategyImpulse2 = composerImpl.u();
        if (velocityTrackerStrategyImpulse2 != null) {
            // Each preview uses its own tag: 2 here, 1 for the widget preview and 0 for the
            // shimmer preview.
            velocityTrackerStrategyImpulse2.d = new PreviewBlockLambda(composerIntVal, 2);
        }
    }

    private static final z_2 widgetErrorPreviewBlockBody(int changed, l composerIntVal, int force) {
        // Sets the lowest bit of changed before the preview runs again; for example, 0 becomes 1
        // and 1 stays 1.
        CloudWatchSummaryWidgetErrorPreview(composerIntVal, p_2.D(changed | 1));
        return z_2.a;
    }

    public static final void CloudWatchSummaryWidgetPreview(l composer, int composerIntVal) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(-1961162747);
        if (composerImpl.T(composerIntVal & 1, composerIntVal != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$CloudWatchSummaryPreviewsKt.INSTANCE.getLambda$_1492219317$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 velocityTrackerStrategyImpulse2 = composerImpl.u();
        if (velocityTrackerStrategyImpulse2 != null) {
            velocityTrackerStrategyImpulse2.d = new PreviewBlockLambda(composerIntVal, 1);
        }
    }

    private static final z_2 widgetPreviewBlockBody(int changed, l composerIntVal, int force) {
        CloudWatchSummaryWidgetPreview(composerIntVal, p_2.D(changed | 1));
        return z_2.a;
    }

    public static final void CloudWatchSummaryWidgetShimmerPreview(l composer, int composerIntVal) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(-1712551262);
        if (composerImpl.T(composerIntVal & 1, composerIntVal != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$CloudWatchSummaryPreviewsKt.INSTANCE.getLambda$1995771292$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 velocityTrackerStrategyImpulse2 = composerImpl.u();
        if (velocityTrackerStrategyImpulse2 != null) {
            velocityTrackerStrategyImpulse2.d = new PreviewBlockLambda(composerIntVal, 0);
        }
    }

    private static final z_2 widgetShimmerPreviewBlockBody(int changed, l composerIntVal, int force) {
        CloudWatchSummaryWidgetShimmerPreview(composerIntVal, p_2.D(changed | 1));
        return z_2.a;
    }

    /**
     * Public forwarder that makes the private body reachable from outside the class; the other two
     * forwarders do the same for their bodies.
     */
    public static z_2 widgetPreviewBlock(int changed, l composer, int force) {
        return widgetPreviewBlockBody(changed, composer, force);
    }

    public static z_2 widgetErrorPreviewBlock(int changed, l composer, int force) {
        return widgetErrorPreviewBlockBody(changed, composer, force);
    }

    public static z_2 widgetShimmerPreviewBlock(int changed, l composer, int force) {
        return widgetShimmerPreviewBlockBody(changed, composer, force);
    }
}
