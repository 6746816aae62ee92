/*
 * Replays one of eight calls from arguments it captured earlier. They sit in shared untyped slots,
 * plus a modifier, a boolean and two ints. Five constructors fill the slots in different layouts:
 * three fix the variant at 0, 1 or 2, and two take it as a parameter. Cases 0 to 2 forward both
 * call arguments to a screen-level function and return its result. Every later case ignores obj2,
 * derives a new int from changed, and returns Unit.INSTANCE itself. Where a value lands depends
 * only on the constructor, so a variant that does not match its constructor makes a cast in invoke
 * throw ClassCastException.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.BillingAndCostManagementPageKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ResourcesScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

import app.ui.components.i0_2;

import j1.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.composable.j0_2;
import app.composable.t_2;

public final class ScreenContentLambda implements Function2 {
  // Selects which captured lambda body invoke runs.
  public final int variant;

  /**
   * The untyped slots first to seventh hold whatever the constructor put there. Their meaning
   * changes per variant, so read them only through the casts in invoke.
   */
  public final Object first;

  public final Object second;

  public final Object third;

  /**
   * The only slot typed g3.r_2; every case passes it straight through without a cast.
   */
  public final g3.r_2 modifier;

  public final Object fourth;

  public final Object fifth;

  public final Object sixth;

  /**
   * Passed through unchanged by every case.
   */
  public final boolean flag;

  public final Object seventh;

  /**
   * Cases 0 to 2 forward it as it is. From case 3 on, it goes through r2.p_2.D with its lowest bit
   * set.
   */
  public final int changed;

  /**
   * Passed unchanged to every callee.
   */
  public final int defaults;

  /**
   * Fixed at variant 1. third receives onToggledTab, fourth the Function3 content, fifth and
   * seventh the two Function0 values, and sixth the second Function1, exactly where case 1 reads
   * them.
   */
  public ScreenContentLambda(BillingAndCostManagementViewModel billingAndCostManagementViewModel, CostExplorerViewModel costExplorerViewModel, Function1 onToggledTab, g3.r_2 modifier, Function3 content, Function0 firstAction, Function1 secondCallback, boolean flag, Function0 secondAction, int changed, int defaults) {
    this.variant = 1;
    this.first = billingAndCostManagementViewModel;
    this.second = costExplorerViewModel;
    this.third = onToggledTab;
    this.modifier = modifier;
    this.fourth = content;
    this.fifth = firstAction;
    this.sixth = secondCallback;
    this.flag = flag;
    this.seventh = secondAction;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Layout read by cases 4 and 5: l1.z_2 in first, j1.u1_2 in second, the Function1 in third,
   * f1.m1_2 in seventh and d1.k_2 in sixth. fourth and fifth stay Object because the two cases
   * cast them to different types.
   */
  public ScreenContentLambda(g3.r_2 modifier, l1.z_2 first, j1.u1_2 second, Object fourth, Object fifth, f1.m1_2 seventh, boolean flag, d1.k_2 sixth, Function1 third, int changed, int defaults, int variant) {
    this.variant = variant;
    this.modifier = modifier;
    this.first = first;
    this.second = second;
    this.fourth = fourth;
    this.fifth = fifth;
    this.seventh = seventh;
    this.flag = flag;
    this.sixth = sixth;
    this.third = third;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Fixed at variant 0. The strings go to first, second and fourth. The three Function0 values go
   * to fifth, seventh and sixth, in that order, matching case 0's reads.
   */
  public ScreenContentLambda(String placeholderText, Function1 onSearchDataChanged, g3.r_2 modifier, String id, Function0 firstAction, Function0 secondAction, Function0 thirdAction, boolean flag, String text, int changed, int defaults) {
    this.variant = 0;
    this.first = placeholderText;
    this.third = onSearchDataChanged;
    this.modifier = modifier;
    this.second = id;
    this.fifth = firstAction;
    this.seventh = secondAction;
    this.sixth = thirdAction;
    this.flag = flag;
    this.fourth = text;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Layout read by case 3, case 6 and the default: the Function0 goes to fifth and the Function3
   * to sixth. first, second, fourth, third and seventh stay untyped and are cast differently in
   * each of those cases.
   */
  public ScreenContentLambda(Function0 action, g3.r_2 modifier, boolean flag, Object first, Object second, Object fourth, Object third, Object seventh, Function3 content, int changed, int defaults, int variant) {
    this.variant = variant;
    this.fifth = action;
    this.modifier = modifier;
    this.flag = flag;
    this.first = first;
    this.second = second;
    this.fourth = fourth;
    this.third = third;
    this.seventh = seventh;
    this.sixth = content;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Fixed at variant 2. The Function3 goes to fourth, the Function2 to sixth and the Function1 to
   * third, which is where case 2 reads them.
   */
  public ScreenContentLambda(ResourcesViewModel resourcesViewModel, ResourceMetadataResolver resourceMetadataResolver, Function0 firstAction, boolean flag, Function3 content, Function2 secondContent, Function1 callback, Function0 secondAction, g3.r_2 modifier, int changed, int defaults) {
    this.variant = 2;
    this.first = resourcesViewModel;
    this.second = resourceMetadataResolver;
    this.fifth = firstAction;
    this.flag = flag;
    this.fourth = content;
    this.sixth = secondContent;
    this.third = callback;
    this.seventh = secondAction;
    this.modifier = modifier;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Any variant below 0 or above 6 falls to the default branch.
    switch (this.variant) {
      case 0: {
        String placeholderText = (String) this.first;
        Function1 onSearchDataChanged = (Function1) this.third;
        // Case 0 reads the id from second and the text from fourth, where the variant-0
        // constructor stored them.
        String id = (String) this.second;
        Function0 firstAction = (Function0) this.fifth;
        Function0 secondAction = (Function0) this.seventh;
        Function0 thirdAction = (Function0) this.sixth;
        String text = (String) this.fourth;
        r2.l composer = (r2.l) obj;
        int intValue = (Integer) obj2;
        // changed and defaults go out untouched together with the call's int, so case 0 does no
        // bit adjustment of its own.
        return ACMASearchBarKt.recomposeCompactSearchBar(placeholderText, onSearchDataChanged, this.modifier, id, firstAction, secondAction, thirdAction, this.flag, text, this.changed, this.defaults, composer, intValue);
      }
      case 1: {
        BillingAndCostManagementViewModel billingAndCostManagementViewModel = (BillingAndCostManagementViewModel) this.first;
        CostExplorerViewModel costExplorerViewModel = (CostExplorerViewModel) this.second;
        Function1 onToggledTab = (Function1) this.third;
        Function3 content = (Function3) this.fourth;
        Function0 firstAction = (Function0) this.fifth;
        Function1 secondCallback = (Function1) this.sixth;
        Function0 secondAction = (Function0) this.seventh;
        r2.l composer = (r2.l) obj;
        int intValue = (Integer) obj2;
        // Returns the page function's result directly instead of Unit.INSTANCE.
        return BillingAndCostManagementPageKt.recomposeBillingAndCostManagementPage(billingAndCostManagementViewModel, costExplorerViewModel, onToggledTab, this.modifier, content, firstAction, secondCallback, this.flag, secondAction, this.changed, this.defaults, composer, intValue);
      }
      case 2: {
        ResourcesViewModel resourcesViewModel = (ResourcesViewModel) this.first;
        ResourceMetadataResolver resourceMetadataResolver = (ResourceMetadataResolver) this.second;
        Function0 firstAction = (Function0) this.fifth;
        Function3 content = (Function3) this.fourth;
        Function2 secondContent = (Function2) this.sixth;
        Function1 callback = (Function1) this.third;
        Function0 secondAction = (Function0) this.seventh;
        r2.l composer = (r2.l) obj;
        int intValue = (Integer) obj2;
        // As in case 1, the call's second argument is unboxed and forwarded after changed and
        // defaults.
        return ResourcesScreenKt.recomposeResourcesScreen(resourcesViewModel, resourceMetadataResolver, firstAction, this.flag, content, secondContent, callback, secondAction, this.modifier, this.changed, this.defaults, composer, intValue);
      }
      case 3: {
        Function0 action = (Function0) this.fifth;
        e2.m0 style = (e2.m0) this.first;
        n3.q0_2 shape = (n3.q0_2) this.second;
        d1.y_2 border = (d1.y_2) this.fourth;
        i0_2 elevation = (i0_2) this.third;
        j1.u1_2 padding = (j1.u1_2) this.seventh;
        z2.c content = (z2.c) this.sixth;
        r2.l composer = (r2.l) obj;
        // Setting the low bit before r2.p_2.D turns changed 0 into 1 and changed 6 into 7; obj2 is
        // never read in this branch.
        int updatedChanged = r2.p_2.D(this.changed | 1);
        // This call's result is not used, so the branch returns Unit.INSTANCE on its own.
        e2.e0_2.a(action, this.modifier, this.flag, style, shape, border, elevation, padding, content, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
      }
      case 4: {
        l1.z_2 state = (l1.z_2) this.first;
        j1.u1_2 padding = (j1.u1_2) this.second;
        // Case 4 casts fourth to j_2 and fifth to g3.d_2. Case 5 casts the same slots to j1.h_2
        // and g3.i_2 and calls b instead of a; otherwise the two cases match.
        j_2 arrangement = (j_2) this.fourth;
        g3.d_2 alignment = (g3.d_2) this.fifth;
        f1.m1_2 behavior = (f1.m1_2) this.seventh;
        d1.k_2 effect = (d1.k_2) this.sixth;
        Function1 content = (Function1) this.third;
        r2.l composer = (r2.l) obj;
        // Same derivation as case 3: the lowest bit of changed is forced on before r2.p_2.D.
        int updatedChanged = r2.p_2.D(this.changed | 1);
        fm.b1_2.a(this.modifier, state, padding, arrangement, alignment, behavior, this.flag, effect, content, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
      }
      case 5: {
        l1.z_2 state = (l1.z_2) this.first;
        j1.u1_2 padding = (j1.u1_2) this.second;
        j1.h_2 arrangement = (j1.h_2) this.fourth;
        g3.i_2 alignment = (g3.i_2) this.fifth;
        f1.m1_2 behavior = (f1.m1_2) this.seventh;
        d1.k_2 effect = (d1.k_2) this.sixth;
        Function1 content = (Function1) this.third;
        r2.l composer = (r2.l) obj;
        int updatedChanged = r2.p_2.D(this.changed | 1);
        fm.b1_2.b(this.modifier, state, padding, arrangement, alignment, behavior, this.flag, effect, content, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
      }
      case 6: {
        Function0 action = (Function0) this.fifth;
        n3.q0_2 shape = (n3.q0_2) this.first;
        n2.h0_2 colors = (n2.h0_2) this.second;
        // This case casts fourth to j0_2 and third to d1.y_2. The default reads fourth as d1.y_2
        // and third as j1.u1_2, so the two cases expect different values in those slots.
        j0_2 elevation = (j0_2) this.fourth;
        d1.y_2 border = (d1.y_2) this.third;
        j1.u1_2 padding = (j1.u1_2) this.seventh;
        Function3 content = (Function3) this.sixth;
        r2.l composer = (r2.l) obj;
        int updatedChanged = r2.p_2.D(this.changed | 1);
        t_2.o(action, this.modifier, this.flag, shape, colors, elevation, border, padding, content, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
      }
      default: {
        Function0 action = (Function0) this.fifth;
        n3.q0_2 shape = (n3.q0_2) this.first;
        n2.h0_2 colors = (n2.h0_2) this.second;
        d1.y_2 border = (d1.y_2) this.fourth;
        j1.u1_2 padding = (j1.u1_2) this.third;
        // Only the default reads seventh as h1.k_2 and calls t_2.u instead of t_2.o.
        h1.k_2 interactionSource = (h1.k_2) this.seventh;
        Function3 content = (Function3) this.sixth;
        r2.l composer = (r2.l) obj;
        int updatedChanged = r2.p_2.D(this.changed | 1);
        t_2.u(action, this.modifier, this.flag, shape, colors, border, padding, interactionSource, content, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
      }
    }
  }
}
