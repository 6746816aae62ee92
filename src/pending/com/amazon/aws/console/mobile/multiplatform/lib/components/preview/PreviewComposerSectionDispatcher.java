/*
 * Selects one of thirty preview calls from the header, label, multi-select and page previews,
 * using a selector fixed at construction. The two invoke arguments are handed through untouched,
 * and the target's result is returned as is. Cases 0 to 28 are listed, and every other number runs
 * pageDefaultPreview. It carries on the header previews of PreviewComposerIndexDispatcher, yet
 * numbers its cases from 0 again, so the same number means different targets in the two classes.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

public final class PreviewComposerSectionDispatcher implements xs.p_2 {
    /**
     * Read only by the switch in invoke; set once and never reassigned.
     */
    public final int $arity;

    /**
     * No range check is made; an out-of-range number silently selects pageDefaultPreview.
     */
    public PreviewComposerSectionDispatcher(int arity) {
        this.$arity = arity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Example: $arity 12 runs previewSurface, while 29 or -1 reaches the default branch.
        switch (this.$arity) {
            case 0:
                // p0 must be an r2.l and p1 an Integer, otherwise ClassCastException is thrown
                // before the target runs; null values pass the casts.
                return ComposableSingletons$HeaderUIPreviewKt.disabledActionSurface((r2.l) p0, (Integer) p1);
            case 1:
                return ComposableSingletons$HeaderUIPreviewKt.headerWithLabelAction((r2.l) p0, (Integer) p1);
            case 2:
                return ComposableSingletons$HeaderUIPreviewKt.labelActionSurface((r2.l) p0, (Integer) p1);
            case 3:
                // Cases 3 to 10 cover the eight label previews, and 11 to 22 the twelve
                // multi-select previews.
                return ComposableSingletons$LabelUIPreviewKt.labelWithInfoIcon((r2.l) p0, (Integer) p1);
            case 4:
                return ComposableSingletons$LabelUIPreviewKt.labelColored((r2.l) p0, (Integer) p1);
            case 5:
                return ComposableSingletons$LabelUIPreviewKt.labelNoDataFound((r2.l) p0, (Integer) p1);
            case 6:
                return ComposableSingletons$LabelUIPreviewKt.labelWithErrorIcon((r2.l) p0, (Integer) p1);
            case 7:
                return ComposableSingletons$LabelUIPreviewKt.labelNativeAction((r2.l) p0, (Integer) p1);
            case 8:
                return ComposableSingletons$LabelUIPreviewKt.labelWebAction((r2.l) p0, (Integer) p1);
            case 9:
                return ComposableSingletons$LabelUIPreviewKt.labelWebActionEmptyTitle((r2.l) p0, (Integer) p1);
            case 10:
                return ComposableSingletons$LabelUIPreviewKt.labelWithCopyIcon((r2.l) p0, (Integer) p1);
            case 11:
                return ComposableSingletons$MultiSelectUIPreviewKt.previewDisabledLongText((r2.l) p0, (Integer) p1);
            case 12:
                return ComposableSingletons$MultiSelectUIPreviewKt.previewSurface((r2.l) p0, (Integer) p1);
            case 13:
                return ComposableSingletons$MultiSelectUIPreviewKt.previewSystemMetrics((r2.l) p0, (Integer) p1);
            case 14:
                return ComposableSingletons$MultiSelectUIPreviewKt.previewLongTextOption((r2.l) p0, (Integer) p1);
            case 15:
                return ComposableSingletons$MultiSelectUIPreviewKt.previewDefaultOption((r2.l) p0, (Integer) p1);
            case 16:
                return ComposableSingletons$MultiSelectUIPreviewKt.previewStateManagedOptions((r2.l) p0, (Integer) p1);
            case 17:
                return ComposableSingletons$MultiSelectUIPreviewKt.previewCompactOption((r2.l) p0, (Integer) p1);
            case 18:
                return ComposableSingletons$MultiSelectUIPreviewKt.previewEmptyBox((r2.l) p0, (Integer) p1);
            case 19:
                return ComposableSingletons$MultiSelectUIPreviewKt.previewSelectedOption((r2.l) p0, (Integer) p1);
            case 20:
                return ComposableSingletons$MultiSelectUIPreviewKt.previewSingleOption((r2.l) p0, (Integer) p1);
            case 21:
                return ComposableSingletons$MultiSelectUIPreviewKt.previewDisabledSelectedOption((r2.l) p0, (Integer) p1);
            case 22:
                return ComposableSingletons$MultiSelectUIPreviewKt.previewUnselectedOption((r2.l) p0, (Integer) p1);
            case 23:
                // Page previews occupy 23 to 28 and continue into the default branch, giving seven
                // reachable page previews.
                return ComposableSingletons$PageUIPreviewKt.statisticPagePreview((r2.l) p0, (Integer) p1);
            case 24:
                return ComposableSingletons$PageUIPreviewKt.headerPagePreview((r2.l) p0, (Integer) p1);
            case 25:
                return ComposableSingletons$PageUIPreviewKt.sectionPagePreview((r2.l) p0, (Integer) p1);
            case 26:
                return ComposableSingletons$PageUIPreviewKt.labelPagePreview((r2.l) p0, (Integer) p1);
            case 27:
                return ComposableSingletons$PageUIPreviewKt.rowPagePreview((r2.l) p0, (Integer) p1);
            case 28:
                return ComposableSingletons$PageUIPreviewKt.rowStatisticPagePreview((r2.l) p0, (Integer) p1);
            // Adding a case 29 would move that number away from pageDefaultPreview, while other
            // unlisted values would still run it.
            default:
                return ComposableSingletons$PageUIPreviewKt.pageDefaultPreview((r2.l) p0, (Integer) p1);
        }
    }
}
