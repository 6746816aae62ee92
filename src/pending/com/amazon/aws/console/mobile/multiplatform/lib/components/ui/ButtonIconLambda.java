/*
 * Wraps a ButtonComponent as a two-argument callback. It passes the component and both call
 * arguments to ButtonUIKt.rightIconContent for variant 0, or to leftIconContent for any other
 * variant.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;

import kotlin.jvm.functions.Function2;

public final class ButtonIconLambda implements Function2 {
  // Selects which captured lambda body invoke runs.
  public final int variant;

  public final ButtonComponent component;

  public ButtonIconLambda(ButtonComponent component, int variant) {
    this.variant = variant;
    this.component = component;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int variant = this.variant;
    // Both casts run before the switch, so a wrong argument type fails the same way for every
    // variant.
    r2.l composer = (r2.l) obj;
    int intValue = (Integer) obj2;
    switch (variant) {
      case 0:
        return ButtonUIKt.rightIconContent(this.component, composer, intValue);
      default:
        return ButtonUIKt.leftIconContent(this.component, composer, intValue);
    }
  }
}
