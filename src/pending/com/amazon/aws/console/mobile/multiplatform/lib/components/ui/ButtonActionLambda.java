/*
 * Turns a ButtonComponent and an xd.a_2 listener into a no-argument callback. On invoke it passes
 * both to one of six ButtonUIKt handlers, chosen by the variant given at construction, and returns
 * that handler's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;

import kotlin.jvm.functions.Function0;

public final class ButtonActionLambda implements Function0 {
  // Selects which captured lambda body invoke runs.
  public final int variant;

  public final ButtonComponent component;

  public final xd.a_2 listener;

  /**
   * Both constructors store the same three values and take the variant explicitly; only the
   * argument order differs.
   */
  public ButtonActionLambda(ButtonComponent component, xd.a_2 listener, int variant) {
    this.variant = variant;
    this.component = component;
    this.listener = listener;
  }

  public ButtonActionLambda(xd.a_2 listener, ButtonComponent component, int variant) {
    this.variant = variant;
    this.listener = listener;
    this.component = component;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        return ButtonUIKt.onBackClick$lambda$11$lambda$10$lambda$9(this.component, this.listener);
      case 1:
        return ButtonUIKt.onLinkClick$lambda$13$lambda$12(this.component, this.listener);
      case 2:
        return ButtonUIKt.onTargetSelectAndActionClick$lambda$4$lambda$3(this.component, this.listener);
      case 3:
        return ButtonUIKt.onNavigationClick$lambda$15$lambda$14(this.component, this.listener);
      case 4:
        return ButtonUIKt.onTargetAndActionClick$lambda$2$lambda$1(this.component, this.listener);
      // Any variant outside 0 to 4, such as 5 or -1, lands on the onButtonClick handler.
      default:
        return ButtonUIKt.onButtonClick$lambda$7$lambda$6(this.component, this.listener);
    }
  }
}
