/*
 * Declares seven previews of the section header statistic layout, each drawing AcmaTheme around a
 * fixed lambda from ComposableSingletons$SectionHeaderColumnStatisticUIPreviewKt, so no data is
 * built here. Every preview follows the same order: e0 with its own constant, a T gate that either
 * draws the theme or calls W(), then a SearchBarSectionPreviewDispatcher attached to the group
 * from u() when one is returned. Selectors 17 to 23 tell the seven previews apart. The private
 * update methods re-enter a preview with bit 0 of $changed set, and the public restart methods at
 * the end forward to them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import r2.j1_2;

/**
 * No fields, only static methods. It shares the dispatcher class with
 * SearchBarWithChipsUIPreviewKt, which uses selectors 13 to 16.
 */
public final class SectionHeaderColumnStatisticUIPreviewKt {

    private static final is.z_2 firstColumnOnlyPreviewUpdate(int RecomposeScopeImpl, r2.l composer, int i) {
        // Sets bit 0 before r2.p_2.D, e.g. 4 becomes 5; i is unused.
        SectionHeaderColumnStatisticUIFirstColumnOnlyPreview(composer, r2.p_2.D(RecomposeScopeImpl | 1));
        return is.z_2.a;
    }

    private static final is.z_2 longTextPreviewUpdate(int RecomposeScopeImpl, r2.l composer, int i) {
        // Re-enters the long-text preview with $changed | 1.
        SectionHeaderColumnStatisticUILongTextPreview(composer, r2.p_2.D(RecomposeScopeImpl | 1));
        return is.z_2.a;
    }

    private static final is.z_2 mixedEmptyFieldsPreviewUpdate(int RecomposeScopeImpl, r2.l composer, int i) {
        // Re-enters the mixed-empty-fields preview, e.g. 0 becomes 1.
        SectionHeaderColumnStatisticUIMixedEmptyFieldsPreview(composer, r2.p_2.D(RecomposeScopeImpl | 1));
        return is.z_2.a;
    }

    private static final is.z_2 previewUpdate(int RecomposeScopeImpl, r2.l composer, int i) {
        // Re-enters the base preview with bit 0 set.
        SectionHeaderColumnStatisticUIPreview(composer, r2.p_2.D(RecomposeScopeImpl | 1));
        return is.z_2.a;
    }

    private static final is.z_2 secondColumnOnlyPreviewUpdate(int RecomposeScopeImpl, r2.l composer, int i) {
        // Re-enters the second-column-only preview; i is ignored.
        SectionHeaderColumnStatisticUISecondColumnOnlyPreview(composer, r2.p_2.D(RecomposeScopeImpl | 1));
        return is.z_2.a;
    }

    private static final is.z_2 subtitlesOnlyPreviewUpdate(int RecomposeScopeImpl, r2.l composer, int i) {
        // Re-enters the subtitles-only preview, e.g. 2 becomes 3.
        SectionHeaderColumnStatisticUISubtitlesOnlyPreview(composer, r2.p_2.D(RecomposeScopeImpl | 1));
        return is.z_2.a;
    }

    private static final is.z_2 titlesOnlyPreviewUpdate(int RecomposeScopeImpl, r2.l composer, int i) {
        // Re-enters the titles-only preview with bit 0 set.
        SectionHeaderColumnStatisticUITitlesOnlyPreview(composer, r2.p_2.D(RecomposeScopeImpl | 1));
        return is.z_2.a;
    }

