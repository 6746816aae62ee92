/*
 * Builds a two-argument slot callback from a SearchBarComponent, an xd.a_2 listener and an r2.v0
 * text state. The constructor's argument order alone picks variant 0 or 1. Variant 0 forwards to
 * SearchBarWithChipsUIKt.renderClearButton. Variant 1 may emit an e2.e1_2 element whose action is
 * a SearchBarActionLambda built over the same three values, and returns Unit.INSTANCE.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v4.v_2;

public final class SearchBarSlotLambda implements Function2 {
  // Selects which captured lambda body invoke runs.
  public final int variant;

  public final SearchBarComponent searchBarComponent;

  public final xd.a_2 listener;

  public final r2.v0 textState;

  public SearchBarSlotLambda(SearchBarComponent searchBarComponent, xd.a_2 listener, r2.v0 textState) {
    this.variant = 0;
    this.searchBarComponent = searchBarComponent;
    this.listener = listener;
    this.textState = textState;
  }

  public SearchBarSlotLambda(r2.v0 textState, xd.a_2 listener, SearchBarComponent searchBarComponent) {
    this.variant = 1;
    this.textState = textState;
    this.listener = listener;
    this.searchBarComponent = searchBarComponent;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int variant = this.variant;
    r2.l composer = (r2.l) obj;
    int intValue = (Integer) obj2;
    switch (variant) {
      case 0:
        return SearchBarWithChipsUIKt.renderClearButton(this.searchBarComponent, this.listener, this.textState, composer, intValue);
      default:
        // Masks the low two bits: intValue 2 or 6 gives false, while 0, 1 or 3 gives true. skipBit
        // keeps only the lowest bit, so 3 gives 1 and 2 gives 0.
        boolean shouldExecute = (intValue & 3) != 2;
        int skipBit = intValue & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        // When T returns false, the body is bypassed and only W runs.
        if (composerImpl.T(skipBit, shouldExecute)) {
            r2.v0 textState = this.textState;
            // Reads the a.b field of the current text value; the element is emitted only when
            // gt.q_2.M returns false for it.
            if (!gt.q_2.M(((v_2) textState.getValue()).a.b)) {
                composerImpl.c0(-142338792);
                xd.a_2 listener = this.listener;
                boolean listenerChanged = composerImpl.i(listener);
                SearchBarComponent searchBarComponent = this.searchBarComponent;
                boolean invalid = listenerChanged | composerImpl.i(searchBarComponent);
                // Remembers the click handler until the listener or component changes.
                Object remembered = composerImpl.Q();
                // invalid is the OR of both i results, so a change reported for either the
                // listener or the component forces a new handler.
                if (invalid || remembered == r2.k_2.a) {
                    remembered = new SearchBarActionLambda(textState, listener, searchBarComponent);
                    composerImpl.n0(remembered);
                }
                e2.e1_2.a((Function0) remembered, null, false, kb.n_2.c_3, composerImpl, 24576, 14);
                composerImpl.q(false);
            } else {
                // This branch still pairs c0 with q(false), but uses a different int key from the
                // other branch.
                composerImpl.c0(-141717986);
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }
  }
}
