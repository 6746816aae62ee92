/*
 * Renders three previews of the metrics screen from one built-in JSON sample of three EC2 metrics.
 * Each public preview takes a Composer and a change-flag int, builds the sample string and hands
 * AcmaTheme a StringPreviewLambda that carries it. The private $lambda$0 bodies wrap another such
 * lambda in SurfaceKt.a, and the $lambda$0$0 bodies call MetricsScreenUI with fixed title and
 * subtitle text. The three previews differ only in group keys, lambda indices and the text given
 * to MetricsScreenUI. The $lambda$1 bodies re-run their preview with bit 0 of the flags set, and
 * the static invoke methods expose every private body.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service;

import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MetricsScreenUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import previewlambdas.PreviewRestartLambda;
import previewlambdas.StringPreviewLambda;

import stdlib.Unit;

import app.composable.SurfaceKt;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.RuntimeHelpers;

import runtimesupport.ComposableLambdaKt;

/**
 * Previews for metrics screens
 */
public final class MetricsScreenUIPreviews {
    /**
     * Builds a JSON array of three entries, each with a displayName, a metric object holding name
     * and namespace, and a statistic: two entries use Average and one uses Sum. Each call returns
     * a newly built string with the same content, so every preview run renders the same data.
     */
    private final String createSampleMetricsJson() {
        return "[\n    {\n        \"displayName\": \"CPU Utilization\",\n        \"metric\": {\n            \"name\": \"CPUUtilization\",\n            \"namespace\": \"AWS/EC2\"\n        },\n        \"statistic\": \"Average\"\n    },\n    {\n        \"displayName\": \"Memory Usage\",\n        \"metric\": {\n            \"name\": \"MemoryUtilization\", \n            \"namespace\": \"AWS/EC2\"\n        },\n        \"statistic\": \"Average\"\n    },\n    {\n        \"displayName\": \"Network In\",\n        \"metric\": {\n            \"name\": \"NetworkIn\",\n            \"namespace\": \"AWS/EC2\"\n        },\n        \"statistic\": \"Sum\"\n    }\n]";
    }

