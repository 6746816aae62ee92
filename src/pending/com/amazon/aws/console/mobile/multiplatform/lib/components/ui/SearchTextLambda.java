/*
 * Turns a text state, an optional xd.a_2 listener and a SearchBarComponent into a one-argument
 * callback that takes v_2 values. Variant 0 delegates to
 * SearchBarWithChipsUIKt.onSearchTextChanged. Variant 1 updates the state and notifies the
 * listener itself.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import v4.v_2;

public final class SearchTextLambda implements Function1 {
  // Selects which captured lambda body invoke runs.
  public final int variant;

  public final r2.v0 textState;

  public final xd.a_2 listener;

  public final SearchBarComponent searchBarComponent;

  /**
   * Argument order fixes the variant: the state first gives 1, the listener first gives 0.
   */
  public SearchTextLambda(r2.v0 textState, xd.a_2 listener, SearchBarComponent searchBarComponent) {
    this.variant = 1;
    this.textState = textState;
    this.listener = listener;
    this.searchBarComponent = searchBarComponent;
  }

  public SearchTextLambda(xd.a_2 listener, SearchBarComponent searchBarComponent, r2.v0 textState) {
    this.variant = 0;
    this.listener = listener;
    this.searchBarComponent = searchBarComponent;
    this.textState = textState;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0:
        return SearchBarWithChipsUIKt.onSearchTextChanged(this.listener, this.searchBarComponent, this.textState, (v_2) obj);
      default:
        v_2 textFieldValue = (v_2) obj;
        r2.v0 textState = this.textState;
        // The new value is stored first, so the listener below reads it back from textState rather
        // than from the argument.
        textState.setValue(textFieldValue);
        xd.a_2 listener = this.listener;
        // A null listener is allowed; the state still updates and nothing else happens.
        if (listener != null) {
            listener.onDataChanged(this.searchBarComponent.getId(), ((v_2) textState.getValue()).a.b);
        }
        return Unit.INSTANCE;
    }
  }
}
