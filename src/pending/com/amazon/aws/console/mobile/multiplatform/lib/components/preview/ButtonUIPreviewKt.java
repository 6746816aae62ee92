/*
 * Holds a shared no-op chart event listener and a set of Compose previews that each render a
 * content lambda from the ComposableSingletons holder inside AcmaTheme. Each preview opens a
 * restart group under its own key and then either runs the themed content or skips to the group
 * end. It then closes the group and, when a scope comes back, registers a callback. That callback
 * goes through a public invoke method to a private lambda body that calls the same preview with
 * the force bit set. The listener is reached only through its getter and keeps no state between
 * calls.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.miroza_aws.components.ChartBarComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.ChartMetricComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.ChartStackBarComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload;

import java.util.List;

import app.action.ChainedAction;
import miroza.ext.ChartEventListener;
import app.list.ComponentTarget;
import app.list.ListItem;

import r2.Composer;
import r2.RecomposeScopeImplKt;
import r2.ScopeUpdateScope;

import is.Unit;

public final class ButtonUIPreviewKt {
    // Performer that ignores every interaction or falls back to the interface defaults
    private static final ChartEventListener emptyInteractionPerformer = new ChartEventListener() {
        // This returns whatever the interface default gives for the action, so the next step in a
        // chain is decided by ChartEventListener itself.
        @Override
        public ChainedAction findNextAction(ChainedAction action) {
            return ChartEventListener.super.findNextAction(action);
        }

        // Both tooltip getters return null, so anything reading a tooltip page or service name
        // from this listener must cope with null.
        @Override
        public String getTooltipPageName() {
            return null;
        }

        @Override
        public String getTooltipServiceName() {
            return null;
        }

        // Metric logging is passed to the interface default with the same item, name and value.
        @Override
        public void logMetric(ListItem item, String name, String value) {
            ChartEventListener.super.logMetric(item, name, value);
        }

        // The body is empty, so a triggered action with its id and item is dropped here rather
        // than forwarded.
        @Override
        public void onActionTriggered(ChainedAction action, String id, ListItem item) {}

        // Alarm selection goes to the interface default with its arguments unchanged.
        @Override
        public void onAlarmsSelected(String name, String namespace, String region) {
            ChartEventListener.super.onAlarmsSelected(name, namespace, region);
        }

        // The three onChartSelected overloads, for bar, metric and stacked bar components, each
        // pass the component and title to the matching interface default.
        @Override
        public void onChartSelected(ChartBarComponent component, String title) {
            ChartEventListener.super.onChartSelected(component, title);
        }

        @Override
        public void onDataChanged(String key, Object value) {
            ChartEventListener.super.onDataChanged(key, value);
        }

        // The metrics list and title go to the interface default as given.
        @Override
        public void onMetricsSelected(List<MetricsPayload> metrics, String title) {
            ChartEventListener.super.onMetricsSelected(metrics, title);
        }

        // Period, statistic, target and time range changes each have an empty body, so these
        // events have no effect through this listener.
        @Override
        public void onPeriodChanged() {}

        @Override
        public void onStatisticChanged() {}

        @Override
        public void onTargetSelected(ComponentTarget target) {}

        @Override
        public void onTimeRangeChanged() {}

        @Override
        public void onChartSelected(ChartMetricComponent component, String title) {
            ChartEventListener.super.onChartSelected(component, title);
        }

        @Override
        public void onChartSelected(ChartStackBarComponent component, String title) {
            ChartEventListener.super.onChartSelected(component, title);
        }
    };

    /**
     * The preview takes no parameters, so $changed carries only composer flags, and bit 0 is the
     * force bit that the recompose path sets.
     */
    public static final void ButtonUIPreview(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(1831257392);
        // The body runs when $changed is non-zero or the composer cannot skip. A forced call with
        // value 1 always reaches the theme call.
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            // 384 is 3 shifted left by 7, which marks the third argument, the content lambda, as
            // static. The mask 3 sets bits 0 and 1 so the theme applies its own defaults for the
            // first two parameters.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ButtonUIPreviewKt.INSTANCE.getLambda$966347306$library(), $composer2, 384, 3);
        } else {
            // On a skippable recomposition with $changed equal to 0, the composer moves past this
            // group and keeps what it recorded before.
            $composer2.skipToGroupEnd();
        }
        // The restart group opened above must be closed on both branches before the scope is read.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // A null scope means nothing inside needs its own restart, so no callback is stored.
            endRestartGroup.updateScope((composer, force) -> invokeButtonUIPreview($changed, composer, force));
        }
    }

    /**
     * This preview is re-entered through invokeButtonUIPreviewDisabled and its private lambda
     * body, so the three names must stay in step.
     */
    public static final void ButtonUIPreviewDisabled(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(1370172436);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ButtonUIPreviewKt.INSTANCE.getLambda$_1607592178$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeButtonUIPreviewDisabled($changed, composer, force));
        }
    }

    /**
     * Its recompose path runs through invokeButtonUIPreviewGray.
     */
    public static final void ButtonUIPreviewGray(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1210794355);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ButtonUIPreviewKt.INSTANCE.getLambda$1294481031$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeButtonUIPreviewGray($changed, composer, force));
        }
    }

    /**
     * Its recompose path runs through invokeButtonUIPreviewGrayDisabled, defined at the end of the
     * class.
     */
    public static final void ButtonUIPreviewGrayDisabled(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(204241009);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ButtonUIPreviewKt.INSTANCE.getLambda$955078251$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeButtonUIPreviewGrayDisabled($changed, composer, force));
        }
    }

    /**
     * Its recompose path runs through invokeButtonUIPreviewWithOptions.
     */
    public static final void ButtonUIPreviewWithOptions(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1664340160);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ButtonUIPreviewKt.INSTANCE.getLambda$299543046$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeButtonUIPreviewWithOptions($changed, composer, force));
        }
    }

    /**
     * Its recompose path runs through invokeButtonUIPreviewRight.
     */
    public static final void ButtonUIPreviewRight(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1568135780);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ButtonUIPreviewKt.INSTANCE.getLambda$_1214010142$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeButtonUIPreviewRight($changed, composer, force));
        }
    }

    /**
     * Its recompose path runs through invokeButtonUIPreviewRightDisabled.
     */
    public static final void ButtonUIPreviewRightDisabled(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-863281024);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ButtonUIPreviewKt.INSTANCE.getLambda$937836998$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeButtonUIPreviewRightDisabled($changed, composer, force));
        }
    }

    /**
     * Its recompose path runs through invokeButtonUIPreviewWithLabel.
     */
    public static final void ButtonUIPreviewWithLabel(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(1988889386);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ButtonUIPreviewKt.INSTANCE.getLambda$_127500432$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeButtonUIPreviewWithLabel($changed, composer, force));
        }
    }

    /**
     * Its recompose path runs through invokeButtonUIPreviewLeft.
     */
    public static final void ButtonUIPreviewLeft(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(375603049);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ButtonUIPreviewKt.INSTANCE.getLambda$_1414088861$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeButtonUIPreviewLeft($changed, composer, force));
        }
    }

    /**
     * Its recompose path runs through invokeButtonUIPreviewLeftDisabled.
     */
    public static final void ButtonUIPreviewLeftDisabled(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1626710707);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ButtonUIPreviewKt.INSTANCE.getLambda$_875873465$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeButtonUIPreviewLeftDisabled($changed, composer, force));
        }
    }

    /**
     * Its recompose path runs through invokeButtonUIPreviewWithDisabledOptions.
     */
    public static final void ButtonUIPreviewWithDisabledOptions(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(2024258012);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ButtonUIPreviewKt.INSTANCE.getLambda$1233784482$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeButtonUIPreviewWithDisabledOptions($changed, composer, force));
        }
    }

    /**
     * Its recompose path runs through invokeButtonUIPreviewWithDisabledLabel.
     */
    public static final void ButtonUIPreviewWithDisabledLabel(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(1237421254);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ButtonUIPreviewKt.INSTANCE.getLambda$_560047348$library(), $composer2, 384, 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> invokeButtonUIPreviewWithDisabledLabel($changed, composer, force));
        }
    }

    /**
     * Every call returns the same listener instance created when the class loads. Sharing it
     * carries no state because the listener has no fields.
     */
    public static final ChartEventListener getEmptyInteractionPerformer() {
        return emptyInteractionPerformer;
    }

    /**
     * Each public invoke method is the target of one updateScope lambda and forwards all three
     * arguments to the matching private lambda body.
     */
    public static Unit invokeButtonUIPreview(int $changed, Composer $composer, int $force) {
        return ButtonUIPreviewContent$lambda$0($changed, $composer, $force);
    }

    public static Unit invokeButtonUIPreviewGray(int $changed, Composer $composer, int $force) {
        return ButtonUIPreviewGrayContent$lambda$0($changed, $composer, $force);
    }

    public static Unit invokeButtonUIPreviewDisabled(int $changed, Composer $composer, int $force) {
        return ButtonUIPreviewDisabledContent$lambda$0($changed, $composer, $force);
    }

    // Re-runs the preview with its changed flags marked as forced
    private static final Unit ButtonUIPreviewDisabledContent$lambda$0(int $changed, Composer $composer, int $force) {
        // OR-ing 1 into $changed sets the force bit, so a stored 0 becomes 1 and the preview runs
        // its body instead of skipping. updateChangedFlags adjusts the other bits first.
        ButtonUIPreviewDisabled($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit ButtonUIPreviewContent$lambda$0(int $changed, Composer $composer, int $force) {
        // Same forced re-entry, for the plain button preview.
        ButtonUIPreview($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit ButtonUIPreviewGrayContent$lambda$0(int $changed, Composer $composer, int $force) {
        ButtonUIPreviewGray($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit ButtonUIPreviewGrayDisabledContent$lambda$0(int $changed, Composer $composer, int $force) {
        ButtonUIPreviewGrayDisabled($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit ButtonUIPreviewWithOptionsContent$lambda$0(int $changed, Composer $composer, int $force) {
        ButtonUIPreviewWithOptions($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Its lambda body is defined above this bridge and calls ButtonUIPreviewWithOptions.
     */
    public static Unit invokeButtonUIPreviewWithOptions(int $changed, Composer $composer, int $force) {
        return ButtonUIPreviewWithOptionsContent$lambda$0($changed, $composer, $force);
    }

    public static Unit invokeButtonUIPreviewRight(int $changed, Composer $composer, int $force) {
        return ButtonUIPreviewRightContent$lambda$0($changed, $composer, $force);
    }

    public static Unit invokeButtonUIPreviewRightDisabled(int $changed, Composer $composer, int $force) {
        return ButtonUIPreviewRightDisabledContent$lambda$0($changed, $composer, $force);
    }

    public static Unit invokeButtonUIPreviewWithLabel(int $changed, Composer $composer, int $force) {
        return ButtonUIPreviewWithLabelContent$lambda$0($changed, $composer, $force);
    }

    public static Unit invokeButtonUIPreviewLeft(int $changed, Composer $composer, int $force) {
        return ButtonUIPreviewLeftContent$lambda$0($changed, $composer, $force);
    }

    public static Unit invokeButtonUIPreviewLeftDisabled(int $changed, Composer $composer, int $force) {
        return ButtonUIPreviewLeftDisabledContent$lambda$0($changed, $composer, $force);
    }

    public static Unit invokeButtonUIPreviewWithDisabledOptions(int $changed, Composer $composer, int $force) {
        return ButtonUIPreviewWithDisabledOptionsContent$lambda$0($changed, $composer, $force);
    }

    public static Unit invokeButtonUIPreviewWithDisabledLabel(int $changed, Composer $composer, int $force) {
        return ButtonUIPreviewWithDisabledLabelContent$lambda$0($changed, $composer, $force);
    }

    /**
     * Forces a rerun of the right-aligned disabled preview.
     */
    private static final Unit ButtonUIPreviewRightDisabledContent$lambda$0(int $changed, Composer $composer, int $force) {
        ButtonUIPreviewRightDisabled($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit ButtonUIPreviewRightContent$lambda$0(int $changed, Composer $composer, int $force) {
        ButtonUIPreviewRight($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit ButtonUIPreviewLeftDisabledContent$lambda$0(int $changed, Composer $composer, int $force) {
        ButtonUIPreviewLeftDisabled($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit ButtonUIPreviewWithDisabledLabelContent$lambda$0(int $changed, Composer $composer, int $force) {
        ButtonUIPreviewWithDisabledLabel($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit ButtonUIPreviewWithDisabledOptionsContent$lambda$0(int $changed, Composer $composer, int $force) {
        ButtonUIPreviewWithDisabledOptions($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit ButtonUIPreviewWithLabelContent$lambda$0(int $changed, Composer $composer, int $force) {
        ButtonUIPreviewWithLabel($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit ButtonUIPreviewLeftContent$lambda$0(int $changed, Composer $composer, int $force) {
        ButtonUIPreviewLeft($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * This bridge serves ButtonUIPreviewGrayDisabled and its lambda body.
     */
    public static Unit invokeButtonUIPreviewGrayDisabled(int $changed, Composer $composer, int $force) {
        return ButtonUIPreviewGrayDisabledContent$lambda$0($changed, $composer, $force);
    }
}