    /**
     * Passes the sample JSON to the theme only when the flag test below allows it and otherwise
     * skips to the end of its group. In both cases it then registers a restart lambda if
     * endRestartGroup returns a scope.
     */
    public final void MetricsScreenPreview(final Composer composer, final int $changed) {
        var $changed1 = $changed;
        var $composer = (ComposerImpl) composer;
        // The integer key is different in each of the three previews and must stay paired with the
        // endRestartGroup call at the end of the method.
        $composer.startRestartGroup(-1860318866);

        // If the caller left bits 1-2 clear, the composer is asked whether this instance changed:
        // it adds 4 for changed and 2 for unchanged. Example: $changed 0 with no change gives 2.
        if (($changed1 & 6) == 0)
            $changed1 |= $composer.changed(this) ? 4 : 2;

        // The second argument is false only when the low two bits equal 2. In the unchanged case
        // above, 2 & 3 = 2, so it is false; with 4, 4 & 3 = 0, so it is true.
        if ($composer.T($changed1 & 1, ($changed1 & 3) != 2)) {
            final var sampleMetricsConfig = createSampleMetricsJson();

            // The content is a StringPreviewLambda holding the sample string and index 10 under
            // group key 2022409780; the values 0L, false, 384 and 3 are the same in all three
            // previews.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableLambdaKt.d(2022409780,
                new StringPreviewLambda(sampleMetricsConfig, 10),
                $composer), $composer, 384, 3);
        } else
            $composer.skipToGroupEnd();

        final var $this$endRestartGroup$iv = $composer.endRestartGroup();

        if ($this$endRestartGroup$iv != null) {
            // The restart lambda gets this instance, the original $changed rather than the updated
            // $changed1, and index 0; the other two previews use 2 and 1. A null scope means
            // nothing is stored.
            $this$endRestartGroup$iv.d = new PreviewRestartLambda(this, $changed, 0);
        }
    }

    /**
     * Same flow as MetricsScreenPreview, with its own group key, lambda index 13 and restart index
     * 2.
     */
    public final void MetricsScreenNoSubtitlePreview(final Composer composer, final int $changed) {
        var $changed1 = $changed;
        var $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(100548615);

        if (($changed1 & 6) == 0)
            $changed1 |= $composer.changed(this) ? 4 : 2;

        if ($composer.T($changed1 & 1, ($changed1 & 3) != 2)) {
            final var sampleMetricsConfig = createSampleMetricsJson();

            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableLambdaKt.d(1699953997,
                new StringPreviewLambda(sampleMetricsConfig, 13),
                $composer), $composer, 384, 3);
        } else
            $composer.skipToGroupEnd();

        final var $this$endRestartGroup$iv = $composer.endRestartGroup();

        if ($this$endRestartGroup$iv != null) {
            $this$endRestartGroup$iv.d = new PreviewRestartLambda(this, $changed, 2);
        }
    }

    /**
     * Same flow again, with lambda index 12 and restart index 1.
     */
    public final void MetricsScreenCustomTitlePreview(final Composer composer, final int $changed) {
        var $changed1 = $changed;
        var $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(1247145363);

        if (($changed1 & 6) == 0)
            $changed1 |= $composer.changed(this) ? 4 : 2;

        if ($composer.T($changed1 & 1, ($changed1 & 3) != 2)) {
            final var sampleMetricsConfig = createSampleMetricsJson();

            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableLambdaKt.d(-710895347,
                new StringPreviewLambda(sampleMetricsConfig, 12),
                $composer), $composer, 384, 3);
        } else
            $composer.skipToGroupEnd();

        final var $this$endRestartGroup$iv = $composer.endRestartGroup();

        if ($this$endRestartGroup$iv != null) {
            $this$endRestartGroup$iv.d = new PreviewRestartLambda(this, $changed, 1);
        }
    }

    /**
     * Re-runs MetricsScreenPreview with $changed | 1 passed through updateChangedFlags; $force is
     * not read. Example: $changed 2 becomes 3 before the update.
     */
    private static final Unit MetricsScreenPreview$lambda$1(final MetricsScreenUIPreviews this$0, final int $changed, final Composer composer, final int $force) {
        this$0.MetricsScreenPreview(composer, RuntimeHelpers.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Calls MetricsScreenUI with the sample JSON, a title and a subtitle when the low two flag
     * bits are not 2; otherwise it skips to the group end.
     */
    private static final Unit MetricsScreenPreview$lambda$0$0(final String $sampleMetricsConfig, final Composer composer, final int $changed) {
        var $composer = (ComposerImpl) composer;
        if ($composer.T($changed & 1, ($changed & 3) != 2))
            MetricsScreenUIKt.MetricsScreenUI($sampleMetricsConfig,
                                              "CloudWatch Metrics",
                                              "EC2 Instance Performance",
                                              $composer,
                                              432,
                                              0);
        else
            $composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }

    /**
     * Wraps the content in SurfaceKt.a, with null, zero and 0L for its first seven arguments and a
     * StringPreviewLambda holding the sample and index 11. The values 12582912 and 127 are the
     * same in all three surface bodies.
     */
    private static final Unit MetricsScreenPreview$lambda$0(final String $sampleMetricsConfig, final Composer composer, final int $changed) {
        var $composer = (ComposerImpl) composer;
        if ($composer.T($changed & 1, ($changed & 3) != 2))
            SurfaceKt.a(null,
                        null,
                        0L,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdaKt.d(-1098548487,
                                new StringPreviewLambda($sampleMetricsConfig,
                            11), $composer), $composer, 12582912, 127);
        else
            $composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }

    private static final Unit MetricsScreenNoSubtitlePreview$lambda$1(final MetricsScreenUIPreviews this$0, final int $changed, final Composer composer, final int $force) {
        this$0.MetricsScreenNoSubtitlePreview(composer, RuntimeHelpers.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Uses the title System Metrics and a null subtitle. It passes 48 and 4 where the other two
     * screen calls pass 432 and 0; since 432 equals 48 + 384, this call drops the 384 part along
     * with the subtitle.
     */
    private static final Unit MetricsScreenNoSubtitlePreview$lambda$0$0(final String $sampleMetricsConfig, final Composer composer, final int $changed) {
        var $composer = (ComposerImpl) composer;
        if ($composer.T($changed & 1, ($changed & 3) != 2))
            MetricsScreenUIKt.MetricsScreenUI($sampleMetricsConfig,
                                              "System Metrics",
                                              null,
                                              $composer,
                                              48,
                                              4);
        else
            $composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }

    private static final Unit MetricsScreenNoSubtitlePreview$lambda$0(final String $sampleMetricsConfig, final Composer composer, final int $changed) {
        var $composer = (ComposerImpl) composer;
        if ($composer.T($changed & 1, ($changed & 3) != 2))
            SurfaceKt.a(null,
                        null,
                        0L,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdaKt.d(-697712686,
                                new StringPreviewLambda($sampleMetricsConfig,
                            9), $composer), $composer, 12582912, 127);
        else
            $composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }

    private static final Unit MetricsScreenCustomTitlePreview$lambda$1(final MetricsScreenUIPreviews this$0, final int $changed, final Composer composer, final int $force) {
        this$0.MetricsScreenCustomTitlePreview(composer, RuntimeHelpers.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same as the first screen body, but with the Application Metrics title and a Lambda
     * performance subtitle.
     */
    private static final Unit MetricsScreenCustomTitlePreview$lambda$0$0(final String $sampleMetricsConfig, final Composer composer, final int $changed) {
        var $composer = (ComposerImpl) composer;
        if ($composer.T($changed & 1, ($changed & 3) != 2))
            MetricsScreenUIKt.MetricsScreenUI($sampleMetricsConfig,
                                              "Application Metrics",
                                              "Lambda Function Performance Overview",
                                              $composer,
                                              432,
                                              0);
        else
            $composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }

    private static final Unit MetricsScreenCustomTitlePreview$lambda$0(final String $sampleMetricsConfig, final Composer composer, final int $changed) {
        var $composer = (ComposerImpl) composer;
        if ($composer.T($changed & 1, ($changed & 3) != 2))
            SurfaceKt.a(null,
                        null,
                        0L,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdaKt.d(-2024118488,
                                new StringPreviewLambda($sampleMetricsConfig,
                            8), $composer), $composer, 12582912, 127);
        else
            $composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }

    // Entry points used by the preview lambda classes
    public static Unit invokeCustomTitleScreen(String s, Composer composer, int changed) {
        // Each invoke method forwards its arguments unchanged to exactly one private body, so the
        // bodies stay private while the lambda classes can still reach them.
        return MetricsScreenCustomTitlePreview$lambda$0$0(s, composer, changed);
    }

    public static Unit invokeCustomTitleSurface(String s, Composer composer, int changed) {
        return MetricsScreenCustomTitlePreview$lambda$0(s, composer, changed);
    }

    public static Unit invokeCustomTitleRestart(MetricsScreenUIPreviews previews, int changed, Composer composer, int force) {
        return MetricsScreenCustomTitlePreview$lambda$1(previews, changed, composer, force);
    }

    public static Unit invokePreviewSurface(String s, Composer composer, int changed) {
        return MetricsScreenPreview$lambda$0(s, composer, changed);
    }

    public static Unit invokeNoSubtitleSurface(String s, Composer composer, int changed) {
        return MetricsScreenNoSubtitlePreview$lambda$0(s, composer, changed);
    }

    public static Unit invokeNoSubtitleRestart(MetricsScreenUIPreviews previews, int changed, Composer composer, int force) {
        return MetricsScreenNoSubtitlePreview$lambda$1(previews, changed, composer, force);
    }

    public static Unit invokePreviewScreen(String s, Composer composer, int changed) {
        return MetricsScreenPreview$lambda$0$0(s, composer, changed);
    }

    public static Unit invokeNoSubtitleScreen(String s, Composer composer, int changed) {
        return MetricsScreenNoSubtitlePreview$lambda$0$0(s, composer, changed);
    }

    public static Unit invokePreviewRestart(MetricsScreenUIPreviews previews, int changed, Composer composer, int force) {
        return MetricsScreenPreview$lambda$1(previews, changed, composer, force);
    }

    public static final int $stable = 0;
}
