/*
 * Routes a one-argument call to one of thirty static methods on the ComposableSingletons
 * row-button, row-container and row-statistic-grid classes. The target is chosen by an integer
 * given when the object is built. A caller creates the object with an index and passes it wherever
 * a Kotlin Function1 is expected. Each later invoke casts its argument to the builder type that
 * the chosen target takes and returns whatever that target returns. No state is kept beyond the
 * index, so one instance always forwards to the same method and can be called any number of times.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.RowButtonComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1 interface, so invoke takes and returns plain Object and nothing is
 * type-checked where it is called. Pairing each index with the right builder type is left to
 * whoever creates and calls the instance.
 */
public final class ComponentPreviewInvoker implements Function1 {
    /**
     * Branch selector for invoke. Values 0 through 28 pick a numbered case. Every other int,
     * whether negative or 29 and above, falls through to the default branch, so an out-of-range
     * index is not rejected.
     */
    public final int index;

    /**
     * Stores the index with no range check. The field is final, so the branch an instance takes
     * cannot change after construction.
     */
    public ComponentPreviewInvoker(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Argument types by index: 0 and 1 take RowButtonComponentBuilder; 2, 3, 4 and 6 take
        // ButtonBuilder; 5 takes HeaderComponentBuilder; 7 to 10 take DropdownComponentBuilder;
        // 18, 19, 24 and the default take RowStatisticGridBuilder; all remaining cases take
        // StatisticComponentBuilder.
        switch (this.index) {
            case 0: {
                return ComposableSingletons$RowButtonUIPreviewKt.ChevronOnlyRow$lambda$11$lambda$10((RowButtonComponentBuilder)object);
            }
            case 1: {
                return ComposableSingletons$RowButtonUIPreviewKt.ChevronRowWithDescription$lambda$10$lambda$9((RowButtonComponentBuilder)object);
            }
            case 2: {
                return ComposableSingletons$RowButtonUIPreviewKt.ChevronWithImage$lambda$7$lambda$6((ButtonBuilder)object);
            }
            case 3: {
                return ComposableSingletons$RowButtonUIPreviewKt.ChevronWithOutImage$lambda$6$lambda$5((ButtonBuilder)object);
            }
            case 4: {
                return ComposableSingletons$RowContainerUIPreviewKt.RowContainer_WithEvents$lambda$8$lambda$7((ButtonBuilder)object);
            }
            case 5: {
                // Cases 5 and 6 both reach methods under the RowContainer_WithButton prefix but
                // cast to different builders. The index, not the method name, decides which cast
                // applies.
                return ComposableSingletons$RowContainerUIPreviewKt.RowContainer_WithButton$lambda$9$lambda$8((HeaderComponentBuilder)object);
            }
            case 6: {
                return ComposableSingletons$RowContainerUIPreviewKt.RowContainer_WithButton$lambda$9$lambda$7((ButtonBuilder)object);
            }
            case 7: {
                return ComposableSingletons$RowContainerUIPreviewKt.RowContainer_WithVariety$lambda$2$lambda$1((DropdownComponentBuilder)object);
            }
            case 8: {
                return ComposableSingletons$RowContainerUIPreviewKt.RowContainer_WithVariety$lambda$2$lambda$0((DropdownComponentBuilder)object);
            }
            case 9: {
                return ComposableSingletons$RowContainerUIPreviewKt.RowContainer_TwoChildren_WithButtonActions$lambda$1$lambda$0((DropdownComponentBuilder)object);
            }
            case 10: {
                return ComposableSingletons$RowContainerUIPreviewKt.RowContainer_WithGaps_ThreeChildren_Sized$lambda$7$lambda$6((DropdownComponentBuilder)object);
            }
            case 11: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.TwoByTwo_WithView_RowStatisticGridUIPreview$lambda$11$lambda$10((StatisticComponentBuilder)object);
            }
            case 12: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.SingleCard_RowStatisticGridUIPreview_$lambda$10$lambda$9((StatisticComponentBuilder)object);
            }
            case 13: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.Accordian_WithThreeCard_RowStatisticGridUIPreview_$lambda$11$lambda$10((StatisticComponentBuilder)object);
            }
            case 14: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.FourCardList_WithLargSkeletons_RowStatisticGridUIPreview$lambda$14$lambda$13((StatisticComponentBuilder)object);
            }
            case 15: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.FourCardList_WithLargeSKeletonListViews_RowStatisticGridUIPreview$lambda$13$lambda$12((StatisticComponentBuilder)object);
            }
            case 16: {
                // Cases 14 and 16 share a method prefix and differ only in the final lambda
                // number, so swapping the two indices changes which method runs without any type
                // error.
                return ComposableSingletons$RowStatisticGridUIPreviewKt.FourCardList_WithLargSkeletons_RowStatisticGridUIPreview$lambda$14$lambda$12((StatisticComponentBuilder)object);
            }
            case 17: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.TwoCardList_InMultiColAutoLayout_RowStatisticGridUIPreview_$lambda$5$lambda$4((StatisticComponentBuilder)object);
            }
            case 18: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.ThreeCardList_InMultiColAutoLayout_RowStatisticGridUIPreview_$lambda$6$lambda$5((RowStatisticGridBuilder)object);
            }
            case 19: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.TwoByTwo_WithFixedWidth_RowStatisticGridUIPreview$lambda$4$lambda$2((RowStatisticGridBuilder)object);
            }
            case 20: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.TwoCardList_WithFixedWidth_RowStatisticGridUIPreview$lambda$1$lambda$0((StatisticComponentBuilder)object);
            }
            case 21: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.FourCardList_WithLargeSKeletonListViews_RowStatisticGridUIPreview$lambda$13$lambda$11((StatisticComponentBuilder)object);
            }
            case 22: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.SingleCard_RowStatisticGridUIPreview_$lambda$10$lambda$12((StatisticComponentBuilder)object);
            }
            case 23: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.Accordian_WithThreeCard_RowStatisticGridUIPreview_$lambda$11$lambda$7((StatisticComponentBuilder)object);
            }
            case 24: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.TwoByTwo_WithFixedWidth_RowStatisticGridUIPreview$lambda$4$lambda$3((RowStatisticGridBuilder)object);
            }
            case 25: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.TwoCardList_InMultiColAutoLayout_RowStatisticGridUIPreview_$lambda$5$lambda$2((StatisticComponentBuilder)object);
            }
            case 26: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.Accordian_WithThreeCard_RowStatisticGridUIPreview_$lambda$11$lambda$5((StatisticComponentBuilder)object);
            }
            case 27: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.Empty_RowStatisticGridUIPreview$lambda$12$lambda$3((StatisticComponentBuilder)object);
            }
            case 28: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.SingleCard_RowStatisticGridUIPreview_$lambda$10$lambda$6((StatisticComponentBuilder)object);
            }
            // Reached for index 29 and for any value outside 0 to 28, such as -1 or 100. In every
            // such case the argument must be a RowStatisticGridBuilder.
            default: {
                return ComposableSingletons$RowStatisticGridUIPreviewKt.ThreeCardList_InMultiColAutoLayout_RowStatisticGridUIPreview_$lambda$6$lambda$2((RowStatisticGridBuilder)object);
            }
        }
    }
}
