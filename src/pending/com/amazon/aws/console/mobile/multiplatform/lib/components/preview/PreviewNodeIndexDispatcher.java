/*
 * Passes one builder to one of thirty configuration routines for dropdown, header, label and
 * statistic-page previews and returns the routine's result. The routine is chosen by a selector
 * set once in the constructor. Each branch casts p0 to its own builder type. Cases 0 to 3 take a
 * DropdownComponentBuilder. Cases 4 to 19 take a mix of header, button, label-action and slate
 * builders. Cases 20 to 27 take label or label-action builders. Case 28 and every other value take
 * a StatisticComponentBuilder.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder;

public final class PreviewNodeIndexDispatcher implements xs.l {
    /**
     * Decides both the routine and the required type of p0; it is final, so neither changes after
     * construction.
     */
    public final int $arity;

    /**
     * No range check: numbers outside 0 to 28 are kept and later select
     * configureStatisticPageEight.
     */
    public PreviewNodeIndexDispatcher(int arity) {
        this.$arity = arity;
    }

    @Override
    public final Object invoke(Object p0) {
        // Example: $arity 19 needs a HeaderSlateBuilder for slateHeaderConfig; passing a
        // HeaderComponentBuilder there throws ClassCastException.
        switch (this.$arity) {
            case 0:
                // A null p0 passes any of these casts and is handed to the routine; a non-null
                // object of another type fails before the routine is called.
                return ComposableSingletons$DropdownUIPreviewKt.configureDisabledDropdown((com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponentBuilder) p0);
            case 1:
                return ComposableSingletons$DropdownUIPreviewKt.configureCoolHeader((com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponentBuilder) p0);
            case 2:
                return ComposableSingletons$DropdownUIPreviewKt.configurePlainDropdown((com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponentBuilder) p0);
            case 3:
                return ComposableSingletons$DropdownUIPreviewKt.configureHeaderNoOutline((com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponentBuilder) p0);
            case 4:
                // In the header block the builder type changes from case to case. Cases 7, 8, 10,
                // 14 and 15 need a ButtonBuilder, 11 a LabelActionComponentBuilder, 19 a
                // HeaderSlateBuilder, and the rest a HeaderComponentBuilder.
                return ComposableSingletons$HeaderUIPreviewKt.headerStyledWithButtonConfig((com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder) p0);
            case 5:
                return ComposableSingletons$HeaderUIPreviewKt.ellipsisHeaderConfig((com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder) p0);
            case 6:
                return ComposableSingletons$HeaderUIPreviewKt.dropdownHeaderConfig((com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder) p0);
            case 7:
                return ComposableSingletons$HeaderUIPreviewKt.disabledActionButtonConfig((com.amazon.aws.console.mobile.miroza_aws.components.ButtonBuilder) p0);
            case 8:
                return ComposableSingletons$HeaderUIPreviewKt.actionButtonForSlateConfig((com.amazon.aws.console.mobile.miroza_aws.components.ButtonBuilder) p0);
            case 9:
                return ComposableSingletons$HeaderUIPreviewKt.disabledActionHeaderConfig((com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder) p0);
            case 10:
                return ComposableSingletons$HeaderUIPreviewKt.actionButtonConfig((com.amazon.aws.console.mobile.miroza_aws.components.ButtonBuilder) p0);
            case 11:
                return ComposableSingletons$HeaderUIPreviewKt.labelActionButtonConfig((com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponentBuilder) p0);
            case 12:
                return ComposableSingletons$HeaderUIPreviewKt.headerTitleSubtitleConfig((com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder) p0);
            case 13:
                return ComposableSingletons$HeaderUIPreviewKt.labelActionHeaderConfig((com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder) p0);
            case 14:
                return ComposableSingletons$HeaderUIPreviewKt.ellipsisButtonConfig((com.amazon.aws.console.mobile.miroza_aws.components.ButtonBuilder) p0);
            case 15:
                return ComposableSingletons$HeaderUIPreviewKt.viewAllLinkButtonConfig((com.amazon.aws.console.mobile.miroza_aws.components.ButtonBuilder) p0);
            case 16:
                return ComposableSingletons$HeaderUIPreviewKt.headerDescriptionConfig((com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder) p0);
            case 17:
                return ComposableSingletons$HeaderUIPreviewKt.actionHeaderConfig((com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder) p0);
            case 18:
                return ComposableSingletons$HeaderUIPreviewKt.headerTitleOnlyConfig((com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder) p0);
            case 19:
                return ComposableSingletons$HeaderUIPreviewKt.slateHeaderConfig((com.amazon.aws.console.mobile.miroza_aws.components.HeaderSlateBuilder) p0);
            case 20:
                // Label routines split by builder: 20, 25, 26 and 27 take a LabelComponentBuilder,
                // and 21 to 24 a LabelActionComponentBuilder.
                return ComposableSingletons$LabelUIPreviewKt.configureLabelWithInfoIcon((LabelComponentBuilder) p0);
            case 21:
                return ComposableSingletons$LabelUIPreviewKt.configureLabelWebActionEmptyTitle((com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponentBuilder) p0);
            case 22:
                return ComposableSingletons$LabelUIPreviewKt.configureLabelWebAction((com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponentBuilder) p0);
            case 23:
                return ComposableSingletons$LabelUIPreviewKt.configureLabelNativeAction((com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponentBuilder) p0);
            case 24:
                return ComposableSingletons$LabelUIPreviewKt.configureLabelWithErrorIcon((com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponentBuilder) p0);
            case 25:
                return ComposableSingletons$LabelUIPreviewKt.configureLabelColored((LabelComponentBuilder) p0);
            case 26:
                return ComposableSingletons$LabelUIPreviewKt.configureLabelWithCopyIcon((LabelComponentBuilder) p0);
            case 27:
                return ComposableSingletons$LabelUIPreviewKt.configureLabelNoDataFound((LabelComponentBuilder) p0);
            case 28:
                // configureStatisticPageSeven and configureStatisticPageEight follow the One to
                // Six routines reached through PreviewPageNodeDispatcher.
                return ComposableSingletons$PageUIPreviewKt.configureStatisticPageSeven((StatisticComponentBuilder) p0);
            // Covers 29, larger values and negatives, all needing a StatisticComponentBuilder just
            // like case 28.
            default:
                return ComposableSingletons$PageUIPreviewKt.configureStatisticPageEight((StatisticComponentBuilder) p0);
        }
    }
}
