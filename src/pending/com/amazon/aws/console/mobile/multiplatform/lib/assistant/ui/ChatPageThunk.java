/*
 * Holds a view model and a utils object so that a no-argument invoke can pass both, in that order,
 * to one of three ChatPageKt functions chosen by kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Utils;

public final class ChatPageThunk implements xs.a_2 {
  public final int kind;
  public final ObnoDorViewModel viewModel;
  public final Utils utils;

  /**
   * Kind is the last constructor argument; any value other than 0 or 1 reaches ChatPageKt.j.
   */
  public ChatPageThunk(ObnoDorViewModel viewModel, Utils utils, final int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
    this.utils = utils;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return ChatPageKt.F(viewModel, utils);
      case 1:
        return ChatPageKt.E(viewModel, utils);
      default:
        return ChatPageKt.j(viewModel, utils);
    }
  }
}
