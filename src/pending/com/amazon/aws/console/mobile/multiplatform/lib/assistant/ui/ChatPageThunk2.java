/*
 * Captures one state value and, on invoke, passes it to ChatPageKt.M when kind is 0 and to
 * ChatPageKt.s for every other kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

public final class ChatPageThunk2 implements xs.a_2 {
  public final int kind;
  public final l3.m_2 state;

  public ChatPageThunk2(l3.m_2 state, final int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return ChatPageKt.M(state);
      default:
        return ChatPageKt.s(state);
    }
  }
}
