/*
 * Chooses one of thirty preview calls from a selector fixed at construction and passes it the two
 * arguments given to invoke unchanged. No other state is captured. The targets span the custom
 * time range selector, debug, dropdown and header previews. Cases 0 to 28 are explicit, and all
 * other values go to headerWithDisabledAction.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

public final class PreviewComposerIndexDispatcher implements xs.p_2 {
    /**
     * Sole input to the switch; the values handed to invoke never influence which target runs.
     */
    public final int $arity;

    /**
     * Any int is accepted without a range check; values outside 0 to 28 are not rejected but land
     * in the default branch.
     */
    public PreviewComposerIndexDispatcher(int arity) {
        this.$arity = arity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Example: new PreviewComposerIndexDispatcher(4) runs coolHeaderPreview, while 29, 100 or
        // -5 run headerWithDisabledAction.
        switch (this.$arity) {
            case 0:
                // The casts throw ClassCastException unless p0 is an r2.l and p1 an Integer; a
                // null passes both casts and reaches the target.
                return ComposableSingletons$CustomTimeRangeSelectorViewPreviewKt.customTimeRangeSelectorPreview((r2.l) p0, (Integer) p1);
            case 1:
                return ComposableSingletons$DebugUIPreviewKt.debugPreview((r2.l) p0, (Integer) p1);
            case 2:
                return ComposableSingletons$DebugUIPreviewKt.complexDebugPreview((r2.l) p0, (Integer) p1);
            case 3:
                // Dropdown cases 3 to 12 come in pairs, a content call at each odd number and its
                // preview call at the next even one, for example 5 plainDropdownContent and 6
                // plainPreview.
                return ComposableSingletons$DropdownUIPreviewKt.coolHeaderContent((r2.l) p0, (Integer) p1);
            case 4:
                return ComposableSingletons$DropdownUIPreviewKt.coolHeaderPreview((r2.l) p0, (Integer) p1);
            case 5:
                return ComposableSingletons$DropdownUIPreviewKt.plainDropdownContent((r2.l) p0, (Integer) p1);
            case 6:
                return ComposableSingletons$DropdownUIPreviewKt.plainPreview((r2.l) p0, (Integer) p1);
            case 7:
                return ComposableSingletons$DropdownUIPreviewKt.headerNoOutlineContent((r2.l) p0, (Integer) p1);
            case 8:
                return ComposableSingletons$DropdownUIPreviewKt.headerNoOutlinePreview((r2.l) p0, (Integer) p1);
            case 9:
                return ComposableSingletons$DropdownUIPreviewKt.disabledDropdownContent((r2.l) p0, (Integer) p1);
            case 10:
                return ComposableSingletons$DropdownUIPreviewKt.disabledDropdownPreview((r2.l) p0, (Integer) p1);
            case 11:
                return ComposableSingletons$DropdownUIPreviewKt.disabledHeaderContent((r2.l) p0, (Integer) p1);
            case 12:
                return ComposableSingletons$DropdownUIPreviewKt.disabledHeaderPreview((r2.l) p0, (Integer) p1);
            case 13:
                // Header cases pair a content call with a surface call on the next number. Case 19
                // stands alone, so from 20 onward content sits on even numbers and surfaces on odd
                // ones.
                return ComposableSingletons$HeaderUIPreviewKt.headerWithStyleAndButton((r2.l) p0, (Integer) p1);
            case 14:
                return ComposableSingletons$HeaderUIPreviewKt.styledHeaderSurface((r2.l) p0, (Integer) p1);
            case 15:
                return ComposableSingletons$HeaderUIPreviewKt.slateHeaderContent((r2.l) p0, (Integer) p1);
            case 16:
                return ComposableSingletons$HeaderUIPreviewKt.slateHeaderSurface((r2.l) p0, (Integer) p1);
            case 17:
                return ComposableSingletons$HeaderUIPreviewKt.headerWithDescription((r2.l) p0, (Integer) p1);
            case 18:
                return ComposableSingletons$HeaderUIPreviewKt.headerWithDescriptionSurface((r2.l) p0, (Integer) p1);
            case 19:
                return ComposableSingletons$HeaderUIPreviewKt.titleSubtitleHeaderSurface((r2.l) p0, (Integer) p1);
            case 20:
                return ComposableSingletons$HeaderUIPreviewKt.dropdownHeaderContent((r2.l) p0, (Integer) p1);
            case 21:
                return ComposableSingletons$HeaderUIPreviewKt.dropdownHeaderSurface((r2.l) p0, (Integer) p1);
            case 22:
                return ComposableSingletons$HeaderUIPreviewKt.headerWithTitleOnly((r2.l) p0, (Integer) p1);
            case 23:
                return ComposableSingletons$HeaderUIPreviewKt.titleOnlyHeaderSurface((r2.l) p0, (Integer) p1);
            case 24:
                return ComposableSingletons$HeaderUIPreviewKt.headerWithChildButtons((r2.l) p0, (Integer) p1);
            case 25:
                return ComposableSingletons$HeaderUIPreviewKt.actionHeaderSurface((r2.l) p0, (Integer) p1);
            case 26:
                return ComposableSingletons$HeaderUIPreviewKt.headerWithEllipsisButton((r2.l) p0, (Integer) p1);
            case 27:
                return ComposableSingletons$HeaderUIPreviewKt.ellipsisHeaderSurface((r2.l) p0, (Integer) p1);
            case 28:
                return ComposableSingletons$HeaderUIPreviewKt.headerWithTitleSubtitle((r2.l) p0, (Integer) p1);
            // Covers 29 upward and all negatives. The surface call disabledActionSurface is
            // reached separately, through case 0 of PreviewComposerSectionDispatcher.
            default:
                return ComposableSingletons$HeaderUIPreviewKt.headerWithDisabledAction((r2.l) p0, (Integer) p1);
        }
    }
}
