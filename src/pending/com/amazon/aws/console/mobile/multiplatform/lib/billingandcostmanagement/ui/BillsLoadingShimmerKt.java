/*
 * Placeholder loading visuals for the bills screen, built on the Compose runtime. Each of the
 * three public shimmers wraps prebuilt content from ComposableSingletons$BillsLoadingShimmerKt in
 * a BillsCard. ShimmerBar draws one rounded bar filled with the shared shimmer brush. Every
 * composable opens a restart group under its own fixed key, runs or skips its body, then gives any
 * returned scope a block that can rerun it. The private *Content functions perform that rerun, and
 * the public invoke* and _access$ methods forward to the private ones.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAShimmerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import cd.RecomposeBlock;

import d1.BackgroundKt;

import g3.ModifierCompanion;

import is.Unit;

import j1.BoxKt;
import j1.SizeKt;

import k3.PaddingModifier;

import r1.FloatDp;

import r2.Composer;
import r2.ComposerImpl;
import r2.ComposerKt;
import r2.ScopeUpdateScope;

public final class BillsLoadingShimmerKt {
    public static final void BillsChargesShimmer(Composer composer, final int i) {
        ComposerImpl composerImpl;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // The fixed key identifies this group to the composer across recompositions.
        composerImpl2.startRestartGroup(448803201);
        // shouldExecute receives bit 0 of i, which the rerun path sets, and whether any flag is
        // set; when it declines, skipToGroupEnd keeps the previous output.
        if (composerImpl2.shouldExecute(i & 1, i != 0)) {
            composerImpl = composerImpl2;
            BillsSectionCardsKt.BillsCard(null, ComposableSingletons$BillsLoadingShimmerKt.INSTANCE.getLambda$674663857$library(), composerImpl2, 48, 1);
        } else {
            composerImpl = composerImpl2;
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this group may need to rerun, and its block
        // keeps the original flags i.
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            u.block = new RecomposeBlock(i, 4);
        }
    }

    /**
     * Rerun path: sets bit 0 of the flags before re-entering, so shouldExecute sees it as its
     * first argument.
     */
    private static final Unit billsChargesShimmerContent(int i, Composer composer, int i2) {
        BillsChargesShimmer(composer, ComposerKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    public static final void BillsHighestCostShimmer(Composer composer, final int i) {
        ComposerImpl composerImpl;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(1137429615);
        if (composerImpl2.shouldExecute(i & 1, i != 0)) {
            composerImpl = composerImpl2;
            BillsSectionCardsKt.BillsCard(null, ComposableSingletons$BillsLoadingShimmerKt.INSTANCE.getLambda$_1185378145$library(), composerImpl2, 48, 1);
        } else {
            composerImpl = composerImpl2;
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            u.block = new RecomposeBlock(i, 3);
        }
    }

    private static final Unit billsHighestCostShimmerContent(int i, Composer composer, int i2) {
        BillsHighestCostShimmer(composer, ComposerKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    public static final void BillsSummaryShimmer(Composer composer, final int i) {
        ComposerImpl composerImpl;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(1629365242);
        if (composerImpl2.shouldExecute(i & 1, i != 0)) {
            composerImpl = composerImpl2;
            BillsSectionCardsKt.BillsCard(null, ComposableSingletons$BillsLoadingShimmerKt.INSTANCE.getLambda$1855225898$library(), composerImpl2, 48, 1);
        } else {
            composerImpl = composerImpl2;
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            u.block = new RecomposeBlock(i, 5);
        }
    }

    private static final Unit billsSummaryShimmerContent(int i, Composer composer, int i2) {
        BillsSummaryShimmer(composer, ComposerKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    private static final void ShimmerBar(float f, float f2, Composer composer, final int i, final int i2) {
        int i3;
        ComposerImpl composerImpl;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(-1097894523);
        // Bits 1-2 (mask 6) describe f: when the caller left them clear, the composer compares f
        // with its last value and records 4 if it changed or 2 if it did not.
        if ((i & 6) == 0) {
            i3 = i | (true == composerImpl2.changed(f) ? 4 : 2);
        } else {
            i3 = i;
        }
        // Bits 4-5 (mask 48) describe f2: a defaulted f2 gets both bits, otherwise 32 means
        // changed and 16 means unchanged.
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= true == composerImpl2.changed(f2) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the low bit of each parameter pair. A result of 18 means not
        // forced, f unchanged (2), and f2 unchanged or defaulted (16), the one case that lets
        // shouldExecute skip. If f changed it records 4, so i3 & 19 is 16 and the bar redraws.
        if (composerImpl2.shouldExecute(i3 & 1, (i3 & 19) != 18)) {
            // Bit 2 of the defaults mask: the width fraction falls back to full width
            float f3 = (i2 & 2) != 0 ? 1.0f : f2;
            composerImpl = composerImpl2;
            // Modifier chain: width fraction f3 of the parent, height f, corner radius from
            // CORNER_RADIUS_M, then the shimmer brush as background.
            BoxKt.Box(BackgroundKt.background(PaddingModifier.cornerRadius(SizeKt.height(SizeKt.fillMaxWidth(ModifierCompanion.instance, f3), f), FloatDp.toDp(SpacesKt.getCORNER_RADIUS_M())), ACMAShimmerKt.acmaShimmerBrush(composerImpl, 0)), composer, 0);
            // Keeps the resolved width so the restart block below receives the value that was
            // drawn.
            f2 = f3;
        } else {
            composerImpl = composerImpl2;
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            u.block = new ShimmerLambda(f, f2, i, i2, 0);
        }
    }

    private static final Unit shimmerBarContent(float f, float f2, int i, int i2, Composer composer, int i3) {
        ShimmerBar(f, f2, composer, ComposerKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * These public static methods only forward to the private composables and rerun functions of
     * matching names.
     */
    public static Unit invokeBillsHighestCostShimmerContent(int i, Composer composer, int i2) {
        return billsHighestCostShimmerContent(i, composer, i2);
    }

    public static final void _access$ShimmerBar__orJrPs(float f, float f2, Composer composer, int i, int i2) {
        ShimmerBar(f, f2, composer, i, i2);
    }

    public static Unit invokeBillsChargesShimmerContent(int i, Composer composer, int i2) {
        return billsChargesShimmerContent(i, composer, i2);
    }

    public static Unit invokeShimmerBarContent(float f, float f2, int i, int i2, Composer composer, int i3) {
        return shimmerBarContent(f, f2, i, i2, composer, i3);
    }

    public static Unit invokeBillsSummaryShimmerContent(int i, Composer composer, int i2) {
        return billsSummaryShimmerContent(i, composer, i2);
    }
}
