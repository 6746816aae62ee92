/*
 * Holds the preview entry points for the cost chart component. Each render method delegates to a
 * private function that passes one fixed intent from BillieCostChartComponentPreviewKt into
 * billieCostChartComponent, or calls W when T returns false. Ten static Function2 fields are built
 * at class load by wrapping LambdaGroup indexes 25 to 29 and ModuleLambda indexes 0 to 4 in c,
 * each with false and a numeric key. These fields are exposed through instance getters on the
 * shared INSTANCE. No render method reads any of the lambda fields.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.ui.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.BillieCostChartComponentKt;

import is.Unit;

import schema.LambdaGroup;

import app.wiring.ModuleLambda;

import r2.Composer;
import r2.ComposerImpl;

import xs.Function2;

import z2.c;

public final class ComposableSingletons$BillieCostChartComponentPreviewKt {
    /**
     * Single shared instance. The getters are instance methods but only read static fields, so
     * every call returns the same objects regardless of receiver.
     */
    public static final ComposableSingletons$BillieCostChartComponentPreviewKt INSTANCE = new ComposableSingletons$BillieCostChartComponentPreviewKt();

    /**
     * The numeric key given to c matches the field name, where a leading underscore in the name
     * stands for a minus sign: _lambda$_603285353 carries -603285353.
     */
    private static Function2 _lambda$_603285353 = new c(new LambdaGroup(25), false, -603285353);

    private static Function2 _lambda$_1686670807 = new c(new LambdaGroup(26), false, -1686670807);

    private static Function2 _lambda$_1011624584 = new c(new LambdaGroup(27), false, -1011624584);

    private static Function2 _lambda$_954800207 = new c(new LambdaGroup(28), false, -954800207);

    private static Function2 _lambda$_746298294 = new c(new LambdaGroup(29), false, -746298294);

    /**
     * Fields without the leading underscore carry positive keys, as here with 830757703; the
     * ModuleLambda indexes run 0 to 4 in declaration order.
     */
    private static Function2 lambda$830757703 = new c(new ModuleLambda(0), false, 830757703);

    private static Function2 _lambda$_443139814 = new c(new ModuleLambda(1), false, -443139814);

    private static Function2 _lambda$_728586207 = new c(new ModuleLambda(2), false, -728586207);

    private static Function2 _lambda$_1299892647 = new c(new ModuleLambda(3), false, -1299892647);

    private static Function2 lambda$1145975652 = new c(new ModuleLambda(4), false, 1145975652);

    /**
     * Public wrappers that reach the private content functions; each passes the composer and
     * changed value through unchanged and returns their Unit.
     */
    public static Unit renderVerticalBars(Composer composer, int changed) {
        return verticalBarsContent(composer, changed);
    }

    public static Unit renderPieChart(Composer composer, int changed) {
        return pieChartContent(composer, changed);
    }

    public static Unit renderLineChart(Composer composer, int changed) {
        return lineChartContent(composer, changed);
    }

    public static Unit renderEmptyData(Composer composer, int changed) {
        return emptyDataContent(composer, changed);
    }

    public static Unit renderStackedVerticalMonthly(Composer composer, int changed) {
        return stackedVerticalMonthlyContent(composer, changed);
    }

    public static Unit renderStackedHorizontalEpoch(Composer composer, int changed) {
        return stackedHorizontalEpochContent(composer, changed);
    }

    public static Unit renderMultiLine(Composer composer, int changed) {
        return multiLineContent(composer, changed);
    }

    public static Unit renderHorizontalBars(Composer composer, int changed) {
        return horizontalBarsContent(composer, changed);
    }

    public static Unit renderStackedHorizontal(Composer composer, int changed) {
        return stackedHorizontalContent(composer, changed);
    }

    public static Unit renderStackedArea(Composer composer, int changed) {
        return stackedAreaContent(composer, changed);
    }

    // Each preview draws the chart only when the composer asks for execution, otherwise it skips the group
    private static final Unit verticalBarsContent(Composer composer, int changed) {
        // Only the low two bits matter: changed = 6 gives 6 & 3 = 2, so shouldExecute is false,
        // while changed = 7 gives 3 and changed = 0 gives 0, both true.
        boolean shouldExecute = (changed & 3) != 2;
        // Lowest bit of changed, handed to T alongside shouldExecute; for changed = 7 it is 1, for
        // changed = 6 it is 0.
        int forceFlag = changed & 1;
        // The cast assumes the composer is a ComposerImpl; any other Composer implementation
        // throws ClassCastException before anything is drawn.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(forceFlag, shouldExecute)) {
            // All four optional slots are null and the trailing ints are 0 and 29 in every
            // preview, so the previews differ only in which intent they pass.
            BillieCostChartComponentKt.billieCostChartComponent(null, BillieCostChartComponentPreviewKt.verticalBarsIntent, null, null, null, composerImpl, 0, 29);
        } else {
            // The else path calls W instead of the chart, so each invocation performs exactly one
            // of the two calls.
            composerImpl.W();
        }
        // Unit is returned on both paths, so callers cannot tell from the result whether the chart
        // was drawn.
        return Unit.INSTANCE;
    }

    /**
     * Same check as verticalBarsContent, differing only in passing horizontalBarsIntent.
     */
    private static final Unit horizontalBarsContent(Composer composer, int changed) {
        boolean shouldExecute = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(forceFlag, shouldExecute)) {
            BillieCostChartComponentKt.billieCostChartComponent(null, BillieCostChartComponentPreviewKt.horizontalBarsIntent, null, null, null, composerImpl, 0, 29);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern with lineChartIntent; any change to the check must be mirrored in all ten
     * content functions.
     */
    private static final Unit lineChartContent(Composer composer, int changed) {
        boolean shouldExecute = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(forceFlag, shouldExecute)) {
            BillieCostChartComponentKt.billieCostChartComponent(null, BillieCostChartComponentPreviewKt.lineChartIntent, null, null, null, composerImpl, 0, 29);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern with multiLineIntent, reached through renderMultiLine.
     */
    private static final Unit multiLineContent(Composer composer, int changed) {
        boolean shouldExecute = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(forceFlag, shouldExecute)) {
            BillieCostChartComponentKt.billieCostChartComponent(null, BillieCostChartComponentPreviewKt.multiLineIntent, null, null, null, composerImpl, 0, 29);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern with stackedVerticalMonthlyIntent, reached through
     * renderStackedVerticalMonthly.
     */
    private static final Unit stackedVerticalMonthlyContent(Composer composer, int changed) {
        boolean shouldExecute = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(forceFlag, shouldExecute)) {
            BillieCostChartComponentKt.billieCostChartComponent(null, BillieCostChartComponentPreviewKt.stackedVerticalMonthlyIntent, null, null, null, composerImpl, 0, 29);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern with stackedHorizontalIntent, reached through renderStackedHorizontal.
     */
    private static final Unit stackedHorizontalContent(Composer composer, int changed) {
        boolean shouldExecute = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(forceFlag, shouldExecute)) {
            BillieCostChartComponentKt.billieCostChartComponent(null, BillieCostChartComponentPreviewKt.stackedHorizontalIntent, null, null, null, composerImpl, 0, 29);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern with stackedHorizontalEpochIntent, reached through
     * renderStackedHorizontalEpoch.
     */
    private static final Unit stackedHorizontalEpochContent(Composer composer, int changed) {
        boolean shouldExecute = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(forceFlag, shouldExecute)) {
            BillieCostChartComponentKt.billieCostChartComponent(null, BillieCostChartComponentPreviewKt.stackedHorizontalEpochIntent, null, null, null, composerImpl, 0, 29);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern with pieChartIntent, reached through renderPieChart.
     */
    private static final Unit pieChartContent(Composer composer, int changed) {
        boolean shouldExecute = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(forceFlag, shouldExecute)) {
            BillieCostChartComponentKt.billieCostChartComponent(null, BillieCostChartComponentPreviewKt.pieChartIntent, null, null, null, composerImpl, 0, 29);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern with stackedAreaIntent, reached through renderStackedArea.
     */
    private static final Unit stackedAreaContent(Composer composer, int changed) {
        boolean shouldExecute = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(forceFlag, shouldExecute)) {
            BillieCostChartComponentKt.billieCostChartComponent(null, BillieCostChartComponentPreviewKt.stackedAreaIntent, null, null, null, composerImpl, 0, 29);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern with emptyDataIntent. The T check runs before the intent is read, so when it
     * returns false that field is never accessed.
     */
    private static final Unit emptyDataContent(Composer composer, int changed) {
        boolean shouldExecute = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(forceFlag, shouldExecute)) {
            BillieCostChartComponentKt.billieCostChartComponent(null, BillieCostChartComponentPreviewKt.emptyDataIntent, null, null, null, composerImpl, 0, 29);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns its static lambda unchanged; the getters are ordered by name, not by the
     * order in which the fields are declared.
     */
    public final Function2 getLambda$_1011624584$library() {
        return _lambda$_1011624584;
    }

    public final Function2 getLambda$_1299892647$library() {
        return _lambda$_1299892647;
    }

    public final Function2 getLambda$_1686670807$library() {
        return _lambda$_1686670807;
    }

    public final Function2 getLambda$_443139814$library() {
        return _lambda$_443139814;
    }

    public final Function2 getLambda$_603285353$library() {
        return _lambda$_603285353;
    }

    public final Function2 getLambda$_728586207$library() {
        return _lambda$_728586207;
    }

    public final Function2 getLambda$_746298294$library() {
        return _lambda$_746298294;
    }

    public final Function2 getLambda$_954800207$library() {
        return _lambda$_954800207;
    }

    /**
     * Returns the ModuleLambda(4) wrapper, keyed 1145975652.
     */
    public final Function2 getLambda$1145975652$library() {
        return lambda$1145975652;
    }

    /**
     * Returns the ModuleLambda(0) wrapper, keyed 830757703.
     */
    public final Function2 getLambda$830757703$library() {
        return lambda$830757703;
    }
}
