/*
 * Maps a fixed preview index to one restart call across the dropdown, header, label, multi-select
 * and page preview files. The index and the changed flags are fixed at construction. Each invoke
 * supplies the other two values, casts them, and forwards all of them to the selected preview
 * function, returning its result unchanged. Nothing changes after construction, so one instance
 * can be invoked repeatedly.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

/**
 * Restart callbacks for dropdown, header, label, multi-select and page previews;
 * each re-invokes its preview with the captured changed flags.
 */
public final class BasicUiPreviewDispatcher implements xs.p_2 {
  public final int previewIndex;
  public final int changed;

  /**
   * Takes changed before previewIndex, the reverse of the field order. Both are int, so swapping
   * them at a call site compiles but restarts the wrong preview with the wrong flags.
   */
  public BasicUiPreviewDispatcher(int changed, int previewIndex) {
    this.previewIndex = previewIndex;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Both casts run before the switch, so every index, the default included, needs an r2.l first
    // argument and a non-null Integer second. A null second throws NullPointerException on
    // unboxing.
    r2.l composer = (r2.l) first;
    int force = (Integer) second;
    // Indices are positional, not ordered by preview: 0 is the fifth dropdown preview and 1 the
    // third. Any value outside 0 to 28, negative ones included, falls to the default and restarts
    // the first page preview.
    switch (previewIndex) {
      case 0: return DropdownUIPreviewKt.restartFifthPreview(changed, composer, force);
      case 1: return DropdownUIPreviewKt.restartThirdPreview(changed, composer, force);
      case 2: return HeaderUIPreviewKt.restartSeventhPreview(changed, composer, force);
      case 3: return HeaderUIPreviewKt.restartEighthPreview(changed, composer, force);
      case 4: return HeaderUIPreviewKt.restartTenthPreview(changed, composer, force);
      case 5: return HeaderUIPreviewKt.restartThirdPreview(changed, composer, force);
      case 6: return HeaderUIPreviewKt.restartNinthPreview(changed, composer, force);
      case 7: return HeaderUIPreviewKt.restartSecondPreview(changed, composer, force);
      case 8: return HeaderUIPreviewKt.restartFirstPreview(changed, composer, force);
      case 9: return HeaderUIPreviewKt.restartFifthPreview(changed, composer, force);
      case 10: return HeaderUIPreviewKt.restartFourthPreview(changed, composer, force);
      case 11: return HeaderUIPreviewKt.restartSixthPreview(changed, composer, force);
      case 12: return LabelUIPreviewKt.restartThirdPreview(changed, composer, force);
      case 13: return LabelUIPreviewKt.restartFourthPreview(changed, composer, force);
      case 14: return LabelUIPreviewKt.restartSecondPreview(changed, composer, force);
      case 15: return LabelUIPreviewKt.restartFifthPreview(changed, composer, force);
      case 16: return LabelUIPreviewKt.restartSeventhPreview(changed, composer, force);
      case 17: return LabelUIPreviewKt.restartSixthPreview(changed, composer, force);
      case 18: return LabelUIPreviewKt.restartEighthPreview(changed, composer, force);
      case 19: return LabelUIPreviewKt.restartFirstPreview(changed, composer, force);
      case 20: return MultiSelectUIPreviewKt.restartSixthPreview(changed, composer, force);
      case 21: return MultiSelectUIPreviewKt.restartFifthPreview(changed, composer, force);
      case 22: return MultiSelectUIPreviewKt.restartFirstPreview(changed, composer, force);
      case 23: return MultiSelectUIPreviewKt.restartThirdPreview(changed, composer, force);
      case 24: return MultiSelectUIPreviewKt.restartSecondPreview(changed, composer, force);
      case 25: return MultiSelectUIPreviewKt.restartFourthPreview(changed, composer, force);
      case 26: return PageUIPreviewKt.restartSecondPreview(changed, composer, force);
      case 27: return PageUIPreviewKt.restartThirdPreview(changed, composer, force);
      case 28: return PageUIPreviewKt.restartFourthPreview(changed, composer, force);
      default: return PageUIPreviewKt.restartFirstPreview(changed, composer, force);
    }
  }
}
