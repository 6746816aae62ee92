/*
 * Routes one two-argument invoke to one of thirty targets chosen by an index fixed at
 * construction. The targets span tooltip and time-range previews, cost filter text and screens,
 * network and URL helpers, and chat and resource screens. Each case casts its own arguments, so
 * the types a caller must pass depend on the index: an r2.l and an Integer for most, an Integer
 * and a String for the cost text cases, and two Strings for the URL cases. The target's result is
 * returned as is.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.AbsoluteTimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterOption;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.ComposableSingletons$CostExplorerBodyKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostFilterSectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient;
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ComposableSingletons$ChatComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ComposableSingletons$ChatPageKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ComposableSingletons$QuickFilterScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ComposableSingletons$ResourcesScreenKt;

import zq.j0_2;

/**
 * Two-argument callbacks from previews and feature screens, selected by index.
 */
public final class ComponentPreviewDispatcher implements xs.p_2 {
  public final int previewIndex;

  /**
   * The index is the only state. No values are captured, so instances with the same index behave
   * the same.
   */
  public ComponentPreviewDispatcher(int previewIndex) {
    this.previewIndex = previewIndex;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Casts are checked only when invoke runs, so a caller passing the wrong pair for its index
    // compiles and then fails with ClassCastException. A null passes every cast and reaches the
    // target.
    switch (previewIndex) {
      case 0: return ComposableSingletons$TooltipPreviewKt.lambda_5((r2.l) first, (Integer) second);
      // Takes an absolute and a relative time range rather than the r2.l and Integer pair of the
      // neighbouring preview cases.
      case 1: return CustomTimeRangeSelectorViewPreviewKt.SinceLastPolishedPreviewRange((AbsoluteTimeRange) first, (RelativeTimeRange) second);
      case 2: return ComposableSingletons$CostExplorerBodyKt.lambda_7((r2.l) first, (Integer) second);
      // Cases 3 to 5 pass an Integer and a String, and case 9 an Integer and a CostFilterOption,
      // into the cost filter section functions.
      case 3: return CostFilterSectionKt.SUM_OF_BOTH_MARKENT_COSTS((Integer) first, (String) second);
      case 4: return CostFilterSectionKt.PER_MONTH((Integer) first, (String) second);
      case 5: return CostFilterSectionKt.YOUR_CREDITS((Integer) first, (String) second);
      case 6: return CostFilterSectionKt.COST_EXPLORER_FORECAST((r2.l) first, (Integer) second);
      case 7: return CostFilterSectionKt.READY((r2.l) first, (Integer) second);
      case 8: return CostFilterSectionKt.COST_REPORT((r2.l) first, (Integer) second);
      case 9: return CostFilterSectionKt.YOUR_CREDITS_TITLE((Integer) first, (CostFilterOption) second);
      // The j0_2 and the gr.c are forwarded in that order, and the block's return value comes back
      // unchanged.
      case 10: return NetworkHttpClient.suspendBlock((j0_2) first, (gr.c) second);
      // Both URL cases take two Strings in the same order but reach different builders, so the
      // index alone decides which URL form is produced.
      case 11: return URLs.buildUrl((String) first, (String) second);
      case 12: return URLs.buildUrlVariant((String) first, (String) second);
      case 13: return ChatComponentsKt.SpecialWelcomeMessageIdPreview((r2.l) first, (Integer) second);
      case 14: return ComposableSingletons$ChatComponentsKt.lambda_23((r2.l) first, (Integer) second);
      case 15: return ComposableSingletons$ChatComponentsKt.lambda_24((r2.l) first, (Integer) second);
      case 16: return ComposableSingletons$ChatComponentsKt.lambda_25((r2.l) first, (Integer) second);
      case 17: return ComposableSingletons$ChatComponentsKt.lambda_26((r2.l) first, (Integer) second);
      case 18: return ComposableSingletons$ChatComponentsKt.lambda_27((r2.l) first, (Integer) second);
      case 19: return ComposableSingletons$ChatComponentsKt.lambda_28((r2.l) first, (Integer) second);
      case 20: return ComposableSingletons$ChatComponentsKt.lambda_29((r2.l) first, (Integer) second);
      case 21: return ComposableSingletons$ChatPageKt.lambda_30((r2.l) first, (Integer) second);
      case 22: return ComposableSingletons$QuickFilterScreenKt.lambda_135((r2.l) first, (Integer) second);
      case 23: return ComposableSingletons$QuickFilterScreenKt.lambda_136((r2.l) first, (Integer) second);
      case 24: return ComposableSingletons$QuickFilterScreenKt.lambda_137((r2.l) first, (Integer) second);
      case 25: return ComposableSingletons$QuickFilterScreenKt.lambda_138((r2.l) first, (Integer) second);
      case 26: return ComposableSingletons$ResourcesScreenKt.lambda_139((r2.l) first, (Integer) second);
      case 27: return ComposableSingletons$ResourcesScreenKt.lambda_140((r2.l) first, (Integer) second);
      case 28: return ComposableSingletons$ResourcesScreenKt.lambda_141((r2.l) first, (Integer) second);
      // Any index outside 0 to 28 reaches this last resources screen lambda, so a wrong index runs
      // a screen rather than failing.
      default: return ComposableSingletons$ResourcesScreenKt.lambda_142((r2.l) first, (Integer) second);
    }
  }
}
