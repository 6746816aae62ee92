/*
 * Caches three composable lambdas that draw placeholder shimmer bars: a stack of three bars, a
 * title bar over four rows of paired bars, and a title bar over a row of two equal-width card
 * columns. Bar heights and width fractions all come from SpacesKt getters, and every bar is drawn
 * through BillsLoadingShimmerKt's ShimmerBar accessor. The rows and columns are emitted inline as
 * layout nodes. Each node is opened with startReusableNode, either created or reused depending on
 * whether the composer is inserting, and given its measure policy, composition locals, key hash
 * and modifier before its children. It is then closed with end(true), so every open must be
 * matched before the lambda returns.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import app.coroutines2.ComposableLambdaWrapper;
import f4.ComposeUiNodes;
import f4.NodeFactory;
import g3.Alignments;
import g3.ComposedModifierKt;
import g3.Modifier;
import g3.ModifierCompanion;
import j1.Arrangement;
import j1.Arrangements;
import j1.ColumnKt;
import j1.ColumnMeasurePolicy;
import j1.LayoutWeightElement;
import j1.RowKt;
import j1.RowMeasurePolicy;
import j1.SizeKt;
import k1.Preconditions;
import r2.Composer;
import r2.ComposerImpl;
import r2.Updater;
import xs.Function2;
import z2.ComposableLambdaImpl;
import z2.PersistentCompositionLocalMap;
import is.Unit;

public final class ComposableSingletons$BillsLoadingShimmerKt {
    public static final ComposableSingletons$BillsLoadingShimmerKt INSTANCE = new ComposableSingletons$BillsLoadingShimmerKt();

    private static Function2 lambda$1855225898 = new ComposableLambdaImpl(new ComposableLambdaWrapper(14), false, 1855225898);

    private static Function2 _lambda$_1185378145 = new ComposableLambdaImpl(new ComposableLambdaWrapper(15), false, -1185378145);

    private static Function2 lambda$674663857 = new ComposableLambdaImpl(new ComposableLambdaWrapper(16), false, 674663857);

    public static Unit loadingShimmerLines(Composer composer, int changed) {
        return lambda_1855225898$lambda$0(composer, changed);
    }

    public static Unit loadingShimmerRows(Composer composer, int changed) {
        return lambda_674663857$lambda$0(composer, changed);
    }

    public static Unit loadingShimmerCards(Composer composer, int changed) {
        return lambda__1185378145$lambda$0(composer, changed);
    }

    private static final Unit lambda_1855225898$lambda$0(Composer composer, int changed) {
        boolean paramsChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, paramsChanged)) {
            // The three bars stack in this order: a line-height bar at amount width, an
            // amount-height bar at subtitle width, and a line-height bar at title width.
            BillsLoadingShimmerKt._access$ShimmerBar__orJrPs(SpacesKt.getCOST_SHIMMER_LINE_HEIGHT(),
                    SpacesKt.getCOST_SHIMMER_AMOUNT_WIDTH_FRACTION(), composerImpl, 54, 0);
            BillsLoadingShimmerKt._access$ShimmerBar__orJrPs(SpacesKt.getCOST_SHIMMER_AMOUNT_HEIGHT(),
                    SpacesKt.getCOST_SHIMMER_SUBTITLE_WIDTH_FRACTION(), composerImpl, 54, 0);
            BillsLoadingShimmerKt._access$ShimmerBar__orJrPs(SpacesKt.getCOST_SHIMMER_LINE_HEIGHT(),
                    SpacesKt.getCOST_SHIMMER_TITLE_WIDTH_FRACTION(), composerImpl, 54, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_674663857$lambda$0(Composer composer, int changed) {
        boolean paramsChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, paramsChanged)) {
            BillsLoadingShimmerKt._access$ShimmerBar__orJrPs(SpacesKt.getCOST_SHIMMER_TITLE_HEIGHT(),
                    SpacesKt.getCOST_SHIMMER_TITLE_WIDTH_FRACTION(), composerImpl, 54, 0);
            // The row count is fixed at four, so this placeholder always shows the same number of
            // rows regardless of how many bills later load.
            for (int row = 0; row < 4; row++) {
                // Inlined full-width row node holding a title bar and an amount bar
                Modifier modifier = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
                // spaceBetween pushes the title bar to the row's start and the amount bar to its
                // end, with both centered vertically.
                RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composerImpl, 6);
                // The key hash, locals and materialized modifier are all read from the composer
                // before the node is opened below.
                int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                PersistentCompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materialize(modifier, composerImpl);
                NodeFactory factory = ComposeUiNodes.constructor;
                composerImpl.startReusableNode();
                // inserting is true when this slot is composed for the first time, so a node is
                // built from the factory; on later passes the existing node is reused instead.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                // The measure policy, locals, key hash and modifier are pushed onto the node
                // before its two bars are emitted as children.
                Updater.set(measurePolicy, composerImpl, ComposeUiNodes.setMeasurePolicy);
                Updater.set(localMap, composerImpl, ComposeUiNodes.setResolvedCompositionLocals);
                Updater.setCompositeKeyHash(composerImpl, hashCode, ComposeUiNodes.setCompositeKeyHash);
                Updater.apply(composerImpl, ComposeUiNodes.nodeUpdate);
                Updater.set(materialized, composerImpl, ComposeUiNodes.setModifier);
                BillsLoadingShimmerKt._access$ShimmerBar__orJrPs(SpacesKt.getCOST_SHIMMER_LINE_HEIGHT(),
                        SpacesKt.getCOST_SHIMMER_TITLE_WIDTH_FRACTION(), composerImpl, 54, 0);
                BillsLoadingShimmerKt._access$ShimmerBar__orJrPs(SpacesKt.getCOST_SHIMMER_LINE_HEIGHT(),
                        SpacesKt.getCOST_SHIMMER_AMOUNT_WIDTH_FRACTION(), composerImpl, 54, 0);
                // Closes the row node opened in this iteration; without it the next row would be
                // nested inside this one instead of following it.
                composerImpl.end(true);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1185378145$lambda$0(Composer composer, int changed) {
        boolean paramsChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, paramsChanged)) {
            BillsLoadingShimmerKt._access$ShimmerBar__orJrPs(SpacesKt.getCOST_SHIMMER_TITLE_HEIGHT(),
                    SpacesKt.getCOST_SHIMMER_TITLE_WIDTH_FRACTION(), composerImpl, 54, 0);
            // Inlined full-width row node holding two weighted card columns
            Modifier modifier = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            Arrangement arrangement = Arrangements.arrangement;
            // PADDING_L sets the fixed gap between the two card columns.
            RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(SpacesKt.getPADDING_L()), Alignments.centerVertically, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            PersistentCompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(modifier, composerImpl);
            NodeFactory factory = ComposeUiNodes.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(measurePolicy, composerImpl, ComposeUiNodes.setMeasurePolicy);
            Updater.set(localMap, composerImpl, ComposeUiNodes.setResolvedCompositionLocals);
            Updater.setCompositeKeyHash(composerImpl, hashCode, ComposeUiNodes.setCompositeKeyHash);
            Updater.apply(composerImpl, ComposeUiNodes.nodeUpdate);
            Updater.set(materialized, composerImpl, ComposeUiNodes.setModifier);
            // A replace group with a fixed key wraps the whole card loop and is closed by
            // end(false) after it.
            composerImpl.startReplaceGroup(842505299);
            for (int card = 0; card < 2; card++) {
                // WEIGHT_FILL must be positive: zero, a negative value or NaN (the negated
                // comparison also catches NaN) reaches throwIllegalArgument, and positive infinity
                // is clamped to Float.MAX_VALUE on the next line.
                float weight = SpacesKt.getWEIGHT_FILL();
                if (!(weight > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // Both columns get the same weight, so they split the row width left after the gap
                // evenly; for example, a 300-wide row with a 16 gap gives each column 142.
                LayoutWeightElement weightElement = new LayoutWeightElement(weight = weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                Arrangement arrangement1 = Arrangements.arrangement;
                // Inside each card the bars are stacked with a PADDING_M gap and aligned to the
                // start.
                ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(SpacesKt.getPADDING_M()), Alignments.start, composerImpl, 6);
                int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
                PersistentCompositionLocalMap localMap1 = composerImpl.getCurrentCompositionLocalMap();
                // The weight element alone becomes the column's modifier, so the column's width
                // comes only from the weight.
                Modifier materialized1 = ComposedModifierKt.materialize(weightElement, composerImpl);
                NodeFactory factory1 = ComposeUiNodes.constructor;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory1);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(columnPolicy, composerImpl, ComposeUiNodes.setMeasurePolicy);
                Updater.set(localMap1, composerImpl, ComposeUiNodes.setResolvedCompositionLocals);
                Updater.setCompositeKeyHash(composerImpl, hashCode1, ComposeUiNodes.setCompositeKeyHash);
                Updater.apply(composerImpl, ComposeUiNodes.nodeUpdate);
                Updater.set(materialized1, composerImpl, ComposeUiNodes.setModifier);
                BillsLoadingShimmerKt._access$ShimmerBar__orJrPs(SpacesKt.getCOST_SHIMMER_LINE_HEIGHT(),
                        SpacesKt.getCOST_SHIMMER_AMOUNT_WIDTH_FRACTION(), composerImpl, 54, 0);
                BillsLoadingShimmerKt._access$ShimmerBar__orJrPs(SpacesKt.getCOST_SHIMMER_AMOUNT_HEIGHT(), 0.0F, composerImpl, 6,
                        2);
                // Closes the column node for this card before the next card opens its own.
                composerImpl.end(true);
            }
            // Closes the replace group opened before the loop; the end(true) after it closes the
            // row node.
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            // When execution is not needed, the title bar, row and both cards are skipped together
            // as one group.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * These getters return the lambdas created at class load, so repeated calls see the same
     * instance.
     */
    public final Function2 getLambda$1855225898$library() {
        return lambda$1855225898;
    }

    public final Function2 getLambda$_1185378145$library() {
        return _lambda$_1185378145;
    }

    public final Function2 getLambda$674663857$library() {
        return lambda$674663857;
    }
}
