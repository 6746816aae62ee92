/*
 * Routes a single two-argument call to one of many fixed functions, selected by an integer mode
 * given at construction. Modes 0 to 2 record a tap from a tap name and a string. The remaining
 * modes render preview composables from a composer and a changed-flags integer. The mode is the
 * only state an instance holds.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.ComposableSingletons$ACMACardsPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.ComposableSingletons$ACMAComponentPreviewsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName;

import r2.Composer;

import xs.Function2;

public final class PreviewDispatchLambda implements Function2 {

    /**
     * Selects the target function; 29 and above, and negative values, all reach the default
     * branch.
     */
    public final int mode;

    public PreviewDispatchLambda(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Arguments are cast per mode, so the caller must pass the pair that mode expects: mode 1
        // needs (ACMATapName, String) and mode 5 needs (Composer, Integer). A mismatched pair
        // fails with ClassCastException before any target runs.
        switch (this.mode) {
            // Mode 0 goes to the search header, while modes 1 and 2 go to two different recorders
            // in the queries selection screen.
            case 0:
                return LogsInsightsSearchHeaderKt.recordTap((ACMATapName) o, (String) o1);
            case 1:
                return QueriesSelectionScreenKt.recordSelectionTap((ACMATapName) o, (String) o1);
            case 2:
                return QueriesSelectionScreenKt.recordQueryTap((ACMATapName) o, (String) o1);
            // Modes 3 to 24 map in order to the card previews, so mode n calls cardsPreview(n -
            // 2): mode 3 is cardsPreview1 and mode 24 is cardsPreview22.
            case 3:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview1((Composer) o, (Integer) o1);
            case 4:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview2((Composer) o, (Integer) o1);
            case 5:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview3((Composer) o, (Integer) o1);
            case 6:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview4((Composer) o, (Integer) o1);
            case 7:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview5((Composer) o, (Integer) o1);
            case 8:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview6((Composer) o, (Integer) o1);
            case 9:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview7((Composer) o, (Integer) o1);
            case 10:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview8((Composer) o, (Integer) o1);
            case 11:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview9((Composer) o, (Integer) o1);
            case 12:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview10((Composer) o, (Integer) o1);
            case 13:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview11((Composer) o, (Integer) o1);
            case 14:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview12((Composer) o, (Integer) o1);
            case 15:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview13((Composer) o, (Integer) o1);
            case 16:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview14((Composer) o, (Integer) o1);
            case 17:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview15((Composer) o, (Integer) o1);
            case 18:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview16((Composer) o, (Integer) o1);
            case 19:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview17((Composer) o, (Integer) o1);
            case 20:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview18((Composer) o, (Integer) o1);
            case 21:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview19((Composer) o, (Integer) o1);
            case 22:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview20((Composer) o, (Integer) o1);
            case 23:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview21((Composer) o, (Integer) o1);
            case 24:
                return ComposableSingletons$ACMACardsPreviewKt.cardsPreview22((Composer) o, (Integer) o1);
            // Modes 25 to 28 map to componentsPreview1 through 4, so mode n calls
            // componentsPreview(n - 24).
            case 25:
                return ComposableSingletons$ACMAComponentPreviewsKt.componentsPreview1((Composer) o, (Integer) o1);
            case 26:
                return ComposableSingletons$ACMAComponentPreviewsKt.componentsPreview2((Composer) o, (Integer) o1);
            case 27:
                return ComposableSingletons$ACMAComponentPreviewsKt.componentsPreview3((Composer) o, (Integer) o1);
            case 28:
                return ComposableSingletons$ACMAComponentPreviewsKt.componentsPreview4((Composer) o, (Integer) o1);
            // Mode 29 and any unmatched value call componentsPreview5, so an out-of-range mode
            // still renders instead of failing.
            default:
                return ComposableSingletons$ACMAComponentPreviewsKt.componentsPreview5((Composer) o, (Integer) o1);
        }
    }
}
