/*
 * Seven preview functions share one pattern: each wraps a content lambda from the
 * ComposableSingletons$RowStatisticUIPreviewKt singleton in AcmaTheme_KTwxG1Y when T returns true,
 * and calls W when it returns false. After that branch, each reads u() and, if the result is
 * non-null, sets its d field to a new RowPreviewDispatcher built from the unmodified $changed and
 * an index from 14 to 20, in declaration order. The private entry methods call their preview again
 * with D($changed | 1), ignore their third argument and return is.z_2.a. The seven public restart
 * methods forward to those entries in an order that differs from the declaration order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import r2.j1_2;

public final class RowStatisticUIPreviewKt {
    /**
     * For $changed 14, or-ing with 1 gives 15, so the preview gets D(15); for 15 the value stays
     * 15. i has no effect.
     */
    private static final is.z_2 longStatisticContentPreviewEntry(int $changed, r2.l $composer, int i) {
        LongStatisticContentPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    /**
     * Like every preview here, this takes only the composer and $changed; no other data reaches
     * the content lambda through this method.
     */
    public static final void LongStatisticContentPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        // The e0 constant is specific to this preview; two previews sharing one would no longer be
        // told apart by that key.
        composerImpl.e0(-691359757);
        // With $changed 2, T gets (0, true): the low bit is clear, but the value is non-zero.
        if (composerImpl.T($changed & 1, $changed != 0)) {
            // The content lambda is taken from INSTANCE on each call to this branch; 0L, false,
            // 384 and 3 are the same as in every other theme call here.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowStatisticUIPreviewKt.INSTANCE.getLambda$_578311571$library(), composerImpl, 384, 3);
        } else {
            // W runs only when T returns false, and the scope lookup below still follows.
            composerImpl.W();
        }
        // The lookup happens after both branches, so the dispatcher is attached on either path
        // whenever u() returns non-null.
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 14 starts this file's range, continuing from the sectioned grid file's highest
            // index, 13.
            scope.d = new RowPreviewDispatcher($changed, 14);
        }
    }

    private static final is.z_2 hiddenStatisticsPreviewEntry(int $changed, r2.l $composer, int i) {
        HiddenStatisticsPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void HiddenStatisticsPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(1369982907);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowStatisticUIPreviewKt.INSTANCE.getLambda$1370066741$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 15 belongs to this preview alone.
            scope.d = new RowPreviewDispatcher($changed, 15);
        }
    }

    private static final is.z_2 accessoryTitlePreviewEntry(int $changed, r2.l $composer, int i) {
        AccessoryTitlePreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void AccessoryTitlePreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(1490420468);
        // Same branch as the other previews: T decides between the themed content and W.
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowStatisticUIPreviewKt.INSTANCE.getLambda$_2053709586$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 16 is used only here; the numbers in this file rise by one per preview in
            // declaration order.
            scope.d = new RowPreviewDispatcher($changed, 16);
        }
    }

    private static final is.z_2 basicRowStatisticPreviewEntry(int $changed, r2.l $composer, int i) {
        BasicRowStatisticPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void BasicRowStatisticPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(-1920242474);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowStatisticUIPreviewKt.INSTANCE.getLambda$_1917643620$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 17 keeps the range free of repeats.
            scope.d = new RowPreviewDispatcher($changed, 17);
        }
    }

    private static final is.z_2 multipleStatisticsPreviewEntry(int $changed, r2.l $composer, int i) {
        MultipleStatisticsPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void MultipleStatisticsPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(706609057);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowStatisticUIPreviewKt.INSTANCE.getLambda$787173531$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 18 is unique to this preview.
            scope.d = new RowPreviewDispatcher($changed, 18);
        }
    }

    private static final is.z_2 iconStatusTypesPreviewEntry(int $changed, r2.l $composer, int i) {
        IconStatusTypesPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void IconStatusTypesPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(1074827360);
        // T receives the same two derived arguments as everywhere else: the low bit of $changed
        // and whether $changed is non-zero.
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowStatisticUIPreviewKt.INSTANCE.getLambda$_1419021914$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 19 is the second-to-last in the shared range.
            scope.d = new RowPreviewDispatcher($changed, 19);
        }
    }

    private static final is.z_2 portStatisticsPreviewEntry(int $changed, r2.l $composer, int i) {
        PortStatisticsPreview($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void PortStatisticsPreview(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(-2110928494);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowStatisticUIPreviewKt.INSTANCE.getLambda$_1360091252$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 20 is the highest index in these files; a new preview would need a value that
            // none of them already uses.
            scope.d = new RowPreviewDispatcher($changed, 20);
        }
    }

    /**
     * Each public restart method returns its entry's is.z_2.a and adds no logic; they are listed
     * in a different order from the previews they reach.
     */
    public static is.z_2 restartAccessoryTitlePreview(int $changed, r2.l $composer, int i) {
        return accessoryTitlePreviewEntry($changed, $composer, i);
    }

    public static is.z_2 restartIconStatusTypesPreview(int $changed, r2.l $composer, int i) {
        return iconStatusTypesPreviewEntry($changed, $composer, i);
    }

    public static is.z_2 restartPortStatisticsPreview(int $changed, r2.l $composer, int i) {
        return portStatisticsPreviewEntry($changed, $composer, i);
    }

    public static is.z_2 restartBasicRowStatisticPreview(int $changed, r2.l $composer, int i) {
        return basicRowStatisticPreviewEntry($changed, $composer, i);
    }

    public static is.z_2 restartMultipleStatisticsPreview(int $changed, r2.l $composer, int i) {
        return multipleStatisticsPreviewEntry($changed, $composer, i);
    }

    public static is.z_2 restartHiddenStatisticsPreview(int $changed, r2.l $composer, int i) {
        return hiddenStatisticsPreviewEntry($changed, $composer, i);
    }

    /**
     * The last forwarder passes its arguments unchanged, so the entry still sets the low bit
     * before calling the preview.
     */
    public static is.z_2 restartLongStatisticContentPreview(int $changed, r2.l $composer, int i) {
        return longStatisticContentPreviewEntry($changed, $composer, i);
    }
}
