/*
 * Captures a view model so that a no-argument invoke can run one of nine ChatPageKt functions on
 * it, chosen by kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel;

public final class ViewModelThunk implements xs.a_2 {
  public final int kind;
  public final ObnoDorViewModel viewModel;

  /**
   * Kind goes last. Values 0 to 7 map to named cases, and every other value, including negatives,
   * falls through to ChatPageKt.P.
   */
  public ViewModelThunk(ObnoDorViewModel viewModel, final int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return ChatPageKt.J(viewModel);
      case 1:
        return ChatPageKt.t(viewModel);
      case 2:
        return ChatPageKt.K(viewModel);
      case 3:
        return ChatPageKt.k(viewModel);
      case 4:
        return ChatPageKt.r(viewModel);
      case 5:
        return ChatPageKt.L(viewModel);
      case 6:
        return ChatPageKt.I(viewModel);
      case 7:
        return ChatPageKt.H(viewModel);
      default:
        return ChatPageKt.P(viewModel);
    }
  }
}
