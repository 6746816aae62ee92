/*
 * Declares five table preview functions that share one pattern. Each casts the composer to
 * ComposerImpl and calls e0 with a per-preview key. It draws a ComposableSingletons lambda inside
 * AcmaTheme when T returns true and calls W otherwise, then stores a PreviewComposerDispatcher in
 * the scope from u when that scope is non-null. Private content helpers rerun their preview with
 * $changed | 1 through p_2.D, and the public invoke methods forward to those helpers unchanged.
 * sampleAWSInteractionPerformer is a ChartEventListener that returns null tooltip names and
 * ignores every event.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import app.action.ChainedAction;
import app.list.ComponentTarget;
import app.list.ListItem;
import miroza.ext.ChartEventListener;

import is.Unit;

import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;
import r2.p_2;

public final class TableUIPreviewKt {
    public static final void BasicTableUIPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(-1239897816);
        // With $changed 0, T gets (0, false); with 3 it gets (1, true). The theme is drawn only on
        // a true result.
        if ($composer2.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TableUIPreviewKt.INSTANCE.getLambda$2027506158$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        // Fetched after either branch; dispatcher code 10 is distinct from the 9, 8, 7 and 11 used
        // by the other four table previews.
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 10);
        }
    }

    /**
     * Ignores $default and ORs in bit 1 before p_2.D, so a $changed of 2 becomes 3; the same
     * composer is handed back to BasicTableUIPreview.
     */
    private static final Unit basicTableUIPreviewContent(int $changed, Composer $composer, int $default) {
        BasicTableUIPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    public static final void MultipleTablesUIPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(-1036542477);
        // Same flow as BasicTableUIPreview; only the e0 key, the content lambda and dispatcher
        // code 9 differ.
        if ($composer2.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TableUIPreviewKt.INSTANCE.getLambda$_24220743$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 9);
        }
    }

    private static final Unit multipleTablesUIPreviewContent(int $changed, Composer $composer, int $default) {
        MultipleTablesUIPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    public static final void TableIncompleteRowUIPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(-9185350);
        // Same steps again with getLambda$1954697856$library and code 8; skipping through W still
        // reaches the scope step below.
        if ($composer2.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TableUIPreviewKt.INSTANCE.getLambda$1954697856$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 8);
        }
    }

    private static final Unit tableIncompleteRowUIPreviewContent(int $changed, Composer $composer, int $default) {
        TableIncompleteRowUIPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    public static final void TableTwoColumnsUIPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(544451973);
        // Uses code 7 and its own content lambda; the theme arguments 0L, false, 384 and 3 match
        // every other preview in this file.
        if ($composer2.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TableUIPreviewKt.INSTANCE.getLambda$1861654655$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 7);
        }
    }

    private static final Unit tableTwoColumnsUIPreviewContent(int $changed, Composer $composer, int $default) {
        TableTwoColumnsUIPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    public static final void TableWithLongHeadersUIPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(-1602924654);
        // Declared last, yet its dispatcher code 11 is the highest in the file; the codes here do
        // not follow declaration order.
        if ($composer2.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TableUIPreviewKt.INSTANCE.getLambda$198193368$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 11);
        }
    }

    private static final Unit tableWithLongHeadersUIPreviewContent(int $changed, Composer $composer, int $default) {
        TableWithLongHeadersUIPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    // Static entry points used by the preview lambda classes.
    public static Unit invokeMultipleTablesUIPreview(int p0, Composer p1, int p2) {
        // Arguments pass through unchanged, and the helper's Unit is returned as is.
        return multipleTablesUIPreviewContent(p0, p1, p2);
    }

    public static Unit invokeBasicTableUIPreview(int p0, Composer p1, int p2) {
        return basicTableUIPreviewContent(p0, p1, p2);
    }

    public static Unit invokeTableTwoColumnsUIPreview(int p0, Composer p1, int p2) {
        return tableTwoColumnsUIPreviewContent(p0, p1, p2);
    }

    public static Unit invokeTableWithLongHeadersUIPreview(int p0, Composer p1, int p2) {
        return tableWithLongHeadersUIPreviewContent(p0, p1, p2);
    }

    public static Unit invokeTableIncompleteRowUIPreview(int p0, Composer p1, int p2) {
        return tableIncompleteRowUIPreviewContent(p0, p1, p2);
    }

    /**
     * Every method is a no-op: both tooltip getters return null and the five callbacks do nothing.
     * A component given this listener gets no page or service name and no reaction to actions, to
     * target selection, or to time range, period and statistic changes.
     */
    static final ChartEventListener sampleAWSInteractionPerformer = new ChartEventListener() {
        @Override
        public java.lang.String getTooltipPageName() {
            return null;
        }

        @Override
        public java.lang.String getTooltipServiceName() {
            return null;
        }

        @Override
        public void onActionTriggered(ChainedAction action, String id, ListItem item) {
        }

        @Override
        public void onTimeRangeChanged() {
        }

        @Override
        public void onPeriodChanged() {
        }

        @Override
        public void onStatisticChanged() {
        }

        @Override
        public void onTargetSelected(ComponentTarget target) {
        }
    };
}
