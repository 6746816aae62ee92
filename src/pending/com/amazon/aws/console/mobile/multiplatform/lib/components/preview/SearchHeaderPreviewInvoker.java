/*
 * Forwards a one-argument call to one of thirty static methods on the ComposableSingletons
 * search-bar, search-bar-with-chips, section-header and statistic classes. The target is selected
 * by an index fixed at construction. Invoke casts its argument to the builder type that the
 * selected target takes and returns that target's result as a plain Object. The index is the only
 * state, so an instance can be kept and called repeatedly with the same effect each time. The
 * argument types fall into three contiguous index ranges, which makes the expected builder easy to
 * read from the index alone.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder;
import kotlin.jvm.functions.Function1;

/**
 * Raw Function1: the argument and result are untyped Object. A wrong argument type is caught only
 * by the cast in the selected branch, not where the call is made.
 */
public final class SearchHeaderPreviewInvoker implements Function1 {
    /**
     * Chooses the branch taken by invoke. The range 0 to 28 maps to numbered cases, and any other
     * value, negative or above 28, takes the default.
     */
    public final int index;

    /**
     * Stores the index with no range check. The final field keeps each instance bound to one
     * target.
     */
    public SearchHeaderPreviewInvoker(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.index) {
            // Cases 0 through 10 expect a SearchBarBuilder. They cover both the search-bar class
            // and, in cases 9 and 10, the search-bar-with-chips class.
            case 0: {
                return ComposableSingletons$SearchBarUIPreviewKt.SearchBarWithChip$lambda$123$lambda$122((SearchBarBuilder)object);
            }
            case 1: {
                // Cases 1 and 4 call two different methods under the
                // SearchBarWithPartiallyFilledChips prefix. They take the same builder type, so
                // mixing up the indices runs the other method without an error.
                return ComposableSingletons$SearchBarUIPreviewKt.SearchBarWithPartiallyFilledChips$lambda$143$lambda$141((SearchBarBuilder)object);
            }
            case 2: {
                return ComposableSingletons$SearchBarUIPreviewKt.SingleChipDiffWidths$lambda$1$lambda$0((SearchBarBuilder)object);
            }
            case 3: {
                return ComposableSingletons$SearchBarUIPreviewKt.SearchBarWithNeverEmptyChips$lambda$17$lambda$15((SearchBarBuilder)object);
            }
            case 4: {
                return ComposableSingletons$SearchBarUIPreviewKt.SearchBarWithPartiallyFilledChips$lambda$143$lambda$139((SearchBarBuilder)object);
            }
            case 5: {
                return ComposableSingletons$SearchBarUIPreviewKt.SearchBarVariationsLoading$lambda$36$lambda$33((SearchBarBuilder)object);
            }
            case 6: {
                return ComposableSingletons$SearchBarUIPreviewKt.SingleChipDiffWidths$lambda$1$lambda$5((SearchBarBuilder)object);
            }
            case 7: {
                return ComposableSingletons$SearchBarUIPreviewKt.SearchBar$lambda$47$lambda$45((SearchBarBuilder)object);
            }
            case 8: {
                return ComposableSingletons$SearchBarUIPreviewKt.SearchBarChange$lambda$22$lambda$19((SearchBarBuilder)object);
            }
            case 9: {
                return ComposableSingletons$SearchBarWithChipsUIPreviewKt.Preview_SearchBarWithChips$lambda$18$lambda$16((SearchBarBuilder)object);
            }
            case 10: {
                return ComposableSingletons$SearchBarWithChipsUIPreviewKt.Preview_SearchBarWithChips$lambda$18$lambda$0((SearchBarBuilder)object);
            }
            case 11: {
                // Cases 11 through 17 expect a SectionHeaderComponentBuilder and call methods on
                // the section-header class.
                return ComposableSingletons$SectionHeaderUIPreviewKt.Preview_SectionHeader_SingleAction$lambda$10$lambda$9((SectionHeaderComponentBuilder)object);
            }
            case 12: {
                return ComposableSingletons$SectionHeaderUIPreviewKt.Preview_SectionHeader_NoAction$lambda$7$lambda$6((SectionHeaderComponentBuilder)object);
            }
            case 13: {
                return ComposableSingletons$SectionHeaderUIPreviewKt.Preview_SectionHeader_DisabledAction$lambda$1$lambda$0((SectionHeaderComponentBuilder)object);
            }
            case 14: {
                return ComposableSingletons$SectionHeaderUIPreviewKt.Preview_SectionHeader_SingleAction$lambda$10$lambda$6((SectionHeaderComponentBuilder)object);
            }
            case 15: {
                return ComposableSingletons$SectionHeaderUIPreviewKt.Preview_SectionHeader_MultipleActions$lambda$4$lambda$2((SectionHeaderComponentBuilder)object);
            }
            case 16: {
                return ComposableSingletons$SectionHeaderUIPreviewKt.Preview_SectionHeader_AccessoryItem$lambda$5$lambda$0((SectionHeaderComponentBuilder)object);
            }
            case 17: {
                return ComposableSingletons$SectionHeaderUIPreviewKt.Preview_SectionHeader_NoAction$lambda$7$lambda$3((SectionHeaderComponentBuilder)object);
            }
            case 18: {
                // From case 18 onward, including the default, the argument must be a
                // StatisticComponentBuilder and the target lives on the statistic class.
                return ComposableSingletons$StatisticUIPreviewKt.Preview_Statistic_SectionHeaderStatistic$lambda$26$lambda$20((StatisticComponentBuilder)object);
            }
            case 19: {
                return ComposableSingletons$StatisticUIPreviewKt.FullSizeNoProgress$lambda$19$lambda$17((StatisticComponentBuilder)object);
            }
            case 20: {
                return ComposableSingletons$StatisticUIPreviewKt.HeaderLeftSized$lambda$10$lambda$6((StatisticComponentBuilder)object);
            }
            case 21: {
                return ComposableSingletons$StatisticUIPreviewKt.FullSize$lambda$22$lambda$18((StatisticComponentBuilder)object);
            }
            case 22: {
                return ComposableSingletons$StatisticUIPreviewKt.FullSize$lambda$22$lambda$16((StatisticComponentBuilder)object);
            }
            case 23: {
                return ComposableSingletons$StatisticUIPreviewKt.Preview_Statistic_DetailRowStatistic$lambda$30$lambda$28((StatisticComponentBuilder)object);
            }
            case 24: {
                return ComposableSingletons$StatisticUIPreviewKt.FullSize$lambda$22$lambda$20((StatisticComponentBuilder)object);
            }
            case 25: {
                return ComposableSingletons$StatisticUIPreviewKt.HeaderLeftSized$lambda$10$lambda$8((StatisticComponentBuilder)object);
            }
            case 26: {
                return ComposableSingletons$StatisticUIPreviewKt.MarginRestricted$lambda$16$lambda$15((StatisticComponentBuilder)object);
            }
            case 27: {
                return ComposableSingletons$StatisticUIPreviewKt.SimpleStatisticWithAction_NoTooltip$lambda$13$lambda$11((StatisticComponentBuilder)object);
            }
            case 28: {
                return ComposableSingletons$StatisticUIPreviewKt.HeaderStatistic$lambda$14$lambda$9((StatisticComponentBuilder)object);
            }
            // Taken for index 29 and for any value outside 0 to 28, such as -5 or 64. It casts to
            // StatisticComponentBuilder and calls the Indentation lambda.
            default: {
                return ComposableSingletons$StatisticUIPreviewKt.Indentation$lambda$25$lambda$22((StatisticComponentBuilder)object);
            }
        }
    }
}
