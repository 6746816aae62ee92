/*
 * Dispatches a one-argument call to one of thirty static methods on the ComposableSingletons
 * sectioned-grid and row-statistic classes. The method is picked by an index set in the
 * constructor. Invoke casts the argument to the builder type that method takes and hands back its
 * result untouched. Cases 0 to 20 target the sectioned-grid class and the rest target the
 * row-statistic class. Within each group the expected builder type changes from case to case
 * rather than in ranges. The index is the only state an instance carries, so repeated calls always
 * reach the same method.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder;
import kotlin.jvm.functions.Function1;

/**
 * Raw Function1 implementation: invoke accepts and returns Object, and argument types are enforced
 * only by the cast in the chosen case.
 */
public final class SectionedGridPreviewInvoker implements Function1 {
    /**
     * Branch selector. Values 0 to 28 hit a numbered case, and any other int, including negatives,
     * hits the default.
     */
    public final int index;

    /**
     * Accepts any int without checking it. Since the field is final, the target chosen here is
     * permanent for the instance.
     */
    public SectionedGridPreviewInvoker(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.index) {
            // Cases 0, 3, 4 and 13 take a RowStatisticSectionedGridBuilder. Cases 21, 25 and 26
            // take a RowStatisticBuilder. Every other case, including the default, takes a
            // StatisticComponentBuilder.
            case 0: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FirstSection_ListView_RowStatisticSectionedGridUIPreview_$lambda$4$lambda$3((RowStatisticSectionedGridBuilder)object);
            }
            case 1: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.TwoSections_HorizontalLabelRowStatisticSectionedGridUIPreview_$lambda$6$lambda$5((StatisticComponentBuilder)object);
            }
            case 2: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FourRows_WithThreeDashedHeaders_RowStatisticSectionedGridUIPreview_$lambda$12$lambda$11((StatisticComponentBuilder)object);
            }
            case 3: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FirstSection_LargeCardList_RowStatisticSectionedGridUIPreview_$lambda$12$lambda$10((RowStatisticSectionedGridBuilder)object);
            }
            case 4: {
                // Case 4 and case 6 both reach methods under the FirstSection_LabelAndData prefix,
                // yet case 4 casts to RowStatisticSectionedGridBuilder and case 6 to
                // StatisticComponentBuilder. Passing the builder meant for one to the other throws
                // ClassCastException.
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FirstSection_LabelAndData_RowStatisticSectionedGridUIPreview_$lambda$9$lambda$8((RowStatisticSectionedGridBuilder)object);
            }
            case 5: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.SecondSection_TwoCol4Rows_WithLabel_RowStatisticSectionedGridUIPreview_$lambda$13$lambda$12((StatisticComponentBuilder)object);
            }
            case 6: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FirstSection_LabelAndData_RowStatisticSectionedGridUIPreview_$lambda$9$lambda$6((StatisticComponentBuilder)object);
            }
            case 7: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FirstSection_ListView_InThirdSection_RowStatisticSectionedGridUIPreview_$lambda$2$lambda$1((StatisticComponentBuilder)object);
            }
            case 8: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.SecondSection_ThreeCol2Rows_WithLabelAndTitles_RowStatisticSectionedGridUIPreview_$lambda$6$lambda$0((StatisticComponentBuilder)object);
            }
            case 9: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FirstSection_TwoByTwo_WithView_RowStatisticSectionedGridUIPreview_$lambda$11$lambda$10((StatisticComponentBuilder)object);
            }
            case 10: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FourRows_SimpleDataOnly_RowStatisticSectionedGridUIPreview_$lambda$8$lambda$6((StatisticComponentBuilder)object);
            }
            case 11: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.SecondSection_TwoCol4Rows_WithLabel_RowStatisticSectionedGridUIPreview_$lambda$13$lambda$1((StatisticComponentBuilder)object);
            }
            case 12: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FirstSection_ListView_InThirdSection_RowStatisticSectionedGridUIPreview_$lambda$2$lambda$0((StatisticComponentBuilder)object);
            }
            case 13: {
                // Case 13 is the only sectioned-grid builder cast after case 4. It sits among
                // StatisticComponentBuilder cases, so its neighbours 12 and 14 need a different
                // argument type.
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.SecondSection_ThreeCol2Rows_WithLabelAndTitles_RowStatisticSectionedGridUIPreview_$lambda$6$lambda$3((RowStatisticSectionedGridBuilder)object);
            }
            case 14: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FirstSection_LargeCardList_RowStatisticSectionedGridUIPreview_$lambda$12$lambda$7((StatisticComponentBuilder)object);
            }
            case 15: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FourRows_SimpleDataOnly_RowStatisticSectionedGridUIPreview_$lambda$8$lambda$3((StatisticComponentBuilder)object);
            }
            case 16: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.SecondSection_TwoCol4Rows_WithLabel_RowStatisticSectionedGridUIPreview_$lambda$13$lambda$4((StatisticComponentBuilder)object);
            }
            case 17: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FourRows_WithThreeDashedHeaders_RowStatisticSectionedGridUIPreview_$lambda$12$lambda$3((StatisticComponentBuilder)object);
            }
            case 18: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FirstSection_LargeCardList_RowStatisticSectionedGridUIPreview_$lambda$12$lambda$5((StatisticComponentBuilder)object);
            }
            case 19: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FirstSection_ListView_RowStatisticSectionedGridUIPreview_$lambda$4$lambda$0((StatisticComponentBuilder)object);
            }
            case 20: {
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FirstSection_TwoByTwo_WithView_RowStatisticSectionedGridUIPreview_$lambda$11$lambda$6((StatisticComponentBuilder)object);
            }
            case 21: {
                // From here on the targets move to the row-statistic class. Cases 21, 25 and 26
                // need a RowStatisticBuilder, while 22, 23, 24, 27 and 28 need a
                // StatisticComponentBuilder.
                return ComposableSingletons$RowStatisticUIPreviewKt.FixPercent_StringMedium_SmallRowStatisticUIPreview$lambda$17$lambda$13((RowStatisticBuilder)object);
            }
            case 22: {
                return ComposableSingletons$RowStatisticUIPreviewKt.LargeRowStatisticUIPreview$lambda$39$lambda$37((StatisticComponentBuilder)object);
            }
            case 23: {
                return ComposableSingletons$RowStatisticUIPreviewKt.VeryLarge_RowStatisticUIPreview$lambda$34$lambda$32((StatisticComponentBuilder)object);
            }
            case 24: {
                return ComposableSingletons$RowStatisticUIPreviewKt.SmallRowStatisticUIPreview$lambda$14$lambda$12((StatisticComponentBuilder)object);
            }
            case 25: {
                // Cases 21 and 25 call two methods under the same FixPercent_StringMedium prefix
                // with the same builder type, so the indices are not interchangeable even though
                // neither cast would fail.
                return ComposableSingletons$RowStatisticUIPreviewKt.FixPercent_StringMedium_SmallRowStatisticUIPreview$lambda$17$lambda$10((RowStatisticBuilder)object);
            }
            case 26: {
                return ComposableSingletons$RowStatisticUIPreviewKt.SmallRowStatisticUIPreview$lambda$14$lambda$10((RowStatisticBuilder)object);
            }
            case 27: {
                return ComposableSingletons$RowStatisticUIPreviewKt.MultiCol_TwoColumnDataRowNodeUIPreview$lambda$25$lambda$23((StatisticComponentBuilder)object);
            }
            case 28: {
                return ComposableSingletons$RowStatisticUIPreviewKt.TrippleColWithLinkMedium_SmallRowStatisticUIPreview$lambda$8$lambda$1((StatisticComponentBuilder)object);
            }
            // Used for index 29 and for every value outside 0 to 28, such as -1 or 30. The
            // argument must be a StatisticComponentBuilder.
            default: {
                return ComposableSingletons$RowStatisticUIPreviewKt.DoubleColWithLabel_SmallRowStatisticUIPreview$lambda$7$lambda$3((StatisticComponentBuilder)object);
            }
        }
    }
}
