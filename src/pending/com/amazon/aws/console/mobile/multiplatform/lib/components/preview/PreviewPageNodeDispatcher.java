/*
 * Routes one argument, either a builder or a qh.c, to one of thirty routines that configure page
 * and row-button previews, and returns the routine's result. The routine is chosen by a selector
 * stored at construction. Cases 0 to 23 call page routines, while 24 to 28 and the default call
 * row-button routines. The cast applied to p0 differs by case, so an instance accepts only the
 * argument type its own target needs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.RowButtonComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder;

public final class PreviewPageNodeDispatcher implements xs.l {
    /**
     * Sole input to the switch; final, so an instance never changes target or expected argument
     * type.
     */
    public final int $arity;

    /**
     * Any int is stored as given; values outside 0 to 28 end up at configureTestButton.
     */
    public PreviewPageNodeDispatcher(int arity) {
        this.$arity = arity;
    }

    @Override
    public final Object invoke(Object p0) {
        // Example: $arity 8 runs pageContentThree and needs a qh.c, while $arity 9 needs a
        // RowStatisticBuilder; mixing them up throws ClassCastException.
        switch (this.$arity) {
            case 0:
                // StatisticComponentBuilder routines sit at 0 to 2, 7, 22 and 23, named One to Six
                // in case order.
                return ComposableSingletons$PageUIPreviewKt.configureStatisticPageOne((StatisticComponentBuilder) p0);
            case 1:
                return ComposableSingletons$PageUIPreviewKt.configureStatisticPageTwo((StatisticComponentBuilder) p0);
            case 2:
                return ComposableSingletons$PageUIPreviewKt.configureStatisticPageThree((StatisticComponentBuilder) p0);
            case 3:
                // Cases 3, 4, 8 and 13 take a qh.c rather than a builder, and call pageContentOne
                // to pageContentFour in that order.
                return ComposableSingletons$PageUIPreviewKt.pageContentOne((qh.c) p0);
            case 4:
                return ComposableSingletons$PageUIPreviewKt.pageContentTwo((qh.c) p0);
            case 5:
                // HeaderComponentBuilder is needed at 5, 14 and 16, LabelComponentBuilder at 6 and
                // 17, SectionHeaderComponentBuilder at 15, 18 and 20, and RowComponentBuilder at
                // 11 and 12.
                return ComposableSingletons$PageUIPreviewKt.configureHeaderPage((HeaderComponentBuilder) p0);
            case 6:
                return ComposableSingletons$PageUIPreviewKt.configureLabelPage((LabelComponentBuilder) p0);
            case 7:
                return ComposableSingletons$PageUIPreviewKt.configureStatisticPageFour((StatisticComponentBuilder) p0);
            case 8:
                return ComposableSingletons$PageUIPreviewKt.pageContentThree((qh.c) p0);
            case 9:
                // RowStatisticBuilder routines One to Four sit at 9, 10, 19 and 21.
                return ComposableSingletons$PageUIPreviewKt.configureRowStatisticPageOne((RowStatisticBuilder) p0);
            case 10:
                return ComposableSingletons$PageUIPreviewKt.configureRowStatisticPageTwo((RowStatisticBuilder) p0);
            case 11:
                return ComposableSingletons$PageUIPreviewKt.configureRowPage((RowComponentBuilder) p0);
            case 12:
                return ComposableSingletons$PageUIPreviewKt.configureRowPageTwo((RowComponentBuilder) p0);
            case 13:
                return ComposableSingletons$PageUIPreviewKt.pageContentFour((qh.c) p0);
            case 14:
                return ComposableSingletons$PageUIPreviewKt.configureHeaderPageTwo((HeaderComponentBuilder) p0);
            case 15:
                return ComposableSingletons$PageUIPreviewKt.configureSectionHeaderPage((SectionHeaderComponentBuilder) p0);
            case 16:
                return ComposableSingletons$PageUIPreviewKt.configureHeaderPageThree((HeaderComponentBuilder) p0);
            case 17:
                return ComposableSingletons$PageUIPreviewKt.configureLabelPageTwo((LabelComponentBuilder) p0);
            case 18:
                return ComposableSingletons$PageUIPreviewKt.configureSectionHeaderPageTwo((SectionHeaderComponentBuilder) p0);
            case 19:
                return ComposableSingletons$PageUIPreviewKt.configureRowStatisticPageThree((RowStatisticBuilder) p0);
            case 20:
                return ComposableSingletons$PageUIPreviewKt.configureSectionHeaderPageThree((SectionHeaderComponentBuilder) p0);
            case 21:
                return ComposableSingletons$PageUIPreviewKt.configureRowStatisticPageFour((RowStatisticBuilder) p0);
            case 22:
                return ComposableSingletons$PageUIPreviewKt.configureStatisticPageFive((StatisticComponentBuilder) p0);
            case 23:
                return ComposableSingletons$PageUIPreviewKt.configureStatisticPageSix((StatisticComponentBuilder) p0);
            case 24:
                // Only case 24 takes a RowButtonComponentBuilder; cases 25 to 28 and the default
                // take a ButtonBuilder.
                return ComposableSingletons$RowButtonUIPreviewKt.twoButtonChildren((RowButtonComponentBuilder) p0);
            case 25:
                return ComposableSingletons$RowButtonUIPreviewKt.configureFourButtonDefault((ButtonBuilder) p0);
            case 26:
                return ComposableSingletons$RowButtonUIPreviewKt.configureDisabledDefaultButton((ButtonBuilder) p0);
            case 27:
                return ComposableSingletons$RowButtonUIPreviewKt.configureGrayButton((ButtonBuilder) p0);
            case 28:
                return ComposableSingletons$RowButtonUIPreviewKt.configureDisabledGrayButton((ButtonBuilder) p0);
            // Reached by 29, every larger value and all negatives, each requiring a ButtonBuilder.
            default:
                return ComposableSingletons$RowButtonUIPreviewKt.configureTestButton((ButtonBuilder) p0);
        }
    }
}
