/*
 * Maps a fixed preview index to one restart call among the row button, row container, row
 * statistic grid, sectioned grid, row statistic and row previews. The changed flags and the index
 * are set once by the constructor. Each invoke casts its two arguments and passes changed, the
 * first argument and the second to the chosen preview, returning that call's result. Cases 21 to
 * 28 and the default call invoke-named functions rather than restart-named ones, with the same
 * argument list.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

/**
 * Restart callbacks for row previews; each re-invokes its preview with the
 * captured changed flags.
 */
public final class RowPreviewDispatcher implements xs.p_2 {
  public final int previewIndex;
  public final int changed;

  /**
   * Parameters come as changed, then previewIndex, opposite to the field order. Both are int, so a
   * swapped call compiles and silently selects another preview.
   */
  public RowPreviewDispatcher(int changed, int previewIndex) {
    this.previewIndex = previewIndex;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // The casts precede the switch, so every index demands an r2.l first and a non-null Integer
    // second. A null second throws NullPointerException while unboxing to int.
    r2.l composer = (r2.l) first;
    int force = (Integer) second;
    // Each case restarts the preview that registered this dispatcher with that index.
    switch (previewIndex) {
      // Indices group by preview file: 0 to 2 button, 3 to 5 container, 6 to 9 grid, 10 to 13
      // sectioned grid, 14 to 20 statistic, and 21 onward row. Renumbering a case changes which
      // preview an existing index reaches.
      case 0: return RowButtonUIPreviewKt.restartSingleButtonPreview(changed, composer, force);
      case 1: return RowButtonUIPreviewKt.restartMultipleButtonsWithStatesPreview(changed, composer, force);
      case 2: return RowButtonUIPreviewKt.restartMultipleButtonsPreview(changed, composer, force);
      case 3: return RowContainerUIPreviewKt.restartRowContainerUIPreviewNoModifier(changed, composer, force);
      case 4: return RowContainerUIPreviewKt.restartRowContainerUIPreviewWithButtonAndHeader(changed, composer, force);
      case 5: return RowContainerUIPreviewKt.restartRowContainerUIPreviewWithDropdowns(changed, composer, force);
      case 6: return RowStatisticGridUIPreviewKt.restartGridSnapDistributionPreview(changed, composer, force);
      case 7: return RowStatisticGridUIPreviewKt.restartMixedColumnLayoutPreview(changed, composer, force);
      case 8: return RowStatisticGridUIPreviewKt.restartComplexMixedContentPreview(changed, composer, force);
      case 9: return RowStatisticGridUIPreviewKt.restartBasicGridFillPreview(changed, composer, force);
      case 10: return RowStatisticSectionedGridUIPreviewKt.restartThreeColumnsLayoutPreview(changed, composer, force);
      case 11: return RowStatisticSectionedGridUIPreviewKt.restartNoSectionTitlesPreview(changed, composer, force);
      case 12: return RowStatisticSectionedGridUIPreviewKt.restartBasicSectionedGridPreview(changed, composer, force);
      case 13: return RowStatisticSectionedGridUIPreviewKt.restartLongContentPreview(changed, composer, force);
      case 14: return RowStatisticUIPreviewKt.restartLongStatisticContentPreview(changed, composer, force);
      case 15: return RowStatisticUIPreviewKt.restartHiddenStatisticsPreview(changed, composer, force);
      case 16: return RowStatisticUIPreviewKt.restartAccessoryTitlePreview(changed, composer, force);
      case 17: return RowStatisticUIPreviewKt.restartBasicRowStatisticPreview(changed, composer, force);
      case 18: return RowStatisticUIPreviewKt.restartMultipleStatisticsPreview(changed, composer, force);
      case 19: return RowStatisticUIPreviewKt.restartIconStatusTypesPreview(changed, composer, force);
      case 20: return RowStatisticUIPreviewKt.restartPortStatisticsPreview(changed, composer, force);
      case 21: return RowUIPreviewKt.invokeRowUIDescriptiveNegativeAccessoryPreview(changed, composer, force);
      case 22: return RowUIPreviewKt.invokeRowUISlatePreview(changed, composer, force);
      case 23: return RowUIPreviewKt.invokeRowUIWithAccessoryDefaultColorPreview(changed, composer, force);
      case 24: return RowUIPreviewKt.invokeRowUIWithSubtitlePreview(changed, composer, force);
      case 25: return RowUIPreviewKt.invokeRowUIWithImagePreviewNew(changed, composer, force);
      case 26: return RowUIPreviewKt.invokeRowUIDescriptivePositiveAccessoryPreview(changed, composer, force);
      case 27: return RowUIPreviewKt.invokeRowUIDescriptivePreview(changed, composer, force);
      case 28: return RowUIPreviewKt.invokeRowUIWithAccessoryPreview(changed, composer, force);
      // Indices past 28 and negative indices all land here and invoke the row-with-image preview.
      default: return RowUIPreviewKt.invokeRowUIWithImagePreview(changed, composer, force);
    }
  }
}
