/*
 * Forwards the captured label and the single invoke argument, cast to n4.a0_2, to one of five
 * BillieCostChartComponentKt functions. Kinds 0 to 3 each select a specific one, and any other
 * kind selects N.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

public final class CostChartCallback implements xs.l {
  public final int kind;
  public final java.lang.String label;

  public CostChartCallback(java.lang.String label, final int kind) {
    this.kind = kind;
    this.label = label;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (kind) {
      case 0:
        return BillieCostChartComponentKt.l(label, (n4.a0_2) obj);
      case 1:
        return BillieCostChartComponentKt.J(label, (n4.a0_2) obj);
      case 2:
        return BillieCostChartComponentKt.L(label, (n4.a0_2) obj);
      case 3:
        return BillieCostChartComponentKt.v(label, (n4.a0_2) obj);
      default:
        return BillieCostChartComponentKt.N(label, (n4.a0_2) obj);
    }
  }
}
