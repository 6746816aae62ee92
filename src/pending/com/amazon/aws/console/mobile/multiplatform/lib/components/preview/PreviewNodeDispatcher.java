/*
 * Hands a single builder to one of thirty configuration routines for button, collapsible section,
 * debug and dropdown previews. The routine is chosen by a selector fixed at construction, and its
 * result is returned as is. The builder type expected depends on the branch. Cases 0 to 11 take a
 * ButtonBuilder. Cases 12 to 26 take collapsible section, row, row descriptive, statistic grid,
 * label or statistic builders. Cases 27 and 28 take a RowComponentBuilder, and every other value
 * takes a DropdownComponentBuilder.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.RowDescriptiveComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder;

public final class PreviewNodeDispatcher implements xs.l {
    /**
     * Fixes both the routine to run and the builder type that invoke will cast p0 to.
     */
    public final int $arity;

    /**
     * Accepts any int; values outside 0 to 28 are not rejected and reach configureDisabledHeader.
     */
    public PreviewNodeDispatcher(int arity) {
        this.$arity = arity;
    }

    @Override
    public final Object invoke(Object p0) {
        // Example: with $arity 15, p0 must be a RowDescriptiveComponentBuilder for
        // configureCollapsedRow. The same builder passed to an instance with $arity 16 fails the
        // RowStatisticGridBuilder cast.
        switch (this.$arity) {
            case 0:
                // A p0 of the wrong builder type throws ClassCastException here, before any
                // configuration runs; a null passes the cast and reaches the routine.
                return ComposableSingletons$ButtonUIPreviewKt.configureDisabledButton((ButtonBuilder) p0);
            case 1:
                return ComposableSingletons$ButtonUIPreviewKt.configureRightNavButton((ButtonBuilder) p0);
            case 2:
                return ComposableSingletons$ButtonUIPreviewKt.configureDisabledRightNavButton((ButtonBuilder) p0);
            case 3:
                return ComposableSingletons$ButtonUIPreviewKt.configureButton((ButtonBuilder) p0);
            case 4:
                return ComposableSingletons$ButtonUIPreviewKt.configureDisabledGrayButton((ButtonBuilder) p0);
            case 5:
                return ComposableSingletons$ButtonUIPreviewKt.configureEllipsisButton((ButtonBuilder) p0);
            case 6:
                return ComposableSingletons$ButtonUIPreviewKt.configureLeftNavButton((ButtonBuilder) p0);
            case 7:
                return ComposableSingletons$ButtonUIPreviewKt.configureDisabledLeftNavButton((ButtonBuilder) p0);
            case 8:
                return ComposableSingletons$ButtonUIPreviewKt.configureLinkButton((ButtonBuilder) p0);
            case 9:
                return ComposableSingletons$ButtonUIPreviewKt.configureDisabledLinkButtonWidth((ButtonBuilder) p0);
            case 10:
                return ComposableSingletons$ButtonUIPreviewKt.configureContextMenuButton((ButtonBuilder) p0);
            case 11:
                return ComposableSingletons$ButtonUIPreviewKt.configureGrayButton((ButtonBuilder) p0);
            case 12:
                // Cases 12 to 26 all call collapsible-section routines but take five different
                // builder types, so the argument has to match the case and not just the preview
                // group.
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.configureSectionWithDivider((CollapsibleSectionComponentBuilder) p0);
            case 13:
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.configureExpandedSection((CollapsibleSectionComponentBuilder) p0);
            case 14:
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.configureCollapsedSection((CollapsibleSectionComponentBuilder) p0);
            case 15:
                // Row descriptive builders are taken at 15 and at 23 to 25; collapsible section
                // builders at 12 to 14 and 26.
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.configureCollapsedRow((RowDescriptiveComponentBuilder) p0);
            case 16:
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.configureStatisticGrid((RowStatisticGridBuilder) p0);
            case 17:
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.configureLabelComponent((LabelComponentBuilder) p0);
            case 18:
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.configureRowComponentTitle((RowComponentBuilder) p0);
            case 19:
                // Cases 19 and 20 take a StatisticComponentBuilder, and 18, 21 and 22 a
                // RowComponentBuilder.
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.configureStatistic1((StatisticComponentBuilder) p0);
            case 20:
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.configureStatistic2((StatisticComponentBuilder) p0);
            case 21:
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.configureRow1((RowComponentBuilder) p0);
            case 22:
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.configureRow2((RowComponentBuilder) p0);
            case 23:
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.configureRowDescriptive1((RowDescriptiveComponentBuilder) p0);
            case 24:
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.configureRowDescriptive2((RowDescriptiveComponentBuilder) p0);
            case 25:
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.configureRowDescriptive3((RowDescriptiveComponentBuilder) p0);
            case 26:
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.configureMultipleComponentTypes((CollapsibleSectionComponentBuilder) p0);
            case 27:
                // Cases 27 and 28 both take a RowComponentBuilder, so one builder object suits
                // either instance.
                return ComposableSingletons$DebugUIPreviewKt.configureComplexDebug((RowComponentBuilder) p0);
            case 28:
                return ComposableSingletons$DebugUIPreviewKt.configureDebug((RowComponentBuilder) p0);
            // The value 29, anything higher and all negatives run configureDisabledHeader and need
            // a DropdownComponentBuilder.
            default:
                return ComposableSingletons$DropdownUIPreviewKt.configureDisabledHeader((DropdownComponentBuilder) p0);
        }
    }
}
