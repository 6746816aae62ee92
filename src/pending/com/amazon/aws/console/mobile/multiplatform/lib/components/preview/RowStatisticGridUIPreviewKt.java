/*
 * Four preview functions each place a content lambda from the
 * ComposableSingletons$RowStatisticGridUIPreviewKt singleton inside AcmaTheme_KTwxG1Y when T
 * returns true, and call W otherwise. Whichever branch runs, each preview then takes u() and, if
 * it is non-null, sets its d field to a RowPreviewDispatcher carrying the original $changed and an
 * index from 6 to 9. Private entry methods call the previews again with D($changed | 1) and yield
 * is.z_2.a, and public restart methods give outside code access to them. The indexes do not follow
 * declaration order here, so match them by value, not position.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import r2.j1_2;

public final class RowStatisticGridUIPreviewKt {
    /**
     * $changed 6 becomes D(7) for the preview; a value that already has the low bit set, such as
     * 7, is passed through as D(7). The argument i is ignored.
     */
    private static final is.z_2 mixedColumnLayoutPreviewEntry(int $changed, r2.l $composer, int i) {
        MixedColumnLayoutPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void MixedColumnLayoutPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        // e0 keys may be negative, as here; each key is still unique among the previews in these
        // files.
        composerImpl.e0(-484934573);
        // The first argument is $changed & 1, so only the lowest bit matters there, while the
        // second is true for any non-zero $changed, including even values like 2.
        if (composerImpl.T($changed & 1, $changed != 0)) {
            // The content lambda is the only thing that differs from the other theme calls; the
            // arguments 0L, false, 384 and 3 are the same in every call.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowStatisticGridUIPreviewKt.INSTANCE.getLambda$_1275408103$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        // The scope comes back after the branch, so a W-only call still attaches the dispatcher.
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 7 belongs to this preview, even though it is declared first; the second
            // preview has 6.
            scope.d = new RowPreviewDispatcher($changed, 7);
        }
    }

    private static final is.z_2 gridSnapDistributionPreviewEntry(int $changed, r2.l $composer, int i) {
        GridSnapDistributionPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void GridSnapDistributionPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(1483417672);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowStatisticGridUIPreviewKt.INSTANCE.getLambda$1792169410$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 6 is used only by this preview.
            scope.d = new RowPreviewDispatcher($changed, 6);
        }
    }

    private static final is.z_2 complexMixedContentPreviewEntry(int $changed, r2.l $composer, int i) {
        ComplexMixedContentPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void ComplexMixedContentPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(1938115238);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowStatisticGridUIPreviewKt.INSTANCE.getLambda$_1792702996$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 8 keeps the 0 to 20 sequence free of repeats; reusing an index already taken
            // elsewhere in these files would break that.
            scope.d = new RowPreviewDispatcher($changed, 8);
        }
    }

    private static final is.z_2 basicGridFillPreviewEntry(int $changed, r2.l $composer, int i) {
        BasicGridFillPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void BasicGridFillPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(-1875907889);
        // When T returns false, AcmaTheme_KTwxG1Y is not called, so its content lambda is never
        // fetched from INSTANCE.
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowStatisticGridUIPreviewKt.INSTANCE.getLambda$_1873309035$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 9 is the highest in this file; the sectioned grid previews continue at 10.
            scope.d = new RowPreviewDispatcher($changed, 9);
        }
    }

    /**
     * Public forwarders with the same three-argument shape as the private entries; each returns
     * the entry's is.z_2.a.
     */
    public static is.z_2 restartComplexMixedContentPreview(int $changed, r2.l $composer, int i) {
        return complexMixedContentPreviewEntry($changed, $composer, i);
    }

    public static is.z_2 restartGridSnapDistributionPreview(int $changed, r2.l $composer, int i) {
        return gridSnapDistributionPreviewEntry($changed, $composer, i);
    }

    public static is.z_2 restartMixedColumnLayoutPreview(int $changed, r2.l $composer, int i) {
        return mixedColumnLayoutPreviewEntry($changed, $composer, i);
    }

    public static is.z_2 restartBasicGridFillPreview(int $changed, r2.l $composer, int i) {
        return basicGridFillPreviewEntry($changed, $composer, i);
    }
}
