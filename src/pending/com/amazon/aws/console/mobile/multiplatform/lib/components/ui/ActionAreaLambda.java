/*
 * Packs two Function0 actions, a boolean and an int into a two-argument callback. On invoke it
 * passes them, followed by the call's two arguments, to one of two renderers. The constructor used
 * fixes the variant. Both variants hand over the same stored values in the same order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseComponentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionAreaLambda implements Function2 {
  // Selects which captured lambda body invoke runs.
  public final int variant;

  public final Function0 firstAction;

  public final Function0 secondAction;

  public final boolean flag;

  public final int changed;

  /**
   * The order (action, action, boolean, int) selects variant 0, which calls
   * CustomTimeRangeSelectorView_androidKt.renderActionArea.
   */
  public ActionAreaLambda(Function0 firstAction, Function0 secondAction, boolean flag, int changed) {
    this.variant = 0;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.flag = flag;
    this.changed = changed;
  }

  /**
   * Putting the boolean first selects variant 1, which calls
   * SupportCaseComponentKt.renderSupportCaseActions; the stored fields are the same.
   */
  public ActionAreaLambda(boolean flag, Function0 firstAction, Function0 secondAction, int changed) {
    this.variant = 1;
    this.flag = flag;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0:
        r2.l composer = (r2.l) obj;
        // obj2 is unboxed here, so a null second argument throws NullPointerException before
        // either renderer runs.
        int intValue = (Integer) obj2;
        return CustomTimeRangeSelectorView_androidKt.renderActionArea(this.firstAction, this.secondAction, this.flag, this.changed, composer, intValue);
      default:
        r2.l composer2 = (r2.l) obj;
        int intValue2 = (Integer) obj2;
        return SupportCaseComponentKt.renderSupportCaseActions(this.firstAction, this.secondAction, this.flag, this.changed, composer2, intValue2);
    }
  }
}
