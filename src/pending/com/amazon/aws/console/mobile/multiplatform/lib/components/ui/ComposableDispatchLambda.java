/*
 * Captures five untyped values. On invoke it casts them to the parameter types of one of five
 * functions, chosen by variant, and appends the two call arguments. Some cases read the fields in
 * an order other than first to fifth. So the constructor used must put each value in the slot its
 * variant reads, or a cast throws ClassCastException.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.service.SearchBarViewHandler;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.composable.ta_2;

public final class ComposableDispatchLambda implements Function2 {
  // Selects which captured lambda body invoke runs.
  public final int variant;

  public final Object first;

  public final Object second;

  public final Object third;

  public final Object fourth;

  public final Object fifth;

  /**
   * This overload takes a Function1 as its fourth argument and stores it in third, while the
   * argument before it goes to fourth. Cases 1 and 3 read this layout, passing fourth ahead of
   * third.
   */
  public ComposableDispatchLambda(Object first, Object second, Object fourth, Function1 third, Object fifth, int variant) {
    this.variant = variant;
    this.first = first;
    this.second = second;
    this.fourth = fourth;
    this.third = third;
    this.fifth = fifth;
  }

  /**
   * Stores all five values in declared order. Case 0, case 2 and the default read them first
   * through fifth in that same order.
   */
  public ComposableDispatchLambda(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
    this.variant = variant;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Any variant other than 0 to 3 reaches SearchBarUIKt.filterChips.
    switch (this.variant) {
      case 0:
        return ACMACardsKt.renderCard((g3.r_2) this.first, (vh.a_2) this.second, (Function1) this.third, (Function2) this.fourth, (Function2) this.fifth, (r2.l) obj, (Integer) obj2);
      case 1:
        return ACMAToolTipKt.renderTooltipRow((String) this.first, (String) this.second, (String) this.fourth, (Function1) this.third, (ta_2) this.fifth, (r2.l) obj, (Integer) obj2);
      case 2:
        return ACMAToolTipKt.renderTooltipLabel((g3.r_2) this.first, (ta_2) this.second, (qt.x_2) this.third, (Function0) this.fourth, (String) this.fifth, (r2.l) obj, (Integer) obj2);
      case 3:
        return AbsoluteTimeSpanComponentKt.ShowDatePickerDialog((qt.x_2) this.first, (n2.w2_2) this.second, (cu.y_2) this.fourth, (Function1) this.third, (r2.v0) this.fifth, (r2.l) obj, (Integer) obj2);
      default:
        return SearchBarUIKt.filterChips((r2.v0) this.first, (List) this.second, (Function1) this.third, (SearchBarViewHandler) this.fourth, (r2.v0) this.fifth, (r2.l) obj, (Integer) obj2);
    }
  }
}
