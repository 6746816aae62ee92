/*
 * Forwards a two-argument call, a Compose Composer plus an int, to one of thirty static methods on
 * the ComposableSingletons page, row-button, row-container, row-statistic-grid, sectioned-grid and
 * row-statistic classes. The target is picked by an index given to the constructor. Invoke
 * converts both arguments once, switches on the index and returns the chosen method's result. The
 * object holds only that index, so each instance keeps forwarding to the same target on every
 * call.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2 interface, so both parameters arrive as Object and their types are
 * checked only by the casts inside invoke.
 */
public final class PreviewSceneInvoker implements Function2 {
    /**
     * Branch selector. The values 0 through 28 choose a numbered case, and every other value,
     * including negatives, chooses the default.
     */
    public final int index;

    /**
     * Stores the index unvalidated. Because it is final, the chosen target is fixed for the life
     * of the instance.
     */
    public PreviewSceneInvoker(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.index;
        // Both arguments are converted before the switch, so a wrong type fails the same way
        // whatever the index. A first argument that is not a Composer throws ClassCastException. A
        // null second argument throws NullPointerException when it is unboxed, and a second
        // argument that is not an Integer throws ClassCastException.
        Composer composer = (Composer)p0;
        // The unboxed int is passed unchanged to every target. This class reads nothing from it
        // and makes no decision on it.
        int intValue = (Integer)p1;
        // Every case passes the same Composer and int. Unlike the one-argument invokers, the index
        // alone decides the target, and no case needs a different argument type.
        switch (i) {
            case 0:
                return ComposableSingletons$PageUIPreviewKt.PageUIPreview$lambda$7(composer, intValue);
            case 1:
                return ComposableSingletons$RowButtonUIPreviewKt.RowButtonUIPreview_ChevronOnlyRow$lambda$11(composer, intValue);
            case 2:
                return ComposableSingletons$RowButtonUIPreviewKt.RowButtonUIPreview_ChevronRowWithDescription$lambda$10(composer, intValue);
            case 3:
                return ComposableSingletons$RowButtonUIPreviewKt.RowButtonUIPreview_ChevronWithImage$lambda$7(composer, intValue);
            case 4:
                return ComposableSingletons$RowButtonUIPreviewKt.RowButtonUIPreview_ChevronWithOutImage$lambda$6(composer, intValue);
            case 5:
                return ComposableSingletons$RowButtonUIPreviewKt.RowButtonUIPreview_EventActionRow$lambda$4(composer, intValue);
            case 6:
                return ComposableSingletons$RowButtonUIPreviewKt.RowButtonUIPreview_ImageOnlyRow$lambda$9(composer, intValue);
            case 7:
                return ComposableSingletons$RowContainerUIPreviewKt.RowContainerUIPreview$lambda$3(composer, intValue);
            case 8:
                return ComposableSingletons$RowContainerUIPreviewKt.RowContainer_WithEvents$lambda$8(composer, intValue);
            case 9:
                return ComposableSingletons$RowContainerUIPreviewKt.RowContainer_WithGaps_ThreeChildren_Sized$lambda$7(composer, intValue);
            case 10:
                return ComposableSingletons$RowContainerUIPreviewKt.RowContainer_WithVariety$lambda$2(composer, intValue);
            case 11:
                return ComposableSingletons$RowContainerUIPreviewKt.RowContainer_WithButton$lambda$9(composer, intValue);
            case 12:
                return ComposableSingletons$RowContainerUIPreviewKt.RowContainer_TwoChildren_WithButtonActions$lambda$1(composer, intValue);
            case 13:
                return ComposableSingletons$RowStatisticGridUIPreviewKt.Empty_RowStatisticGridUIPreview$lambda$12(composer, intValue);
            case 14:
                return ComposableSingletons$RowStatisticGridUIPreviewKt.Accordian_WithThreeCard_RowStatisticGridUIPreview_$lambda$11(composer, intValue);
            case 15:
                return ComposableSingletons$RowStatisticGridUIPreviewKt.SingleCard_RowStatisticGridUIPreview_$lambda$10(composer, intValue);
            case 16:
                return ComposableSingletons$RowStatisticGridUIPreviewKt.FourCardList_WithLargeSKeletonListViews_RowStatisticGridUIPreview$lambda$13(composer, intValue);
            case 17:
                return ComposableSingletons$RowStatisticGridUIPreviewKt.FourCardList_WithLargSkeletons_RowStatisticGridUIPreview$lambda$14(composer, intValue);
            case 18:
                return ComposableSingletons$RowStatisticGridUIPreviewKt.ThreeCardList_InMultiColAutoLayout_RowStatisticGridUIPreview_$lambda$6(composer, intValue);
            case 19:
                return ComposableSingletons$RowStatisticGridUIPreviewKt.TwoCardList_WithFixedWidth_RowStatisticGridUIPreview$lambda$1(composer, intValue);
            case 20:
                return ComposableSingletons$RowStatisticGridUIPreviewKt.TwoCardList_InMultiColAutoLayout_RowStatisticGridUIPreview_$lambda$5(composer, intValue);
            // Cases 21 to 28 move from the row-statistic-grid class to the sectioned-grid class.
            // Indices are grouped by target class, not by any order within a class.
            case 21:
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.TwoSections_HorizontalLabelRowStatisticSectionedGridUIPreview_$lambda$6(composer, intValue);
            case 22:
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FirstSection_LargeCardList_RowStatisticSectionedGridUIPreview_$lambda$12(composer, intValue);
            case 23:
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FirstSection_LabelAndData_RowStatisticSectionedGridUIPreview_$lambda$9(composer, intValue);
            case 24:
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.SecondSection_TwoCol4Rows_WithLabel_RowStatisticSectionedGridUIPreview_$lambda$13(composer, intValue);
            case 25:
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FirstSection_ListView_InThirdSection_RowStatisticSectionedGridUIPreview_$lambda$2(composer, intValue);
            case 26:
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.SecondSection_ThreeCol2Rows_WithLabelAndTitles_RowStatisticSectionedGridUIPreview_$lambda$6(composer, intValue);
            case 27:
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FirstSection_TwoByTwo_WithView_RowStatisticSectionedGridUIPreview_$lambda$11(composer, intValue);
            case 28:
                return ComposableSingletons$RowStatisticSectionedGridUIPreviewKt.FirstSection_ListView_RowStatisticSectionedGridUIPreview_$lambda$4(composer, intValue);
            // Covers index 29 and every out-of-range value, such as 42 or -3. All of them forward
            // to the RowStatisticUIPreview lambda on the row-statistic class.
            default:
                return ComposableSingletons$RowStatisticUIPreviewKt.RowStatisticUIPreview$lambda$14(composer, intValue);
        }
    }
}