    /**
     * Selector 18. With $changed 0 the T gate gets 0 and false; with 1 it gets 1 and true.
     */
    public static final void SectionHeaderColumnStatisticUIFirstColumnOnlyPreview(r2.l composer, final int $changed) {
        r2.o_2 $composer = (r2.o_2) composer;
        $composer.e0(1830925978);
        if ($composer.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderColumnStatisticUIPreviewKt.INSTANCE.getLambda$_2046735008$library(), $composer, 384, 3);
        } else {
            $composer.W();
        }
        // u() may return null, in which case no dispatcher is stored.
        j1_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SearchBarSectionPreviewDispatcher($changed, 18);
        }
    }

    /**
     * Same shape as the other previews, with key 2096115845 and selector 20.
     */
    public static final void SectionHeaderColumnStatisticUILongTextPreview(r2.l composer, final int $changed) {
        r2.o_2 $composer = (r2.o_2) composer;
        $composer.e0(2096115845);
        if ($composer.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderColumnStatisticUIPreviewKt.INSTANCE.getLambda$_2093347713$library(), $composer, 384, 3);
        } else {
            $composer.W();
        }
        j1_2 endRestartGroup = $composer.u();
        // The dispatcher keeps the original $changed, not the value with bit 0 set.
        if (endRestartGroup != null) {
            endRestartGroup.d = new SearchBarSectionPreviewDispatcher($changed, 20);
        }
    }

    /**
     * Selector 17, the lowest of this file's range.
     */
    public static final void SectionHeaderColumnStatisticUIMixedEmptyFieldsPreview(r2.l composer, final int $changed) {
        r2.o_2 $composer = (r2.o_2) composer;
        $composer.e0(691554215);
        if ($composer.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderColumnStatisticUIPreviewKt.INSTANCE.getLambda$743147937$library(), $composer, 384, 3);
        } else {
            $composer.W();
        }
        j1_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SearchBarSectionPreviewDispatcher($changed, 17);
        }
    }

    /**
     * Base preview; selector 23 is the highest value either file passes to the dispatcher.
     */
    public static final void SectionHeaderColumnStatisticUIPreview(r2.l composer, final int $changed) {
        r2.o_2 $composer = (r2.o_2) composer;
        $composer.e0(1644731100);
        if ($composer.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderColumnStatisticUIPreviewKt.INSTANCE.getLambda$_1329393450$library(), $composer, 384, 3);
        } else {
            $composer.W();
        }
        j1_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SearchBarSectionPreviewDispatcher($changed, 23);
        }
    }

    /**
     * Selector 19; the constant here is negative, while the other six are positive.
     */
    public static final void SectionHeaderColumnStatisticUISecondColumnOnlyPreview(r2.l composer, final int $changed) {
        r2.o_2 $composer = (r2.o_2) composer;
        $composer.e0(-793364174);
        if ($composer.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderColumnStatisticUIPreviewKt.INSTANCE.getLambda$_741770452$library(), $composer, 384, 3);
        } else {
            $composer.W();
        }
        j1_2 endRestartGroup = $composer.u();
        // Attached only when u() returns a group.
        if (endRestartGroup != null) {
            endRestartGroup.d = new SearchBarSectionPreviewDispatcher($changed, 19);
        }
    }

    /**
     * Selector 21.
     */
    public static final void SectionHeaderColumnStatisticUISubtitlesOnlyPreview(r2.l composer, final int $changed) {
        r2.o_2 $composer = (r2.o_2) composer;
        $composer.e0(459397519);
        if ($composer.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderColumnStatisticUIPreviewKt.INSTANCE.getLambda$_89888299$library(), $composer, 384, 3);
        } else {
            $composer.W();
        }
        j1_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SearchBarSectionPreviewDispatcher($changed, 21);
        }
    }

    /**
     * Selector 22.
     */
    public static final void SectionHeaderColumnStatisticUITitlesOnlyPreview(r2.l composer, final int $changed) {
        r2.o_2 $composer = (r2.o_2) composer;
        $composer.e0(1364864035);
        if ($composer.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$SectionHeaderColumnStatisticUIPreviewKt.INSTANCE.getLambda$_325258851$library(), $composer, 384, 3);
        } else {
            $composer.W();
        }
        j1_2 endRestartGroup = $composer.u();
        // Same null check as the other previews before storing d.
        if (endRestartGroup != null) {
            endRestartGroup.d = new SearchBarSectionPreviewDispatcher($changed, 22);
        }
    }

    // Entry points through which the preview lambda classes reach the private bodies above.
    public static is.z_2 restartMixedEmptyFieldsPreview(int $changed, r2.l composer, int i) {
        // Forwards all three arguments unchanged.
        return mixedEmptyFieldsPreviewUpdate($changed, composer, i);
    }

    public static is.z_2 restartPreview(int $changed, r2.l composer, int i) {
        // The wrapper, not this method, sets bit 0.
        return previewUpdate($changed, composer, i);
    }

    public static is.z_2 restartLongTextPreview(int $changed, r2.l composer, int i) {
        // Reaches the long-text re-entry.
        return longTextPreviewUpdate($changed, composer, i);
    }

    public static is.z_2 restartSubtitlesOnlyPreview(int $changed, r2.l composer, int i) {
        // Reaches the subtitles-only re-entry.
        return subtitlesOnlyPreviewUpdate($changed, composer, i);
    }

    public static is.z_2 restartTitlesOnlyPreview(int $changed, r2.l composer, int i) {
        // Reaches the titles-only re-entry.
        return titlesOnlyPreviewUpdate($changed, composer, i);
    }

    public static is.z_2 restartSecondColumnOnlyPreview(int $changed, r2.l composer, int i) {
        // Reaches the second-column-only re-entry.
        return secondColumnOnlyPreviewUpdate($changed, composer, i);
    }

    public static is.z_2 restartFirstColumnOnlyPreview(int $changed, r2.l composer, int i) {
        // Reaches the first-column-only re-entry; the last argument is ignored downstream.
        return firstColumnOnlyPreviewUpdate($changed, composer, i);
    }
}
