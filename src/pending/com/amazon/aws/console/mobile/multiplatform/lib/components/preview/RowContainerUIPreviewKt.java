/*
 * Three preview functions render content lambdas from the
 * ComposableSingletons$RowContainerUIPreviewKt singleton inside AcmaTheme_KTwxG1Y, using the same
 * T/W branch and dispatcher hookup as the other preview files. Each one registers a
 * RowPreviewDispatcher with index 3, 4 or 5 on the object returned by u(). The private entries
 * call the matching preview again with the lowest bit of $changed forced on, and the public
 * restart methods expose those entries.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import r2.j1_2;

public final class RowContainerUIPreviewKt {
    /**
     * Returns is.z_2.a no matter what the preview did; i plays no part. For $changed 2 the preview
     * receives D(3).
     */
    private static final is.z_2 rowContainerUIPreviewNoModifierEntry(int $changed, r2.l $composer, int i) {
        RowContainerUIPreviewNoModifier($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void RowContainerUIPreviewNoModifier(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        // The constant given to e0 differs from every other preview's constant in these files, so
        // copying a preview without changing it would make two share a key.
        composerImpl.e0(1622939522);
        // If T returns false, the theme and its content are not invoked in this call, and only W
        // runs.
        if (composerImpl.T($changed & 1, $changed != 0)) {
            // The content lambda comes from a getter on the shared INSTANCE, so repeated calls use
            // the same accessor rather than building a new lambda here.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowContainerUIPreviewKt.INSTANCE.getLambda$1931691260$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        // Reading u() after the branch, not before it, means the dispatcher is set on the same
        // path in both cases; null skips the assignment.
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 3 is used only here. The dispatcher keeps the unmodified $changed, and the
            // entry method adds the low bit later.
            scope.d = new RowPreviewDispatcher($changed, 3);
        }
    }

    private static final is.z_2 rowContainerUIPreviewWithButtonAndHeaderEntry(int $changed, r2.l $composer, int i) {
        RowContainerUIPreviewWithButtonAndHeader($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void RowContainerUIPreviewWithButtonAndHeader(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(1762752588);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowContainerUIPreviewKt.INSTANCE.getLambda$1852625938$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 4 is this preview's slot in the shared 0 to 20 range.
            scope.d = new RowPreviewDispatcher($changed, 4);
        }
    }

    private static final is.z_2 rowContainerUIPreviewWithDropdownsEntry(int $changed, r2.l $composer, int i) {
        RowContainerUIPreviewWithDropdowns($composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final void RowContainerUIPreviewWithDropdowns(r2.l $composer, final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(2072038332);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$RowContainerUIPreviewKt.INSTANCE.getLambda$275117058$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Index 5 closes this file's range; the indexes follow declaration order: 3, 4, 5.
            scope.d = new RowPreviewDispatcher($changed, 5);
        }
    }

    /**
     * These public methods are the only route to the private entries; each forwards all three
     * arguments unchanged.
     */
    public static is.z_2 restartRowContainerUIPreviewWithDropdowns(int $changed, r2.l $composer, int i) {
        return rowContainerUIPreviewWithDropdownsEntry($changed, $composer, i);
    }

    public static is.z_2 restartRowContainerUIPreviewWithButtonAndHeader(int $changed, r2.l $composer, int i) {
        return rowContainerUIPreviewWithButtonAndHeaderEntry($changed, $composer, i);
    }

    /**
     * Same forwarding as above; the entry ignores i.
     */
    public static is.z_2 restartRowContainerUIPreviewNoModifier(int $changed, r2.l $composer, int i) {
        return rowContainerUIPreviewNoModifierEntry($changed, $composer, i);
    }
}
