/*
 * Captures the arguments of one of two three-argument slot bodies; each call supplies a scope, an
 * r2.l and an int. Variant 0 forwards a CustomTimeRangeSelectionState and five r2.v0 holders to
 * CustomTimeRangeSelectorView_androidKt.renderSelectorBody. Variant 1 forwards two o2_2 values and
 * both view models to BillingAndCostManagementPageKt.renderCostSections. The typed fields state,
 * callback, flag and action serve both variants. The Object slots are cast back to the types the
 * constructor of that variant stored.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.BillingAndCostManagementPageKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;

import j1.t_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import r2.o2_2;

public final class SlotLambda implements Function3 {
  // Selects which captured lambda body invoke runs.
  public final int variant;

  public final Object first;

  /**
   * Typed o2_2, yet constructor 0 stores an r2.v0 here, which compiles only if r2.v0 is assignable
   * to o2_2. Case 0 casts it back to r2.v0.
   */
  public final o2_2 state;

  public final Object second;

  public final Function1 callback;

  public final boolean flag;

  public final Function0 action;

  public final Object third;

  public final Object fourth;

  public final Object fifth;

  /**
   * Variant 0 layout: the CustomTimeRangeSelectionState goes to first, and the five r2.v0 values
   * go to state, second, third, fourth and fifth in parameter order.
   */
  public SlotLambda(Function0 action, Function1 callback, CustomTimeRangeSelectionState customTimeRangeSelectionState, r2.v0 firstState, boolean flag, r2.v0 secondState, r2.v0 thirdState, r2.v0 fourthState, r2.v0 fifthState) {
    this.variant = 0;
    this.action = action;
    this.callback = callback;
    this.first = customTimeRangeSelectionState;
    this.state = firstState;
    this.flag = flag;
    this.second = secondState;
    this.third = thirdState;
    this.fourth = fourthState;
    this.fifth = fifthState;
  }

  /**
   * Variant 1 layout: pageState goes to first, the CostExplorerViewModel to second, the second
   * Function1 to third, the billing view model to fourth and the second Function0 to fifth.
   */
  public SlotLambda(o2_2 pageState, o2_2 state, CostExplorerViewModel costExplorerViewModel, Function1 callback, boolean flag, Function0 action, Function1 otherCallback, BillingAndCostManagementViewModel billingAndCostManagementViewModel, Function0 otherAction) {
    this.variant = 1;
    this.first = pageState;
    this.state = state;
    this.second = costExplorerViewModel;
    this.callback = callback;
    this.flag = flag;
    this.action = action;
    this.third = otherCallback;
    this.fourth = billingAndCostManagementViewModel;
    this.fifth = otherAction;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    switch (this.variant) {
      case 0:
        CustomTimeRangeSelectionState customTimeRangeSelectionState = (CustomTimeRangeSelectionState) this.first;
        r2.v0 firstState = (r2.v0) this.state;
        r2.v0 secondState = (r2.v0) this.second;
        r2.v0 thirdState = (r2.v0) this.third;
        r2.v0 fourthState = (r2.v0) this.fourth;
        r2.v0 fifthState = (r2.v0) this.fifth;
        // Here the first call argument is cast to j1.z_2, but the other branch casts it to j1.t_2,
        // so the scope passed must suit the variant.
        j1.z_2 columnScope = (j1.z_2) obj;
        r2.l composer = (r2.l) obj2;
        int intValue = (Integer) obj3;
        // Returns the renderer's result unchanged; the int argument was unboxed above, so a null
        // third argument throws NullPointerException.
        return CustomTimeRangeSelectorView_androidKt.renderSelectorBody(this.action, this.callback, customTimeRangeSelectionState, firstState, this.flag, secondState, thirdState, fourthState, fifthState, columnScope, composer, intValue);
      default:
        o2_2 pageState = (o2_2) this.first;
        CostExplorerViewModel costExplorerViewModel = (CostExplorerViewModel) this.second;
        Function1 otherCallback = (Function1) this.third;
        BillingAndCostManagementViewModel billingAndCostManagementViewModel = (BillingAndCostManagementViewModel) this.fourth;
        Function0 otherAction = (Function0) this.fifth;
        t_2 boxScope = (t_2) obj;
        r2.l composer2 = (r2.l) obj2;
        int intValue2 = (Integer) obj3;
        // this.state goes through uncast here, while case 0 casts it to r2.v0 before passing it.
        return BillingAndCostManagementPageKt.renderCostSections(pageState, this.state, costExplorerViewModel, this.callback, this.flag, this.action, otherCallback, billingAndCostManagementViewModel, otherAction, boxScope, composer2, intValue2);
    }
  }
}
