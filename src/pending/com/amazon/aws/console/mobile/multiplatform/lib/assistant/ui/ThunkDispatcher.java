/*
 * Wraps another no-argument function. On invoke, it hands that wrapped function to one of ten
 * static functions spread over four classes, chosen by kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

public final class ThunkDispatcher implements xs.a_2 {
  public final int kind;
  public final xs.a_2 inner;

  /**
   * Kind is the first constructor argument. Values 0 to 8 pick named targets, and anything else,
   * including negatives, reaches SupportCaseComponentKt.O.
   */
  public ThunkDispatcher(final int kind, xs.a_2 inner) {
    this.kind = kind;
    this.inner = inner;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return BillieCostChartComponentKt.I(inner);
      case 1:
        return BillieCostChartComponentKt.V(inner);
      case 2:
        return ChatComponentsKt.Z0(inner);
      case 3:
        return ChatComponentsKt.M0(inner);
      case 4:
        return ChatComponentsKt.b0(inner);
      case 5:
        return ChatComponentsKt.d0(inner);
      case 6:
        return FeedbackScreenKt.i(inner);
      case 7:
        return SupportCaseComponentKt.N(inner);
      case 8:
        return SupportCaseComponentKt.i0(inner);
      default:
        return SupportCaseComponentKt.O(inner);
    }
  }
}
