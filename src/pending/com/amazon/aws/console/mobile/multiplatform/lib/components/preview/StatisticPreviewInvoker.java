/*
 * Forwards a Compose Composer and an int to one of thirty static methods on the
 * ComposableSingletons row-statistic, row and search-bar classes. The method is picked by an index
 * fixed at construction. Invoke converts both arguments once before switching on the index and
 * returns the target's result as Object. Cases 0 to 12 use the row-statistic class, 13 to 26 the
 * row class, and 27, 28 and the default the search-bar class. The index is the only state, so each
 * instance always reaches the same method.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Raw Function2: both parameters are Object, and only the casts in invoke check them.
 */
public final class StatisticPreviewInvoker implements Function2 {
    /**
     * Branch selector. The values 0 to 28 select numbered cases, and anything else, negative or
     * larger, selects the default.
     */
    public final int index;

    /**
     * No validation is done on the index. It is final, so the target never changes for this
     * instance.
     */
    public StatisticPreviewInvoker(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.index;
        // Conversion happens before the switch, so it fails for every index alike. A first
        // argument that is not a Composer throws ClassCastException. A null second argument throws
        // NullPointerException on unboxing, and a second argument of another type throws
        // ClassCastException.
        Composer composer = (Composer)p0;
        // The unboxed int is handed to every target unchanged. This class never inspects it.
        int intValue = (Integer)p1;
        switch (i) {
            case 0:
                return ComposableSingletons$RowStatisticUIPreviewKt.RowStatisticUIPreview$lambda$30(composer, intValue);
            case 1:
                return ComposableSingletons$RowStatisticUIPreviewKt.StatisticNarrow_TwoColumnRowNodeUIPreview$lambda$11(composer, intValue);
            case 2:
                return ComposableSingletons$RowStatisticUIPreviewKt.MultiCol_StatisticTwoColumnRowNodeUIPreview$lambda$25(composer, intValue);
            case 3:
                return ComposableSingletons$RowStatisticUIPreviewKt.DoubleColWithLabel_SmallRowStatisticUIPreview$lambda$7(composer, intValue);
            case 4:
                return ComposableSingletons$RowStatisticUIPreviewKt.TrippleColWithLinkMedium_SmallRowStatisticUIPreview$lambda$8(composer, intValue);
            case 5:
                return ComposableSingletons$RowStatisticUIPreviewKt.FixPercent_StringMedium_SmallRowStatisticUIPreview$lambda$17(composer, intValue);
            case 6:
                return ComposableSingletons$RowStatisticUIPreviewKt.LargeRowStatisticUIPreview$lambda$39(composer, intValue);
            case 7:
                return ComposableSingletons$RowStatisticUIPreviewKt.SmallRowStatisticUIPreview$lambda$14(composer, intValue);
            case 8:
                return ComposableSingletons$RowStatisticUIPreviewKt.VeryLarge_RowStatisticUIPreview$lambda$34(composer, intValue);
            case 9:
                return ComposableSingletons$RowStatisticUIPreviewKt.MultiCol_RowStatisticUIPreview$lambda$14(composer, intValue);
            case 10:
                return ComposableSingletons$RowStatisticUIPreviewKt.StatisticTwoColumnHeader_RowStatisticUIPreview$lambda$1(composer, intValue);
            case 11:
                return ComposableSingletons$RowStatisticUIPreviewKt.MultiCol_TwoColumnDataRowNodeUIPreview$lambda$15(composer, intValue);
            // Cases 11 and 12 call different methods under the
            // MultiCol_TwoColumnDataRowNodeUIPreview prefix with identical arguments, so only the
            // index tells them apart.
            case 12:
                return ComposableSingletons$RowStatisticUIPreviewKt.MultiCol_TwoColumnDataRowNodeUIPreview$lambda$25(composer, intValue);
            case 13:
                return ComposableSingletons$RowUIPreviewKt.Preview_miroza_descriptiveRowContainerUIPreview$lambda$24(composer, intValue);
            case 14:
                return ComposableSingletons$RowUIPreviewKt.RowDataLabelInvert$lambda$13(composer, intValue);
            case 15:
                return ComposableSingletons$RowUIPreviewKt.FullCol_RowCaption$lambda$60(composer, intValue);
            case 16:
                return ComposableSingletons$RowUIPreviewKt.DocsHeader1_RowCaption$lambda$63(composer, intValue);
            case 17:
                return ComposableSingletons$RowUIPreviewKt.FixPercent_FixedWidth_RowCol$lambda$15(composer, intValue);
            case 18:
                return ComposableSingletons$RowUIPreviewKt.Prevew_FullWidth_RowMultiCol$lambda$2(composer, intValue);
            case 19:
                return ComposableSingletons$RowUIPreviewKt.DataRowNodeUIPreview$lambda$44(composer, intValue);
            case 20:
                return ComposableSingletons$RowUIPreviewKt.Docs2ColRowCaption$lambda$54(composer, intValue);
            case 21:
                return ComposableSingletons$RowUIPreviewKt.HeaderLeftSized$lambda$10(composer, intValue);
            case 22:
                return ComposableSingletons$RowUIPreviewKt.TableHeaderUIPreview$lambda$13(composer, intValue);
            case 23:
                return ComposableSingletons$RowUIPreviewKt.SearchBarWithChips$lambda$51(composer, intValue);
            case 24:
                return ComposableSingletons$RowUIPreviewKt.SearchBarWithPartiallyFilledChips$lambda$143(composer, intValue);
            case 25:
                return ComposableSingletons$RowUIPreviewKt.SearchBarWithNeverEmptyChips$lambda$17(composer, intValue);
            case 26:
                return ComposableSingletons$RowUIPreviewKt.ActionBarListSelectUIPreview$lambda$37(composer, intValue);
            case 27:
                return ComposableSingletons$SearchBarUIPreviewKt.SearchBarChange$lambda$22(composer, intValue);
            case 28:
                return ComposableSingletons$SearchBarUIPreviewKt.SearchBarFormatting$lambda$20(composer, intValue);
            // Reached for index 29 and for any out-of-range value, such as -2 or 50. All of them
            // forward to the SearchBarVariationsLoading lambda.
            default:
                return ComposableSingletons$SearchBarUIPreviewKt.SearchBarVariationsLoading$lambda$36(composer, intValue);
        }
    }
}
