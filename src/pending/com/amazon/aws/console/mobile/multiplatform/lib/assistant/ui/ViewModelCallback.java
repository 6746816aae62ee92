/*
 * Feeds the single invoke argument, with the captured view model, into ChatPageKt. Kind 0 treats
 * the argument as a String for p; any other kind treats it as a WelcomeScreenType for O.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.WelcomeScreenType;
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel;

public final class ViewModelCallback implements xs.l {
  public final int kind;
  public final ObnoDorViewModel viewModel;

  public ViewModelCallback(ObnoDorViewModel viewModel, final int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    // An argument of the wrong type throws a ClassCastException at the cast, before ChatPageKt is
    // reached.
    switch (kind) {
      case 0:
        return ChatPageKt.p(viewModel, (String) obj);
      default:
        return ChatPageKt.O(viewModel, (WelcomeScreenType) obj);
    }
  }
}
