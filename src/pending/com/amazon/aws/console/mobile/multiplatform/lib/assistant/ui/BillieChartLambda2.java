/*
 * Stores a chart spec, an index and a kind now, and later renders a cost chart when it is called
 * with a Composer and a changed integer. The kind decides which chart composable runs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieChartSpec;

import functions.Function2;

import runtime.Composer;

public final class BillieChartLambda2 implements Function2 {
   public final int kind;
   public final BillieChartSpec spec;
   public final int index;

   public BillieChartLambda2(BillieChartSpec spec, int index, int kind) {
      this.kind = kind;
      this.spec = spec;
      this.index = index;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      // Unboxing throws NullPointerException if changedArg is null, and the cast throws
      // ClassCastException if it is not an Integer.
      int changed = (Integer)changedArg;
      // Kind 0 draws the whole chart. Any other value, including negative ones, falls to the
      // content-only call.
      switch (kind) {
         case 0:
            return BillieCostChartComponentKt.billieCostChart(this.spec, this.index, composer, changed);
         default:
            return BillieCostChartComponentKt.billieCostChartContent(this.spec, this.index, composer, changed);
      }
   }
}
