package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

/**
 * Restart callbacks for row previews; each re-invokes its preview with the
 * captured changed flags.
 */
public final class RowPreviewDispatcher implements xs.p_2 {
  /**
   * Selects which row preview to restart; values outside 0 to 28 land on the default branch.
   */
  public final int previewIndex;
  /**
   * Captured changed flags forwarded as-is to each restart call.
   */
  public final int changed;

  /**
   * Arguments come as changed then index; both are ints, so a swap is not caught by the compiler.
   */
  public RowPreviewDispatcher(int changed, int previewIndex) {
    this.previewIndex = previewIndex;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    r2.l composer = (r2.l) first;
    // A null second argument fails here on unboxing before any preview runs.
    int force = (Integer) second;
    // Case numbers are positional and unrelated to the ordinal in each method name, for example
    // case 21 is the tenth RowUI preview.
    switch (previewIndex) {
      case 0: return RowButtonUIPreviewKt.restartSecondPreview(changed, composer, force);
      case 1: return RowButtonUIPreviewKt.restartFirstPreview(changed, composer, force);
      case 2: return RowButtonUIPreviewKt.restartThirdPreview(changed, composer, force);
      case 3: return RowContainerUIPreviewKt.restartThirdPreview(changed, composer, force);
      case 4: return RowContainerUIPreviewKt.restartSecondPreview(changed, composer, force);
      case 5: return RowContainerUIPreviewKt.restartFirstPreview(changed, composer, force);
      case 6: return RowStatisticGridUIPreviewKt.restartSecondPreview(changed, composer, force);
      case 7: return RowStatisticGridUIPreviewKt.restartThirdPreview(changed, composer, force);
      case 8: return RowStatisticGridUIPreviewKt.restartFirstPreview(changed, composer, force);
      case 9: return RowStatisticGridUIPreviewKt.restartFourthPreview(changed, composer, force);
      case 10: return RowStatisticSectionedGridUIPreviewKt.restartFirstPreview(changed, composer, force);
      case 11: return RowStatisticSectionedGridUIPreviewKt.restartFourthPreview(changed, composer, force);
      case 12: return RowStatisticSectionedGridUIPreviewKt.restartSecondPreview(changed, composer, force);
      case 13: return RowStatisticSectionedGridUIPreviewKt.restartThirdPreview(changed, composer, force);
      case 14: return RowStatisticUIPreviewKt.restartSeventhPreview(changed, composer, force);
      case 15: return RowStatisticUIPreviewKt.restartSixthPreview(changed, composer, force);
      case 16: return RowStatisticUIPreviewKt.restartFirstPreview(changed, composer, force);
      case 17: return RowStatisticUIPreviewKt.restartFourthPreview(changed, composer, force);
      case 18: return RowStatisticUIPreviewKt.restartFifthPreview(changed, composer, force);
      case 19: return RowStatisticUIPreviewKt.restartSecondPreview(changed, composer, force);
      case 20: return RowStatisticUIPreviewKt.restartThirdPreview(changed, composer, force);
      case 21: return RowUIPreviewKt.restartTenthPreview(changed, composer, force);
      case 22: return RowUIPreviewKt.restartEleventhPreview(changed, composer, force);
      case 23: return RowUIPreviewKt.restartFourthPreview(changed, composer, force);
      case 24: return RowUIPreviewKt.restartEighthPreview(changed, composer, force);
      case 25: return RowUIPreviewKt.restartFourteenthPreview(changed, composer, force);
      case 26: return RowUIPreviewKt.restartSixthPreview(changed, composer, force);
      case 27: return RowUIPreviewKt.restartThirteenthPreview(changed, composer, force);
      case 28: return RowUIPreviewKt.restartThirdPreview(changed, composer, force);
      // Default serves index 29 and any out-of-range value; the remaining RowUI restarts sit in
      // SearchBarSectionPreviewDispatcher.
      default: return RowUIPreviewKt.restartSecondPreview(changed, composer, force);
    }
  }
}
