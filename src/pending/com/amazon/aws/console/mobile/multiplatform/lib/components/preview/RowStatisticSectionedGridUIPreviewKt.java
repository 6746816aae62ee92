/*
 * Four preview functions wrap content lambdas from the
 * ComposableSingletons$RowStatisticSectionedGridUIPreviewKt singleton in AcmaTheme_KTwxG1Y, using
 * the same T/W branch as the other preview files. After the branch, each one attaches a
 * RowPreviewDispatcher holding the original $changed and an index from 10 to 13 to the non-null
 * result of u(). The private entries call the previews again with the low bit of $changed set and
 * return is.z_2.a. The public restart methods pass their arguments straight to those entries. The
 * last two previews declared hold indexes 13 and 12, in that order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import r2.j1_2;

public final class RowStatisticSectionedGridUIPreviewKt {
    /**
     * The preview always receives D of an odd number: $changed 10 becomes D(11). i is unused.
     */
    private static final is.z_2 threeColumnsLayoutPreviewEntry(int $changed, r2.l $composer, int i) {
        ThreeColumnsLayoutPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void ThreeColumnsLayoutPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        // This negative constant for e0 appears nowhere else in these files.
        composerImpl.e0(-1576024103);
        // Passing $changed & 1 first and $changed != 0 second means $changed 0 is the only input
        // that yields T(0, false).
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.INSTANCE.getLambda$1945853215$library(), composerImpl, 384, 3);
        } else {
            // W is the only call on this path before the scope lookup; the theme content is
            // skipped.
            composerImpl.W();
        }
        // A null scope leaves the dispatcher unset; the preview still returns normally.
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 10 is the first one in this file and carries on from the grid file's 9.
            scope.d = new RowPreviewDispatcher($changed, 10);
        }
    }

    private static final is.z_2 noSectionTitlesPreviewEntry(int $changed, r2.l $composer, int i) {
        NoSectionTitlesPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void NoSectionTitlesPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(76174463);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.INSTANCE.getLambda$206189817$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 11 is unique to this preview in the shared range.
            scope.d = new RowPreviewDispatcher($changed, 11);
        }
    }

    private static final is.z_2 longContentPreviewEntry(int $changed, r2.l $composer, int i) {
        LongContentPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void LongContentPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(287019393);
        // The content comes from getLambda$595771131$library on the shared INSTANCE; the other
        // theme arguments match every other preview.
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.INSTANCE.getLambda$595771131$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // This preview uses 13 and the next one uses 12, so any code that looks up by index
            // must go by the number, not by position in the file.
            scope.d = new RowPreviewDispatcher($changed, 13);
        }
    }

    private static final is.z_2 basicSectionedGridPreviewEntry(int $changed, r2.l $composer, int i) {
        BasicSectionedGridPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void BasicSectionedGridPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(-1365886010);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.INSTANCE.getLambda$_2138975988$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 12 fills the gap left by the previous preview's 13.
            scope.d = new RowPreviewDispatcher($changed, 12);
        }
    }

    /**
     * Each restart method passes $changed, $composer and i to its entry unchanged; the entry then
     * applies | 1 and D.
     */
    public static is.z_2 restartThreeColumnsLayoutPreview(int $changed, r2.l $composer, int i) {
        return threeColumnsLayoutPreviewEntry($changed, $composer, i);
    }

    public static is.z_2 restartBasicSectionedGridPreview(int $changed, r2.l $composer, int i) {
        return basicSectionedGridPreviewEntry($changed, $composer, i);
    }

    /**
     * Public access point for the private longContentPreviewEntry.
     */
    public static is.z_2 restartLongContentPreview(int $changed, r2.l $composer, int i) {
        return longContentPreviewEntry($changed, $composer, i);
    }

    public static is.z_2 restartNoSectionTitlesPreview(int $changed, r2.l $composer, int i) {
        return noSectionTitlesPreviewEntry($changed, $composer, i);
    }
}
