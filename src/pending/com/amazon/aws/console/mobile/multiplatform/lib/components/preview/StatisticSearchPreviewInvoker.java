/*
 * Dispatches a one-argument call to one of thirty static methods on the ComposableSingletons
 * row-statistic, row and search-bar classes. The method is selected by an index set once in the
 * constructor. Invoke casts the argument to the builder type of the selected method and returns
 * that method's result as Object. Cases 0 to 12 target the row-statistic class, 13 to 26 the row
 * class, and 27, 28 and the default the search-bar class. The argument type varies within each of
 * these groups. The index is the instance's only state, so a given instance behaves identically on
 * every call.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.miroza_aws.components.RowComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.RowDescriptiveComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.RowSlateComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder;
import kotlin.jvm.functions.Function1;

/**
 * Raw Function1: the argument and result are plain Object, and the matching builder type is
 * checked only by the cast in the selected case.
 */
public final class StatisticSearchPreviewInvoker implements Function1 {
    /**
     * Branch selector. Values 0 to 28 choose numbered cases, and every other int, including
     * negatives, chooses the default.
     */
    public final int index;

    /**
     * Stores the index with no range check. It is final, so the target is fixed once the instance
     * exists.
     */
    public StatisticSearchPreviewInvoker(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.index) {
            // In the row-statistic group, cases 5, 8, 9 and 10 take a RowStatisticBuilder, and
            // cases 0 to 4, 6, 7, 11 and 12 take a StatisticComponentBuilder.
            case 0: {
                return ComposableSingletons$RowStatisticUIPreviewKt.StatisticNarrow_TwoColumnRowNodeUIPreview$lambda$11$lambda$0((StatisticComponentBuilder)object);
            }
            case 1: {
                return ComposableSingletons$RowStatisticUIPreviewKt.StatisticTwoColumnHeader_RowStatisticUIPreview$lambda$1$lambda$0((StatisticComponentBuilder)object);
            }
            case 2: {
                return ComposableSingletons$RowStatisticUIPreviewKt.MultiCol_StatisticTwoColumnRowNodeUIPreview$lambda$25$lambda$24((StatisticComponentBuilder)object);
            }
            case 3: {
                return ComposableSingletons$RowStatisticUIPreviewKt.MultiCol_RowStatisticUIPreview$lambda$14$lambda$13((StatisticComponentBuilder)object);
            }
            case 4: {
                return ComposableSingletons$RowStatisticUIPreviewKt.MultiCol_RowStatisticUIPreview$lambda$14$lambda$11((StatisticComponentBuilder)object);
            }
            case 5: {
                return ComposableSingletons$RowStatisticUIPreviewKt.Docs_2ColTwoSmallRow$lambda$69$lambda$68((RowStatisticBuilder)object);
            }
            case 6: {
                return ComposableSingletons$RowStatisticUIPreviewKt.MultiCol_TwoColumnDataRowNodeUIPreview$lambda$15$lambda$14((StatisticComponentBuilder)object);
            }
            case 7: {
                return ComposableSingletons$RowStatisticUIPreviewKt.DoubleColWithLabel_SmallRowStatisticUIPreview$lambda$7$lambda$4((StatisticComponentBuilder)object);
            }
            case 8: {
                return ComposableSingletons$RowStatisticUIPreviewKt.FullCol_RowCaption$lambda$60$lambda$55((RowStatisticBuilder)object);
            }
            case 9: {
                return ComposableSingletons$RowStatisticUIPreviewKt.DataRowNodeUIPreview$lambda$44$lambda$42((RowStatisticBuilder)object);
            }
            case 10: {
                return ComposableSingletons$RowStatisticUIPreviewKt.Prevew_FullWidth_RowMultiCol$lambda$2$lambda$1((RowStatisticBuilder)object);
            }
            case 11: {
                return ComposableSingletons$RowStatisticUIPreviewKt.MultiCol_RowStatisticUIPreview$lambda$14$lambda$15((StatisticComponentBuilder)object);
            }
            case 12: {
                return ComposableSingletons$RowStatisticUIPreviewKt.SmallRowStatisticUIPreview$lambda$14$lambda$14((StatisticComponentBuilder)object);
            }
            case 13: {
                // In the row group, cases 13, 15, 16, 17, 20, 21 and 25 take a
                // RowComponentBuilder. Case 18 takes a RowSlateComponentBuilder. Cases 14, 19, 22,
                // 23, 24 and 26 take a RowDescriptiveComponentBuilder.
                return ComposableSingletons$RowUIPreviewKt.Preview_Row_NestedRowsAdvance$lambda$25$lambda$18((RowComponentBuilder)object);
            }
            case 14: {
                return ComposableSingletons$RowUIPreviewKt.FullColSimpleDescription$lambda$28$lambda$27((RowDescriptiveComponentBuilder)object);
            }
            case 15: {
                return ComposableSingletons$RowUIPreviewKt.Preview_Row_CaptionTextStatisticPairWithAction$lambda$18$lambda$13((RowComponentBuilder)object);
            }
            case 16: {
                return ComposableSingletons$RowUIPreviewKt.Preview_Row_CaptionTextStatisticPair$lambda$18$lambda$17((RowComponentBuilder)object);
            }
            case 17: {
                return ComposableSingletons$RowUIPreviewKt.Preview_Row_LabelContainer$lambda$25$lambda$24((RowComponentBuilder)object);
            }
            case 18: {
                return ComposableSingletons$RowUIPreviewKt.Preview_Row_SimpleLabelValuePair$lambda$25$lambda$21((RowSlateComponentBuilder)object);
            }
            case 19: {
                return ComposableSingletons$RowUIPreviewKt.Preview_Row_ListContainer_Action$lambda$18$lambda$0((RowDescriptiveComponentBuilder)object);
            }
            case 20: {
                return ComposableSingletons$RowUIPreviewKt.Preview_Row_ListViewContainer$lambda$21$lambda$20((RowComponentBuilder)object);
            }
            case 21: {
                return ComposableSingletons$RowUIPreviewKt.Preview_Row_HeaderCaptionDescriptive$lambda$18$lambda$13((RowComponentBuilder)object);
            }
            case 22: {
                // Cases 22 and 26 call two methods under the SmallColLabelStatistic prefix with
                // the same builder type, so exchanging the indices runs the other method with no
                // error.
                return ComposableSingletons$RowUIPreviewKt.SmallColLabelStatistic$lambda$25$lambda$23((RowDescriptiveComponentBuilder)object);
            }
            case 23: {
                return ComposableSingletons$RowUIPreviewKt.FullSectionListSelect$lambda$28$lambda$23((RowDescriptiveComponentBuilder)object);
            }
            case 24: {
                return ComposableSingletons$RowUIPreviewKt.Preview_Row_CaptionTextStatisticPair_Loading$lambda$18$lambda$3((RowDescriptiveComponentBuilder)object);
            }
            case 25: {
                return ComposableSingletons$RowUIPreviewKt.Preview_Row_SimpleHeaderWithTooltip$lambda$25$lambda$24((RowComponentBuilder)object);
            }
            case 26: {
                return ComposableSingletons$RowUIPreviewKt.SmallColLabelStatistic$lambda$25$lambda$20((RowDescriptiveComponentBuilder)object);
            }
            case 27: {
                // From case 27 onward, including the default, the argument must be a
                // SearchBarBuilder and the target is on the search-bar class.
                return ComposableSingletons$SearchBarUIPreviewKt.SearchBarWithNeverEmptyChips$lambda$17$lambda$16((SearchBarBuilder)object);
            }
            case 28: {
                return ComposableSingletons$SearchBarUIPreviewKt.SearchBarWithPartiallyFilledChips$lambda$143$lambda$142((SearchBarBuilder)object);
            }
            default: {
                // Taken for index 29 and any value outside 0 to 28, such as -1 or 99. It casts to
                // SearchBarBuilder and calls the SearchBarChange lambda.
                return ComposableSingletons$SearchBarUIPreviewKt.SearchBarChange$lambda$22$lambda$21((SearchBarBuilder)object);
            }
        }
    }
}
