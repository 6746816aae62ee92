/*
 * Captures seven values (two lists, a total, a ratio, an optional selected index, a callback and a
 * count). A two-argument invoke replays them, followed by its own arguments, into
 * BillieCostChartComponentKt.x for kind 0 or .s otherwise.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import java.util.List;

public final class CostChartLambda implements xs.p_2 {
  public final int kind;
  public final List costs;
  public final List labels;
  public final double total;
  public final float ratio;
  /**
   * A boxed Integer, so it may be null; it is passed through unchanged.
   */
  public final Integer selectedIndex;
  public final xs.l onSelect;
  public final int count;

  /**
   * Kind is the last constructor argument. Both targets get the same arguments in the same order,
   * so only kind decides which one runs.
   */
  public CostChartLambda(List costs, List labels, double total, float ratio, Integer selectedIndex,
                  xs.l onSelect, int count, final int kind) {
    this.kind = kind;
    this.costs = costs;
    this.labels = labels;
    this.total = total;
    this.ratio = ratio;
    this.selectedIndex = selectedIndex;
    this.onSelect = onSelect;
    this.count = count;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (kind) {
      case 0:
        return BillieCostChartComponentKt.x(costs, labels,
                                            total, ratio,
                                            selectedIndex,
                                            onSelect, count,
                                            (r2.l) obj, (Integer) obj2);
      default:
        return BillieCostChartComponentKt.s(costs, labels,
                                            total, ratio,
                                            selectedIndex,
                                            onSelect, count,
                                            (r2.l) obj, (Integer) obj2);
    }
  }
}
