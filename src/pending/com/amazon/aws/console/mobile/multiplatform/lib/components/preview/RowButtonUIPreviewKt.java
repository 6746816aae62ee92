/*
 * Three preview functions each wrap one content lambda, taken from the
 * ComposableSingletons$RowButtonUIPreviewKt singleton, in AcmaTheme_KTwxG1Y when T returns true,
 * and call W on the composer otherwise. After either branch each one reads u() and, when that is
 * non-null, stores a new RowPreviewDispatcher in its d field, built from the incoming $changed and
 * an index (0, 1 or 2 here). The private entry methods run a preview again with D($changed | 1)
 * and return is.z_2.a. The public restart methods forward to those entries, which lets code
 * outside the class reach them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import r2.j1_2;

public final class RowButtonUIPreviewKt {
    /**
     * The third parameter i is ignored. Or-ing with 1 only sets the lowest bit, so $changed 0
     * passes D(1) to the preview and $changed 4 passes D(5).
     */
    private static final is.z_2 multipleButtonsPreviewEntry(int $changed, r2.l $composer, int i) {
        MultipleButtonsPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void MultipleButtonsPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        // Each preview passes its own constant to e0; no two previews in these files share one.
        composerImpl.e0(1316255237);
        // T receives the lowest bit of $changed and whether $changed is non-zero: $changed 0 gives
        // T(0, false), and $changed 1 gives T(1, true).
        if (composerImpl.T($changed & 1, $changed != 0)) {
            // The arguments 0L, false, 384 and 3 are identical in every theme call in these files;
            // only the content lambda changes.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowButtonUIPreviewKt.INSTANCE.getLambda$132680319$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        // u() is read after both branches, so the dispatcher is attached whether the theme ran or
        // W was called; a null result leaves nothing attached.
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The dispatcher gets the original $changed, not the value with the low bit set; index
            // 2 belongs to this preview alone.
            scope.d = new RowPreviewDispatcher($changed, 2);
        }
    }

    private static final is.z_2 multipleButtonsWithStatesPreviewEntry(int $changed, r2.l $composer, int i) {
        MultipleButtonsWithStatesPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void MultipleButtonsWithStatesPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(788058685);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowButtonUIPreviewKt.INSTANCE.getLambda$2053183031$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 1 is unique to this preview; across these files the indexes run from 0 to 20
            // with no repeats.
            scope.d = new RowPreviewDispatcher($changed, 1);
        }
    }

    private static final is.z_2 singleButtonPreviewEntry(int $changed, r2.l $composer, int i) {
        SingleButtonPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void SingleButtonPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(1603424000);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowButtonUIPreviewKt.INSTANCE.getLambda$_1679221562$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new RowPreviewDispatcher($changed, 0);
        }
    }

    /**
     * A public forwarder whose result is whatever the private entry returns, always is.z_2.a.
     */
    public static is.z_2 restartMultipleButtonsWithStatesPreview(int $changed, r2.l $composer, int i) {
        return multipleButtonsWithStatesPreviewEntry($changed, $composer, i);
    }

    public static is.z_2 restartSingleButtonPreview(int $changed, r2.l $composer, int i) {
        return singleButtonPreviewEntry($changed, $composer, i);
    }

    public static is.z_2 restartMultipleButtonsPreview(int $changed, r2.l $composer, int i) {
        return multipleButtonsPreviewEntry($changed, $composer, i);
    }
}
