/*
 * Maps a fixed preview index to one restart call among the row, search bar, search bar with chips,
 * section header column statistic, section header column and section header previews. The changed
 * flags and the index are captured once. Each invoke casts its two arguments and forwards changed
 * and both arguments to the selected preview, returning its result. Row previews also appear in
 * RowPreviewDispatcher, but the ones here are the ordinal-named variants, so the same index means
 * different previews in the two classes.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

/**
 * Restart callbacks for row, search bar and section header previews; each
 * re-invokes its preview with the captured changed flags.
 */
public final class SearchBarSectionPreviewDispatcher implements xs.p_2 {
  public final int previewIndex;
  public final int changed;

  /**
   * Takes changed first and previewIndex second. Both are int, so swapped arguments compile and
   * pick a different preview.
   */
  public SearchBarSectionPreviewDispatcher(int changed, int previewIndex) {
    this.previewIndex = previewIndex;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Casting before the switch means every index, the default included, needs an r2.l first
    // argument and a non-null Integer second, or invoke throws.
    r2.l composer = (r2.l) first;
    int force = (Integer) second;
    // Ranges by file: 0 to 4 row, 5 to 12 search bar, 13 to 16 chips, 17 to 23 column statistic,
    // 24 to 27 column, and 28 onward section header. Order within a range is not ordinal; 0 is the
    // twelfth row preview.
    switch (previewIndex) {
      case 0: return RowUIPreviewKt.restartTwelfthPreview(changed, composer, force);
      case 1: return RowUIPreviewKt.restartSeventhPreview(changed, composer, force);
      case 2: return RowUIPreviewKt.restartFifthPreview(changed, composer, force);
      case 3: return RowUIPreviewKt.restartNinthPreview(changed, composer, force);
      case 4: return RowUIPreviewKt.restartFirstPreview(changed, composer, force);
      case 5: return SearchBarUIPreviewKt.restartEighthPreview(changed, composer, force);
      case 6: return SearchBarUIPreviewKt.restartFirstPreview(changed, composer, force);
      case 7: return SearchBarUIPreviewKt.restartThirdPreview(changed, composer, force);
      case 8: return SearchBarUIPreviewKt.restartSecondPreview(changed, composer, force);
      case 9: return SearchBarUIPreviewKt.restartSeventhPreview(changed, composer, force);
      case 10: return SearchBarUIPreviewKt.restartSixthPreview(changed, composer, force);
      case 11: return SearchBarUIPreviewKt.restartFifthPreview(changed, composer, force);
      case 12: return SearchBarUIPreviewKt.restartFourthPreview(changed, composer, force);
      case 13: return SearchBarWithChipsUIPreviewKt.restartSecondPreview(changed, composer, force);
      case 14: return SearchBarWithChipsUIPreviewKt.restartFirstPreview(changed, composer, force);
      case 15: return SearchBarWithChipsUIPreviewKt.restartFourthPreview(changed, composer, force);
      case 16: return SearchBarWithChipsUIPreviewKt.restartThirdPreview(changed, composer, force);
      case 17: return SectionHeaderColumnStatisticUIPreviewKt.restartFirstPreview(changed, composer, force);
      case 18: return SectionHeaderColumnStatisticUIPreviewKt.restartSeventhPreview(changed, composer, force);
      case 19: return SectionHeaderColumnStatisticUIPreviewKt.restartSixthPreview(changed, composer, force);
      case 20: return SectionHeaderColumnStatisticUIPreviewKt.restartThirdPreview(changed, composer, force);
      case 21: return SectionHeaderColumnStatisticUIPreviewKt.restartFourthPreview(changed, composer, force);
      case 22: return SectionHeaderColumnStatisticUIPreviewKt.restartFifthPreview(changed, composer, force);
      case 23: return SectionHeaderColumnStatisticUIPreviewKt.restartSecondPreview(changed, composer, force);
      case 24: return SectionHeaderColumnUIPreviewKt.restartSecondPreview(changed, composer, force);
      case 25: return SectionHeaderColumnUIPreviewKt.restartThirdPreview(changed, composer, force);
      case 26: return SectionHeaderColumnUIPreviewKt.restartFourthPreview(changed, composer, force);
      case 27: return SectionHeaderColumnUIPreviewKt.restartFirstPreview(changed, composer, force);
      case 28: return SectionHeaderUIPreviewKt.restartThirdPreview(changed, composer, force);
      // Every index outside 0 to 28 restarts the first section header preview.
      default: return SectionHeaderUIPreviewKt.restartFirstPreview(changed, composer, force);
    }
  }
}
